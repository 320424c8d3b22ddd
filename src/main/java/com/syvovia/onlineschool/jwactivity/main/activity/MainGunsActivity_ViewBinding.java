/*
 * Binds MainGunsActivity's recyCoupons field to the RecyclerView with id recy_coupons, and clears
 * that field in unbind. The one-argument constructor searches the window's decor view, so it must
 * run after the content view is set. A missing view makes the lookup throw, and calling unbind
 * twice throws.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MainGunsActivity_ViewBinding implements Unbinder {
  private MainGunsActivity target;

  @UiThread
  public MainGunsActivity_ViewBinding(MainGunsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainGunsActivity_ViewBinding(MainGunsActivity target, View source) {
    this.target = target;

    target.recyCoupons = Utils.findRequiredViewAsType(source, R.id.recy_coupons, "field 'recyCoupons'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGunsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCoupons = null;
  }
}
