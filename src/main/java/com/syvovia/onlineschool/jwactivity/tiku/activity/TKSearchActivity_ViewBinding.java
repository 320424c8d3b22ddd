/*
 * Binds the category picker's back button, two lists and icon from the layout into fields of
 * TKSearchActivity, and routes back-button clicks to its onViewClicked. unbind clears those fields
 * and the listener, and may run only once.
 */
package com.syvovia.onlineschool.jwactivity.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class TKSearchActivity_ViewBinding implements Unbinder {
  private TKSearchActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after the activity field has been
   * nulled.
   */
  private View imgBackBound;

  @UiThread
  public TKSearchActivity_ViewBinding(TKSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TKSearchActivity_ViewBinding(final TKSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is missing or is not a LinearLayout; the quoted text names the field in
    // the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    imgBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyOne = Utils.findRequiredViewAsType(source, R.id.recy_one, "field 'recyOne'", RecyclerView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.recyTwo = Utils.findRequiredViewAsType(source, R.id.recy_two, "field 'recyTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TKSearchActivity target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.recyOne = null;
    target.imgIcon = null;
    target.recyTwo = null;

    // Removing the listener drops the captured reference to the activity.
    imgBackBound.setOnClickListener(null);
    imgBackBound = null;
  }
}
