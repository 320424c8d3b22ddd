/*
 * Connects MySettingActivity's layout views to its fields and to its single click handler. The
 * constructor looks up each required view by id, casts the views that back fields to TextView, and
 * routes clicks on six views to onViewClicked through DebouncingOnClickListener, which drops rapid
 * repeat clicks. A lookup that finds no view throws, and the quoted description names the field or
 * method that needed it. unbind undoes the constructor: it nulls the activity's fields, detaches
 * every listener and releases the held views.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private MySettingActivity target;

  /**
   * Views with listeners are kept here so that unbind can detach their listeners, including the
   * views that have no field in the activity.
   */
  private View tevPersenterView;
  private View tevChangePasswordView;
  private View tevLogOutView;
  private View myClearView;
  private View tevPrivacyPolicyView;
  private View tevUserAgreementView;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error message when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tev_persenter, "field 'tevPersenter' and method 'onViewClicked'");
    target.tevPersenter = Utils.castView(view, R.id.tev_persenter, "field 'tevPersenter'", TextView.class);
    tevPersenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_changepassword, "field 'tevChangepassword' and method 'onViewClicked'");
    target.tevChangepassword = Utils.castView(view, R.id.tev_changepassword, "field 'tevChangepassword'", TextView.class);
    tevChangePasswordView = view;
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
    // tevVersionname and tevVer get no click handler, so they are looked up and cast in one call
    // and no view reference is kept for them.
    target.tevVersionname = Utils.findRequiredViewAsType(source, R.id.tev_versionname, "field 'tevVersionname'", TextView.class);
    target.tevVer = Utils.findRequiredViewAsType(source, R.id.tev_ver, "field 'tevVer'", TextView.class);
    // my_clear, tev_privacypolicy and tev_useragreement have no field in the activity, so only
    // their listener is attached.
    view = Utils.findRequiredView(source, R.id.my_clear, "method 'onViewClicked'");
    myClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_privacypolicy, "method 'onViewClicked'");
    tevPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_useragreement, "method 'onViewClicked'");
    tevUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevPersenter = null;
    target.tevChangepassword = null;
    target.tevLogOut = null;
    target.tevVersionname = null;
    target.tevVer = null;

    // Removing the listeners stops the views from holding anonymous listeners that refer back to
    // the activity.
    tevPersenterView.setOnClickListener(null);
    tevPersenterView = null;
    tevChangePasswordView.setOnClickListener(null);
    tevChangePasswordView = null;
    tevLogOutView.setOnClickListener(null);
    tevLogOutView = null;
    myClearView.setOnClickListener(null);
    myClearView = null;
    tevPrivacyPolicyView.setOnClickListener(null);
    tevPrivacyPolicyView = null;
    tevUserAgreementView.setOnClickListener(null);
    tevUserAgreementView = null;
  }
}
