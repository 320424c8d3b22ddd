/*
 * Butter Knife binding that copies four views from the inflated layout into the fragment's fields
 * by id, and clears them again in unbind.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class KeChengLDownFragment_ViewBinding implements Unbinder {
  private KeChengLDownFragment target;

  @UiThread
  public KeChengLDownFragment_ViewBinding(KeChengLDownFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error.
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengLDownFragment target = this.target;
    // The target is cleared before its fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.recyclerView = null;
  }
}
