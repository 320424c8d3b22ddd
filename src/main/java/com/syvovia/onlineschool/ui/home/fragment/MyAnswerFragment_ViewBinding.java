/*
 * Connects MyAnswerFragment's annotated fields to views in its layout: each id is looked up in the
 * source view, cast and assigned, and a debounced click on tev_nocontent calls onViewClicked.
 * unbind clears those fields and the listener, and can succeed only once.
 */
package com.syvovia.onlineschool.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyAnswerFragment_ViewBinding implements Unbinder {
  private MyAnswerFragment target;

  private View tevNocontentView;

  @UiThread
  public MyAnswerFragment_ViewBinding(final MyAnswerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tev_nocontent, "field 'tevNocontent' and method 'onViewClicked'");
    target.tevNocontent = Utils.castView(view, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    // Kept so unbind can remove the click listener later.
    tevNocontentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
    target.swipeView = null;

    tevNocontentView.setOnClickListener(null);
    tevNocontentView = null;
  }
}
