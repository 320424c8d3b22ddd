/*
 * Binds the three view fields of MyUnedGFragment to the views with matching ids in the inflated
 * layout, and nulls them on unbind. Each lookup throws if a view is missing or has a different
 * type. A second unbind throws because target has already been cleared.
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

public class MyUnedGFragment_ViewBinding implements Unbinder {
  private MyUnedGFragment target;

  @UiThread
  public MyUnedGFragment_ViewBinding(MyUnedGFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the lookup fails.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnedGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the null check above.
    this.target = null;

    target.myRecyclerView = null;
    target.layNoorder = null;
    target.swipeView = null;
  }
}
