/*
 * Connects the four view fields of MyUnFhjFragment to views in the inflated layout, and clears
 * them again when unbound. The constructor looks up each view by id with findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type. unbind sets every field back to null.
 */
package com.syvovia.onlineschool.fragment;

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

public class MyUnFhjFragment_ViewBinding implements Unbinder {
  private MyUnFhjFragment target;

  @UiThread
  public MyUnFhjFragment_ViewBinding(MyUnFhjFragment target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is absent or the view's type
    // does not match.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnFhjFragment target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.layNoorder = null;
    target.tevNocontent = null;
    target.swipeView = null;
  }
}
