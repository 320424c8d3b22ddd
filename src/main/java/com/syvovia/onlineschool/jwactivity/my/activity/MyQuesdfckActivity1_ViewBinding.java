/*
 * Connects MyQuesdfckActivity1 to its layout. It looks up each view by id under a root view,
 * stores it in the activity's fields, and routes clicks on four views to the activity's
 * onViewClicked overloads through debouncing listeners. unbind reverses this: it clears the fields
 * and detaches the listeners, and a second call throws.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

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

public class MyQuesdfckActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private MyQuesdfckActivity1 target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. This includes fay_list,
   * which has no field in the activity.
   */
  private View tevEditView;
  private View ivBackView;
  private View tevNocontentView;
  private View fayListView;

  @UiThread
  public MyQuesdfckActivity1_ViewBinding(MyQuesdfckActivity1 target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuesdfckActivity1_ViewBinding(final MyQuesdfckActivity1 target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, with the quoted description in the message, if the id is missing
    // or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Finds the view once and then casts it, because the same view is needed both for the field
    // and for the click listener.
    view = Utils.findRequiredView(source, R.id.tev_edit, "field 'tevEdit' and method 'onViewClicked'");
    target.tevEdit = Utils.castView(view, R.id.tev_edit, "field 'tevEdit'", RoundTextView.class);
    tevEditView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not open the
    // target screen twice.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tev_nocontent goes to the no-argument onViewClicked overload, unlike the other three
        // views, which pass the clicked view.
        target.onViewClicked();
      }
    });
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    // Bound only for its click method, so there is no castView step and no field assignment.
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
    MyQuesdfckActivity1 target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tevEdit = null;
    target.ivBack = null;
    target.tevNum = null;
    target.tevNocontent = null;
    target.layNoorder = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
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
