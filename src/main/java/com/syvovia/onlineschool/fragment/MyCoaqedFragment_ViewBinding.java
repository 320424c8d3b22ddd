/*
 * Connects MyCoaqedFragment to its inflated layout. The constructor looks up the list, the
 * empty-state layout and the refresh container by id and stores them in the fragment's fields.
 * unbind clears those fields, and it may be called only once per binding.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyCoaqedFragment_ViewBinding implements Unbinder {
  private MyCoaqedFragment target;

  @UiThread
  public MyCoaqedFragment_ViewBinding(MyCoaqedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field text names the field in that error.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoaqedFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views once its layout is torn
    // down.
    target.myRecyclerView = null;
    target.layNoorder = null;
    target.swipeView = null;
  }
}
