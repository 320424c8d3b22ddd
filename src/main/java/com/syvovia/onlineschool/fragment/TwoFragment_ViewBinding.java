/*
 * Connects TwoFragment to its inflated layout. The constructor finds each annotated view under
 * source, casts it to the field's type and stores it on the fragment. It also attaches a debounced
 * click listener to the refresh button, the class-type bar and the category label, which call the
 * fragment's two onViewClicked methods. unbind reverses this: it clears the fragment's fields and
 * the three listeners, and it may run only once.
 */
package com.syvovia.onlineschool.fragment;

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
import com.kproduce.roundcorners.RoundTextView;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view7f090432;

  private View view7f0901e5;

  private View view7f0904d8;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or of a different type, naming the field in the
    // message.
    target.recyclerViewThreecategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_threecategory, "field 'recyclerViewThreecategory'", RecyclerView.class);
    target.relay = Utils.findRequiredViewAsType(source, R.id.relay, "field 'relay'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    view7f090432 = view;
    // The refresh button calls the no-argument onViewClicked; the other two views call the
    // overload that takes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.icNrk = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNrk'", LinearLayout.class);
    target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", CollapsingToolbarLayout.class);
    target.recyType = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recyType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_type, "method 'onViewClicked'");
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    view7f0904d8 = view;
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
    TwoFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewThreecategory = null;
    target.relay = null;
    target.imgType = null;
    target.tevRefresh = null;
    target.icNrk = null;
    target.collapsingTopbarLayout = null;
    target.recyType = null;

    // Removing the listeners drops their references to the fragment held through target.
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
  }
}
