/*
 * Connects SettingActivity's annotated fields and click handler to real views. Each of the three
 * clickable TextViews is looked up, type-checked, stored on the activity and given a listener that
 * forwards to onViewClicked, while the version TextView is only looked up and stored. The
 * clickable views are also kept here so that unbind can detach their listeners and drop every
 * reference, which is allowed once per instance.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tevPersenterView;
  private View tevChangepasswordView;
  private View tevLogOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // This form uses the window's decor view as the root, so every id must exist in the content
    // view set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not a TextView, so a layout change fails at bind time rather than as a
    // null later.
    view = Utils.findRequiredView(source, R.id.tev_persenter, "field 'tevPersenter' and method 'onViewClicked'");
    target.tevPersenter = Utils.castView(view, R.id.tev_persenter, "field 'tevPersenter'", TextView.class);
    tevPersenterView = view;
    // The debouncing listener ignores further taps that arrive before the re-enable it posts has
    // run, so rapid repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_changepassword, "field 'tevChangepassword' and method 'onViewClicked'");
    target.tevChangepassword = Utils.castView(view, R.id.tev_changepassword, "field 'tevChangepassword'", TextView.class);
    tevChangepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_log_out, "field 'tevLogOut' and method 'onViewClicked'");
    target.tevLogOut = Utils.castView(view, R.id.tev_log_out, "field 'tevLogOut'", TextView.class);
    tevLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to this view, so unbind only has to clear the field for it.
    target.tevVersionname = Utils.findRequiredViewAsType(source, R.id.tev_versionname, "field 'tevVersionname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevPersenter = null;
    target.tevChangepassword = null;
    target.tevLogOut = null;
    target.tevVersionname = null;

    // Removing the listeners lets go of the anonymous listeners, which hold the activity through
    // the captured target.
    tevPersenterView.setOnClickListener(null);
    tevPersenterView = null;
    tevChangepasswordView.setOnClickListener(null);
    tevChangepasswordView = null;
    tevLogOutView.setOnClickListener(null);
    tevLogOutView = null;
  }
}
