/*
 * Connects the @BindView fields of PayDetailsActivity to views in the given root, and routes
 * clicks on tv_cancellationorder, lay_selectcoupon and tev_back to onViewClicked. The clickable
 * views are kept in private fields so that unbind can detach their listeners after nulling the
 * activity's fields. Build one per bound activity and unbind it at most once.
 */
package com.syvovia.onlineschool.ui.my.activity;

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

public class PayDetailsActivity_ViewBinding implements Unbinder {
  private PayDetailsActivity target;

  private View tvCancellationorderView;

  private View laySelectcouponView;

  private View tevBackView;

  @UiThread
  public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvFavorableprice = Utils.findRequiredViewAsType(source, R.id.tv_favorableprice, "field 'tvFavorableprice'", TextView.class);
    target.tvActualamount = Utils.findRequiredViewAsType(source, R.id.tv_actualamount, "field 'tvActualamount'", TextView.class);
    target.layAmountpayable = Utils.findRequiredViewAsType(source, R.id.lay_amountpayable, "field 'layAmountpayable'", LinearLayout.class);
    target.layOrderdiscount = Utils.findRequiredViewAsType(source, R.id.lay_orderdiscount, "field 'layOrderdiscount'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // tv_cancellationorder is both a field and a click target, so it is fetched once as a View,
    // cast for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancellationorder, "field 'tvCancellationorder' and method 'onViewClicked'");
    target.tvCancellationorder = Utils.castView(view, R.id.tv_cancellationorder, "field 'tvCancellationorder'", RoundTextView.class);
    tvCancellationorderView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // processed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layBottom1 = Utils.findRequiredViewAsType(source, R.id.lay_bottom1, "field 'layBottom1'", LinearLayout.class);
    target.tvActualamount1 = Utils.findRequiredViewAsType(source, R.id.tv_actualamount1, "field 'tvActualamount1'", TextView.class);
    target.laySol = Utils.findRequiredViewAsType(source, R.id.lay_sol, "field 'laySol'", LinearLayout.class);
    // lay_selectcoupon and tev_back have no field; only their views are stored, so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.lay_selectcoupon, "method 'onViewClicked'");
    laySelectcouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_back, "method 'onViewClicked'");
    tevBackView = view;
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
    PayDetailsActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold on to the activity.
    tvCancellationorderView.setOnClickListener(null);
    tvCancellationorderView = null;
    laySelectcouponView.setOnClickListener(null);
    laySelectcouponView = null;
    tevBackView.setOnClickListener(null);
    tevBackView = null;
  }
}
