/*
 * Connects WelfareAdapter.ViewHolder's image field to the welfare_image view found under the given
 * root, and clears the field again on unbind.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class WelfareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareAdapter.ViewHolder target;

  @UiThread
  public WelfareAdapter$ViewHolder_ViewBinding(WelfareAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the root has no view with that id or the view is not an ImageView.
    target.welfareImage = Utils.findRequiredViewAsType(source, R.id.welfare_image, "field 'welfareImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareImage = null;
  }
}
