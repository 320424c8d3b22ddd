/*
 * Looks up each view that QuestionFeedbackActivity1 needs in the given root view, stores it in the
 * activity's fields, and routes clicks on four of those views to the activity's onViewClicked
 * methods. The constructor does all the lookups and listener wiring at once. A later call to
 * unbind clears the same fields and removes the listeners. Any view that is missing or of the
 * wrong type makes construction fail, so the layout must contain every id used here. The four View
 * fields keep the clicked views so that unbind can detach their listeners.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class QuestionFeedbackActivity1_ViewBinding implements Unbinder {
  private QuestionFeedbackActivity1 target;

  /**
   * Held only so unbind can remove the click listener from this view after the activity field is
   * cleared.
   */
  private View tevEditView;

  private View ivBackView;

  private View tevNocontentView;

  private View fayListView;

  @UiThread
  public QuestionFeedbackActivity1_ViewBinding(QuestionFeedbackActivity1 target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionFeedbackActivity1_ViewBinding(final QuestionFeedbackActivity1 target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message if the id is missing or the view has
    // another type, which names the field that failed.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tev_edit, "field 'tevEdit' and method 'onViewClicked'");
    target.tevEdit = Utils.castView(view, R.id.tev_edit, "field 'tevEdit'", RoundTextView.class);
    tevEditView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevNum = Utils.findRequiredViewAsType(source, R.id.tev_num, "field 'tevNum'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.tev_nocontent, "field 'tevNocontent' and method 'onViewClicked'");
    target.tevNocontent = Utils.castView(view, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    tevNocontentView = view;
    // Unlike the other three views, this one calls the no-argument onViewClicked, so the activity
    // needs both that overload and the one taking a View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    // This view has no field in the activity; only its click is bound, so the only reference kept
    // is the one needed to detach the listener.
    view = Utils.findRequiredView(source, R.id.fay_list, "method 'onViewClicked'");
    fayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFeedbackActivity1 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tevEdit = null;
    target.ivBack = null;
    target.tevNum = null;
    target.tevNocontent = null;
    target.layNoorder = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured reference
    // to the activity.
    tevEditView.setOnClickListener(null);
    tevEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tevNocontentView.setOnClickListener(null);
    tevNocontentView = null;
    fayListView.setOnClickListener(null);
    fayListView = null;
  }
}
