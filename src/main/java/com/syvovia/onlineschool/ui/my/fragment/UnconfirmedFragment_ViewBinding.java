/*
 * Binds the recycler view, the empty-state layout and the refresh layout of UnconfirmedFragment by
 * id, and sets those fields to null again on unbind.
 */
package com.syvovia.onlineschool.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class UnconfirmedFragment_ViewBinding implements Unbinder {
  private UnconfirmedFragment target;

  @UiThread
  public UnconfirmedFragment_ViewBinding(UnconfirmedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another class, so
    // the layout must provide all three.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnconfirmedFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.layNoorder = null;
    target.swipeView = null;
  }
}
