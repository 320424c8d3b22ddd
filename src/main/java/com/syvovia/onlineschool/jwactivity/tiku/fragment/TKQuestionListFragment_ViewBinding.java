/*
 * Binds the fragment's four view fields by id from the given root view and sets them back to null
 * in unbind.
 */
package com.syvovia.onlineschool.jwactivity.tiku.fragment;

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

public class TKQuestionListFragment_ViewBinding implements Unbinder {
  private TKQuestionListFragment target;

  /**
   * Takes the root view explicitly; each lookup throws if its id is missing or the view is not of
   * the expected type.
   */
  @UiThread
  public TKQuestionListFragment_ViewBinding(TKQuestionListFragment target, View source) {
    this.target = target;

    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TKQuestionListFragment target = this.target;
    // Unbinding twice throws IllegalStateException; the target reference is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer references these views after unbind.
    target.layNoorder = null;
    target.myRecyclerView = null;
    target.tevNocontent = null;
    target.swipeView = null;
  }
}
