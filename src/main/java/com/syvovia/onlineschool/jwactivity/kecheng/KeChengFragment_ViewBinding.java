/*
 * Connects a KeChengFragment to the views under a given root view with ButterKnife. The
 * constructor looks up each required id, stores the typed view in the fragment's fields and
 * attaches debounced click listeners, and unbind reverses this. Three ids get listeners:
 * tev_refresh calls the no-argument onViewClicked, while lay_type and tv_name call onViewClicked
 * with the clicked view. The constructor must run before the fragment uses its fields, and unbind
 * may run only once.
 */
package com.syvovia.onlineschool.jwactivity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwwidget.WelfareView;
import com.kproduce.roundcorners.RoundTextView;

public class KeChengFragment_ViewBinding implements Unbinder {
  private KeChengFragment target;

  /**
   * Kept only so unbind can detach this listener; the same holds for layTypeView and tvNameView,
   * which have no field on the fragment at all.
   */
  private View tevRefreshView;

  private View layTypeView;

  private View tvNameView;

  @UiThread
  public KeChengFragment_ViewBinding(final KeChengFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewThreecategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_threecategory, "field 'recyclerViewThreecategory'", RecyclerView.class);
    target.relay = Utils.findRequiredViewAsType(source, R.id.relay, "field 'relay'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    // Looked up once as a plain View so it can both be cast into the field and given the listener;
    // a missing id throws here instead of returning null.
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    tevRefreshView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap on refresh calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
    target.welfareView = Utils.findRequiredViewAsType(source, R.id.welfare_view, "field 'welfareView'", WelfareView.class);
    target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_type, "method 'onViewClicked'");
    layTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    tvNameView = view;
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
    KeChengFragment target = this.target;
    // A second unbind throws here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewThreecategory = null;
    target.relay = null;
    target.imgType = null;
    target.tevRefresh = null;
    target.icNonetwork = null;
    target.welfareView = null;
    target.collapsingTopbarLayout = null;

    // Removing the listeners drops the anonymous classes that hold the final target parameter, so
    // the views no longer keep the fragment reachable.
    tevRefreshView.setOnClickListener(null);
    tevRefreshView = null;
    layTypeView.setOnClickListener(null);
    layTypeView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
