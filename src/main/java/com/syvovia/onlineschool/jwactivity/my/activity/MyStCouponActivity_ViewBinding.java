/*
 * Binds MyStCouponActivity's close button, coupon list, checkbox_wx and complete button to its
 * fields. Clicks on the three clickable views go to onViewClicked through
 * DebouncingOnClickListener. The RecyclerView is only looked up and cast, so no listener or view
 * reference is kept for it. unbind clears all four fields, detaches the three listeners, and
 * throws IllegalStateException if it is called again.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class MyStCouponActivity_ViewBinding implements Unbinder {
  private MyStCouponActivity target;

  private View imgCloseView;
  private View checkboxWxView;
  private View tvCompleteView;

  @UiThread
  public MyStCouponActivity_ViewBinding(MyStCouponActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStCouponActivity_ViewBinding(final MyStCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reyCoupon = Utils.findRequiredViewAsType(source, R.id.rey_coupon, "field 'reyCoupon'", RecyclerView.class);
    // A missing id or a view of the wrong type makes these required lookups throw, and the quoted
    // text names the field and method involved.
    view = Utils.findRequiredView(source, R.id.checkbox_wx, "field 'checkboxWx' and method 'onViewClicked'");
    target.checkboxWx = Utils.castView(view, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    checkboxWxView = view;
    // This click reaches an empty case in onViewClicked; the checkbox still toggles on click, and
    // its checked change is handled by the listener the activity sets in init.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", RoundTextView.class);
    tvCompleteView = view;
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
    MyStCouponActivity target = this.target;
    // target is nulled right after this check, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.reyCoupon = null;
    target.checkboxWx = null;
    target.tvComplete = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    checkboxWxView.setOnClickListener(null);
    checkboxWxView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
