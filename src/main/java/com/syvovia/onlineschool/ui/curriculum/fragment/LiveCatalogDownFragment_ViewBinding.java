/*
 * Binds the fragment's four views for ButterKnife: the constructor looks up each id in source and
 * writes the view into the matching field, throwing if a view is missing or of the wrong type.
 * unbind sets those fields back to null.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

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

public class LiveCatalogDownFragment_ViewBinding implements Unbinder {
  private LiveCatalogDownFragment target;

  @UiThread
  public LiveCatalogDownFragment_ViewBinding(LiveCatalogDownFragment target, View source) {
    this.target = target;

    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCatalogDownFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.recyclerView = null;
  }
}
