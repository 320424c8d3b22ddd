/*
 * Connects CurriculumFragment's annotated view fields and click handlers to a root view, and later
 * disconnects them. The constructor looks up each id through Utils, which fails if a view is
 * missing or of the wrong type. It assigns the fields and attaches debouncing click listeners:
 * tev_refresh calls the no-argument onViewClicked, while lay_type and tv_name call
 * onViewClicked(View). unbind clears every field and listener.
 */
package com.syvovia.onlineschool.ui.curriculum;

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

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  /**
   * Each of these keeps a clicked view so unbind can detach its listener.
   */
  private View view7f0903cb;

  private View view7f0901c2;

  private View view7f090457;

  @UiThread
  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewThreecategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_threecategory, "field 'recyclerViewThreecategory'", RecyclerView.class);
    target.relay = Utils.findRequiredViewAsType(source, R.id.relay, "field 'relay'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    view7f0903cb = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another one, so a burst
    // of taps triggers the retry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
    // lay_type and tv_name have no field; only their listeners are bound, so their handler tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.lay_type, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    view7f090457 = view;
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
    CurriculumFragment target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewThreecategory = null;
    target.relay = null;
    target.imgType = null;
    target.tevRefresh = null;
    target.icNonetwork = null;

    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f090457.setOnClickListener(null);
    view7f090457 = null;
  }
}
