/*
 * Binds UnpaidFragment's recycler view, empty-state layout, empty-state text and refresh layout by
 * id. It clears those four fields on unbind, so the fragment holds no views afterwards.
 */
package com.syvovia.onlineschool.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class UnpaidFragment_ViewBinding implements Unbinder {
  private UnpaidFragment target;

  @UiThread
  public UnpaidFragment_ViewBinding(UnpaidFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view is not the expected class, so the
    // layout must provide all four views.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidFragment target = this.target;
    // unbind works once per instance; because target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.layNoorder = null;
    target.tevNocontent = null;
    target.swipeView = null;
  }
}
