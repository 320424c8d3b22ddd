/*
 * Binds TKSnListActivity's two FrameLayout fields to views by id and clears them again in unbind.
 */
package com.syvovia.onlineschool.jwactivity.tiku.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class TKSnListActivity_ViewBinding implements Unbinder {
  private TKSnListActivity target;

  @UiThread
  public TKSnListActivity_ViewBinding(TKSnListActivity target) {
    // The one-argument form searches the activity's decor view, which holds its whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TKSnListActivity_ViewBinding(TKSnListActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.fragmentWrongcontainer = Utils.findRequiredViewAsType(source, R.id.fragment_wrongcontainer, "field 'fragmentWrongcontainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TKSnListActivity target = this.target;
    // A second unbind throws; the target reference is dropped first, so the binding stops holding
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.fragmentWrongcontainer = null;
  }
}
