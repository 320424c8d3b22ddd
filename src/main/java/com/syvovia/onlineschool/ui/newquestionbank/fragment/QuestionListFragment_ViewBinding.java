/*
 * Fills QuestionListFragment's four bound view fields from the given root view, looking each id up
 * with findRequiredViewAsType, which fails when the id is absent or has another view type. unbind
 * nulls those fields and clears target first, so a second unbind throws IllegalStateException.
 */
package com.syvovia.onlineschool.ui.newquestionbank.fragment;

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

public class QuestionListFragment_ViewBinding implements Unbinder {
  private QuestionListFragment target;

  /**
   * Must run on the UI thread with a source view that already contains all four ids.
   */
  @UiThread
  public QuestionListFragment_ViewBinding(QuestionListFragment target, View source) {
    this.target = target;

    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layNoorder = null;
    target.myRecyclerView = null;
    target.tevNocontent = null;
    target.swipeView = null;
  }
}
