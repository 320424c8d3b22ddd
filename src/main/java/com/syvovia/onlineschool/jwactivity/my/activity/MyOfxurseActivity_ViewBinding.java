/*
 * Binds five view fields of MyOfxurseActivity and sends clicks on the back button and on the
 * download entry to its onViewClicked. Views are looked up under the window's decor view or under
 * a given root. Those two clickable views are kept so that unbind can detach their listeners after
 * nulling the fields. A second unbind throws IllegalStateException.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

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

public class MyOfxurseActivity_ViewBinding implements Unbinder {
  private MyOfxurseActivity target;

  /**
   * Holds the iv_back view so that unbind can remove its click listener.
   */
  private View view7f090181;

  /**
   * Holds the fra_down view for the same reason.
   */
  private View view7f09010d;

  @UiThread
  public MyOfxurseActivity_ViewBinding(MyOfxurseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOfxurseActivity_ViewBinding(final MyOfxurseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a wrong view class throws, naming the field in the
    // message.
    target.tevDownnum = Utils.findRequiredViewAsType(source, R.id.tev_downnum, "field 'tevDownnum'", TextView.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090181 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread runs its
    // re-enable step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both views share one handler, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.fra_down, "method 'onViewClicked'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfxurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevDownnum = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;

    // Detaching the listener drops the view's reference to the listener that calls the activity.
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
