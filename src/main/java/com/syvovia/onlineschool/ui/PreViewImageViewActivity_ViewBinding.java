/*
 * Binds PreViewImageViewActivity.imgPre from the layout on construction and clears it in unbind.
 * There are no click handlers to remove. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.syvovia.onlineschool.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.widget.PreViewImageView;

public class PreViewImageViewActivity_ViewBinding implements Unbinder {
  private PreViewImageViewActivity target;

  @UiThread
  public PreViewImageViewActivity_ViewBinding(PreViewImageViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewImageViewActivity_ViewBinding(PreViewImageViewActivity target, View source) {
    this.target = target;

    // Throws if img_pre is missing or is not a PreViewImageView.
    target.imgPre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'imgPre'", PreViewImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPre = null;
  }
}
