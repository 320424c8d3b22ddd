/*
 * Binds the welfare_image view of a banner page into its holder's welfareImage field, and unbind
 * clears that field again.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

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

    // findRequiredViewAsType throws if the view is missing or not an ImageView; the message names
    // the field welfareImage.
    target.welfareImage = Utils.findRequiredViewAsType(source, R.id.welfare_image, "field 'welfareImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.ViewHolder target = this.target;
    // Unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareImage = null;
  }
}
