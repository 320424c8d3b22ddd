/*
 * Fills the fragment's four view fields with the views found by id in its inflated layout, and
 * clears them again on unbind.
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

public class KeChengLeCogFragment_ViewBinding implements Unbinder {
  private KeChengLeCogFragment target;

  @UiThread
  public KeChengLeCogFragment_ViewBinding(KeChengLeCogFragment target, View source) {
    this.target = target;

    // Throws if a view id is missing or the view has another type; the message names the field.
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengLeCogFragment target = this.target;
    // A second unbind throws. The target is cleared first, so this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.recyclerView = null;
  }
}
