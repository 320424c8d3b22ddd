/*
 * Binds the reader container and the back image of ReadFileActivity into its fields. Clicks on the
 * back image go to the no-argument onViewClicked. unbind clears both fields and the listener and
 * may be called only once.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class ReadFileActivity_ViewBinding implements Unbinder {
  private ReadFileActivity target;

  /**
   * Kept so unbind can still reach the back view after the activity field is cleared.
   */
  private View imgBackView;

  @UiThread
  public ReadFileActivity_ViewBinding(ReadFileActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadFileActivity_ViewBinding(final ReadFileActivity target, View source) {
    this.target = target;

    View view;
    target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'tbsView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener lets only one click through until the main thread has handled it, so
    // finish is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFileActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbsView = null;
    target.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
