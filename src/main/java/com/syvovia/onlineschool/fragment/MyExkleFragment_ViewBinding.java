/*
 * Connects MyExkleFragment to its inflated layout. The constructor resolves the empty-state text,
 * the empty-state layout and the list by id into the fragment's fields. unbind nulls them and
 * allows only one call.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyExkleFragment_ViewBinding implements Unbinder {
  private MyExkleFragment target;

  @UiThread
  public MyExkleFragment_ViewBinding(MyExkleFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes this throw, and the quoted field name appears
    // in the message.
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExkleFragment target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references keeps the fragment from holding the old view tree after
    // unbinding.
    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
  }
}
