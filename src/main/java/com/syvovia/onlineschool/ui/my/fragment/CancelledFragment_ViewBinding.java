/*
 * Binds CancelledFragment's three view fields from a root view and clears them again on unbind.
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

public class CancelledFragment_ViewBinding implements Unbinder {
  private CancelledFragment target;

  @UiThread
  public CancelledFragment_ViewBinding(CancelledFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts it to the given class. The quoted field
    // name appears in the exception thrown when the view is missing.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelledFragment target = this.target;
    // target is set to null below, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views.
    target.myRecyclerView = null;
    target.layNoorder = null;
    target.swipeView = null;
  }
}
