/*
 * Binds MyReWleActivity's tbsView container and img_back icon, and routes debounced clicks on the
 * icon to onViewClicked, which finishes the activity. unbind nulls both fields and removes the
 * listener, and it may be called only once.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyReWleActivity_ViewBinding implements Unbinder {
  private MyReWleActivity target;

  private View view7f09014e;

  @UiThread
  public MyReWleActivity_ViewBinding(MyReWleActivity target) {
    // Uses the window decor view as the search root, so the activity's content must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReWleActivity_ViewBinding(final MyReWleActivity target, View source) {
    this.target = target;

    View view;
    target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'tbsView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReWleActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbsView = null;
    target.imgBack = null;

    // Detaching the listener drops its hold on the activity through the captured target.
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
