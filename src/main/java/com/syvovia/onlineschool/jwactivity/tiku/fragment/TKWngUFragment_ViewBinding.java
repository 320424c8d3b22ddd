/*
 * Binds TKWngUFragment's three view fields from a root view and clears them again. The constructor
 * looks up each id, and a missing or mistyped view makes the lookup throw. unbind nulls its own
 * target reference before clearing the fields.
 */
package com.syvovia.onlineschool.jwactivity.tiku.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class TKWngUFragment_ViewBinding implements Unbinder {
  private TKWngUFragment target;

  @UiThread
  public TKWngUFragment_ViewBinding(TKWngUFragment target, View source) {
    this.target = target;

    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TKWngUFragment target = this.target;
    // Because the target reference is nulled first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layNoorder = null;
    target.myRecyclerView = null;
    target.tevNocontent = null;
  }
}
