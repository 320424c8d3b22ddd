/*
 * Looks up the RecyclerView with id recy_coupons under a root view (the window's decor view by
 * default) and stores it in GetCouponsActivity.recyCoupons; unbind clears both that field and the
 * stored target.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class GetCouponsActivity_ViewBinding implements Unbinder {
  private GetCouponsActivity target;

  @UiThread
  public GetCouponsActivity_ViewBinding(GetCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponsActivity_ViewBinding(GetCouponsActivity target, View source) {
    this.target = target;

    target.recyCoupons = Utils.findRequiredViewAsType(source, R.id.recy_coupons, "field 'recyCoupons'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponsActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCoupons = null;
  }
}
