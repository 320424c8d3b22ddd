/*
 * Fills the HomeFragment's view fields from a layout root and sends taps on eight views to the
 * fragment's single onViewClicked handler, then undoes both in unbind. The constructor looks each
 * id up under source, and the required-view helpers throw when an id is missing or its view has
 * the wrong type, so the layout must contain every id listed here. Clickable views are also kept
 * in this object's own fields, because unbind must still reach them to detach listeners after it
 * has cleared the fragment's fields. unbind is meant to run once, and target going null is what
 * marks the binding as cleared.
 */
package com.syvovia.onlineschool.jwactivity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwwidget.WelfareView;
import com.kproduce.roundcorners.RoundTextView;

public class HomeFragment_ViewBinding implements Unbinder {

  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, so a second unbind call
   * sees null and throws.
   */
  private HomeFragment target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener. tevMoreView has no
   * matching fragment field and is kept only for that.
   */
  private View tevRefreshView;

  private View tevHomeKczbView;

  private View tevHomeKssjView;

  private View tevHomeZxzxView;

  private View tevHomeXkzxView;

  private View imgCouponView;

  private View tevAlliveView;

  private View tevMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recommendRecy = Utils.findRequiredViewAsType(source, R.id.recommend_recy, "field 'recommendRecy'", RecyclerView.class);
    target.recyTer = Utils.findRequiredViewAsType(source, R.id.recy_ter, "field 'recyTer'", RecyclerView.class);
    target.recyLive = Utils.findRequiredViewAsType(source, R.id.recy_live, "field 'recyLive'", RecyclerView.class);
    target.layLive = Utils.findRequiredViewAsType(source, R.id.lay_live, "field 'layLive'", LinearLayout.class);
    target.layTuijian = Utils.findRequiredViewAsType(source, R.id.lay_tuijian, "field 'layTuijian'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast separately, so
    // the same View object receives the listener.
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    tevRefreshView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // handling the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked, so the fragment must
        // tell the views apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_home_kczb, "field 'tevHomeKczb' and method 'onViewClicked'");
    target.tevHomeKczb = Utils.castView(view, R.id.tev_home_kczb, "field 'tevHomeKczb'", TextView.class);
    tevHomeKczbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_home_kssj, "field 'tevHomeKssj' and method 'onViewClicked'");
    target.tevHomeKssj = Utils.castView(view, R.id.tev_home_kssj, "field 'tevHomeKssj'", TextView.class);
    tevHomeKssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_home_zxzx, "field 'tevHomeZxzx' and method 'onViewClicked'");
    target.tevHomeZxzx = Utils.castView(view, R.id.tev_home_zxzx, "field 'tevHomeZxzx'", TextView.class);
    tevHomeZxzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_home_xkzx, "field 'tevHomeXkzx' and method 'onViewClicked'");
    target.tevHomeXkzx = Utils.castView(view, R.id.tev_home_xkzx, "field 'tevHomeXkzx'", TextView.class);
    tevHomeXkzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_coupon, "field 'imgCoupon' and method 'onViewClicked'");
    target.imgCoupon = Utils.castView(view, R.id.img_coupon, "field 'imgCoupon'", SimpleDraweeView.class);
    imgCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevMsfc = Utils.findRequiredViewAsType(source, R.id.tev_msfc, "field 'tevMsfc'", TextView.class);
    target.welfareView = Utils.findRequiredViewAsType(source, R.id.welfare_view, "field 'welfareView'", WelfareView.class);
    view = Utils.findRequiredView(source, R.id.tev_alllive, "field 'tevAlllive' and method 'onViewClicked'");
    target.tevAlllive = Utils.castView(view, R.id.tev_alllive, "field 'tevAlllive'", TextView.class);
    tevAlliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a cast, since no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tev_more, "method 'onViewClicked'");
    tevMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every fragment field set by the constructor and detaches all eight click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a repeated call fails at the guard above instead of
    // clearing the fields twice.
    this.target = null;

    // Clearing these drops the fragment's references to the bound views, so fragment code that
    // touches them after unbind gets null.
    target.recommendRecy = null;
    target.recyTer = null;
    target.recyLive = null;
    target.layLive = null;
    target.layTuijian = null;
    target.tevRefresh = null;
    target.icNonetwork = null;
    target.tevHomeKczb = null;
    target.tevHomeKssj = null;
    target.tevHomeZxzx = null;
    target.tevHomeXkzx = null;
    target.collapsingTopbarLayout = null;
    target.imgCoupon = null;
    target.tevMsfc = null;
    target.welfareView = null;
    target.tevAlllive = null;

    // Each listener is an anonymous class that holds the fragment, so removing it stops these
    // views from keeping the fragment reachable.
    tevRefreshView.setOnClickListener(null);
    tevRefreshView = null;
    tevHomeKczbView.setOnClickListener(null);
    tevHomeKczbView = null;
    tevHomeKssjView.setOnClickListener(null);
    tevHomeKssjView = null;
    tevHomeZxzxView.setOnClickListener(null);
    tevHomeZxzxView = null;
    tevHomeXkzxView.setOnClickListener(null);
    tevHomeXkzxView = null;
    imgCouponView.setOnClickListener(null);
    imgCouponView = null;
    tevAlliveView.setOnClickListener(null);
    tevAlliveView = null;
    tevMoreView.setOnClickListener(null);
    tevMoreView = null;
  }
}
