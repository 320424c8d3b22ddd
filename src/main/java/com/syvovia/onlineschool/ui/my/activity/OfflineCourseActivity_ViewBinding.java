/*
 * Connects OfflineCourseActivity's annotated fields and click handler to views in its layout, and
 * disconnects them on unbind. The constructor looks up five views by id and assigns them to the
 * activity's fields. It routes clicks on iv_back and fra_down to onViewClicked through debouncing
 * listeners. It keeps those two views so unbind can remove the listeners, and it clears the target
 * so a second unbind throws.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class OfflineCourseActivity_ViewBinding implements Unbinder {
  private OfflineCourseActivity target;

  /**
   * Holds the iv_back view so unbind can detach its click listener.
   */
  private View view7f090169;

  /**
   * Holds the fra_down view so unbind can detach its click listener.
   */
  private View view7f090101;

  @UiThread
  public OfflineCourseActivity_ViewBinding(OfflineCourseActivity target) {
    // Uses the activity's decor view as the root for every lookup, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCourseActivity_ViewBinding(final OfflineCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the layout or has another view type.
    target.tevDownnum = Utils.findRequiredViewAsType(source, R.id.tev_downnum, "field 'tevDownnum'", TextView.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090169 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fra_down, "method 'onViewClicked'");
    view7f090101 = view;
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
    OfflineCourseActivity target = this.target;
    // Nulling target first makes any later call throw instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevDownnum = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;

    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
