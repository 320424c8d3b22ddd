/*
 * Looks up the four views of KeChengLDowningFragment by id in a given root view, stores them in
 * the fragment's fields, and sets those fields back to null in unbind.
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

public class KeChengLDowningFragment_ViewBinding implements Unbinder {
  private KeChengLDowningFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type.
   */
  @UiThread
  public KeChengLDowningFragment_ViewBinding(KeChengLDowningFragment target, View source) {
    this.target = target;
    target.imgNocontent = Utils.findRequiredViewAsType(source,R.id.img_nocontent,"field 'imgNocontent'",ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source,R.id.tev_nocontent,"field 'tevNocontent'",TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source,R.id.lay_noorder,"field 'layNoorder'",LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,R.id.my_recyclerView,"field 'recyclerView'",RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengLDowningFragment target = this.target;
    // Unbinding a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.recyclerView = null;
  }
}
