/*
 * Binds the close image, coupon list, checkboxWx and complete view of SelectCouponActivity into
 * its fields. Clicks on close, checkboxWx and complete all go to onViewClicked(View), which tells
 * them apart by id. The constructor fails if any id is missing or has an unexpected type. unbind
 * clears the fields and the three listeners and may be called only once.
 */
package com.syvovia.onlineschool.ui.my.activity;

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

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  /**
   * These three fields keep the clicked views so unbind can detach their listeners after the
   * activity fields are null.
   */
  private View imgCloseView;

  private View checkboxWxView;

  private View tvCompleteView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // Uses the decor view as the root, so setContentView must already have run, as it does in the
    // activity's onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener passes on only one click until the main thread has handled it, so a
    // double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reyCoupon = Utils.findRequiredViewAsType(source, R.id.rey_coupon, "field 'reyCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_wx, "field 'checkboxWx' and method 'onViewClicked'");
    target.checkboxWx = Utils.castView(view, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    checkboxWxView = view;
    // A click listener on a CheckBox does not stop it from toggling, so the checked-change
    // listener the activity adds in init still runs for this view.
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
    SelectCouponActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.reyCoupon = null;
    target.checkboxWx = null;
    target.tvComplete = null;

    // Detaching the listeners releases the anonymous listeners and the activity reference they
    // captured.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    checkboxWxView.setOnClickListener(null);
    checkboxWxView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
