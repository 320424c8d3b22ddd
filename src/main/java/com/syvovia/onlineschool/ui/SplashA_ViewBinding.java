/*
 * Connects SplashA's @BindView fields and its btn_update click handler to the views under a given
 * root, and undoes this in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup throws, naming the field or method, if the id is missing or the
 * view has the wrong type.
 */
package com.syvovia.onlineschool.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class SplashA_ViewBinding implements Unbinder {
  private SplashA target;

  private View btnUpdateView;

  @UiThread
  public SplashA_ViewBinding(SplashA target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashA_ViewBinding(final SplashA target, View source) {
    this.target = target;

    target.imgUpdateimg = Utils.findRequiredViewAsType(source, R.id.img_updateimg, "field 'imgUpdateimg'", ImageView.class);
    target.tevUpdate = Utils.findRequiredViewAsType(source, R.id.tev_update, "field 'tevUpdate'", ImageView.class);
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
    target.layUp = Utils.findRequiredViewAsType(source, R.id.lay_up, "field 'layUp'", LinearLayout.class);
    target.tevProgressnum = Utils.findRequiredViewAsType(source, R.id.tev_progressnum, "field 'tevProgressnum'", TextView.class);
    target.layJindu = Utils.findRequiredViewAsType(source, R.id.lay_jindu, "field 'layJindu'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    btnUpdateView = view;
    // DebouncingOnClickListener swallows repeat clicks that arrive before the first has been
    // processed, so a double tap does not start two permission checks or downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashA target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared just below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpdateimg = null;
    target.tevUpdate = null;
    target.progressBarHorizontal = null;
    target.layUp = null;
    target.tevProgressnum = null;
    target.layJindu = null;

    // The listener is removed as well, since it still refers to the activity through the captured
    // target.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
