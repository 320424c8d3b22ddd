/*
 * Holds the ButterKnife view binding for PreViewImageViewActivity. It looks up img_pre under a
 * root view, type-checks it and assigns it to imgPre. unbind later clears that field.
 */
package com.syvovia.onlineschool.jwactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwwidget.PreViewImageView;

public class PreViewImageViewActivity_ViewBinding implements Unbinder {
  private PreViewImageViewActivity target;

  @UiThread
  public PreViewImageViewActivity_ViewBinding(PreViewImageViewActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewImageViewActivity_ViewBinding(PreViewImageViewActivity target, View source) {
    this.target = target;

    // Fails when img_pre is missing from the root view or is not a PreViewImageView.
    target.imgPre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'imgPre'", PreViewImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewImageViewActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPre = null;
  }
}
