/*
 * Connects MyPaailsActivity's ButterKnife fields to views found under a root view and sends taps
 * on three of them to onViewClicked. Each lookup is required, so a missing id or a wrong view type
 * fails while the binding is being built. unbind reverses this once: it nulls the fields and
 * detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class MyPaailsActivity_ViewBinding implements Unbinder {
  private MyPaailsActivity target;

  private View viewCancellationorder;

  private View viewSelectcoupon;

  private View viewBack;

  @UiThread
  public MyPaailsActivity_ViewBinding(MyPaailsActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole screen content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaailsActivity_ViewBinding(final MyPaailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvFavorableprice = Utils.findRequiredViewAsType(source, R.id.tv_favorableprice, "field 'tvFavorableprice'", TextView.class);
    target.tvActualamount = Utils.findRequiredViewAsType(source, R.id.tv_actualamount, "field 'tvActualamount'", TextView.class);
    target.layAmountpayable = Utils.findRequiredViewAsType(source, R.id.lay_amountpayable, "field 'layAmountpayable'", LinearLayout.class);
    target.layOrderdiscount = Utils.findRequiredViewAsType(source, R.id.lay_orderdiscount, "field 'layOrderdiscount'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The cancel button is both a field and a click target, so it is found once, cast, and kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_cancellationorder, "field 'tvCancellationorder' and method 'onViewClicked'");
    target.tvCancellationorder = Utils.castView(view, R.id.tv_cancellationorder, "field 'tvCancellationorder'", RoundTextView.class);
    viewCancellationorder = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom1 = Utils.findRequiredViewAsType(source, R.id.lay_bottom1, "field 'layBottom1'", LinearLayout.class);
    target.tvActualamount1 = Utils.findRequiredViewAsType(source, R.id.tv_actualamount1, "field 'tvActualamount1'", TextView.class);
    target.laySol = Utils.findRequiredViewAsType(source, R.id.lay_sol, "field 'laySol'", LinearLayout.class);
    // lay_selectcoupon and tev_back have no fields; their views are kept only so that unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.lay_selectcoupon, "method 'onViewClicked'");
    viewSelectcoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_back, "method 'onViewClicked'");
    viewBack = view;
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
    MyPaailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated call fails the null check above.
    this.target = null;

    target.tvFavorableprice = null;
    target.tvActualamount = null;
    target.layAmountpayable = null;
    target.layOrderdiscount = null;
    target.viewLine = null;
    target.tvCancellationorder = null;
    target.layBottom1 = null;
    target.tvActualamount1 = null;
    target.laySol = null;

    viewCancellationorder.setOnClickListener(null);
    viewCancellationorder = null;
    viewSelectcoupon.setOnClickListener(null);
    viewSelectcoupon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
