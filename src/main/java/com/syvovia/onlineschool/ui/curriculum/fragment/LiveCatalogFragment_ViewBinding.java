/*
 * Binds the four view fields of LiveCatalogFragment from an inflated layout and clears them again.
 * The constructor looks up each id in the source view and casts it, failing if a view is missing
 * or has another type. unbind nulls the fields and may run only once.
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

public class LiveCatalogFragment_ViewBinding implements Unbinder {
  private LiveCatalogFragment target;

  @UiThread
  public LiveCatalogFragment_ViewBinding(LiveCatalogFragment target, View source) {
    this.target = target;

    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCatalogFragment target = this.target;
    // Clearing target before the fields makes a second unbind detectable, and that call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.recyclerView = null;
  }
}
