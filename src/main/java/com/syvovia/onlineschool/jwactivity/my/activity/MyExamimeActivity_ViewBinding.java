/*
 * Attaches MyExamimeActivity's tabLayout and viewpager fields to the matching layout views and
 * detaches them in unbind. No click listeners are set, so only the target has to be kept.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;

public class MyExamimeActivity_ViewBinding implements Unbinder {
  private MyExamimeActivity target;

  @UiThread
  public MyExamimeActivity_ViewBinding(MyExamimeActivity target) {
    // Looks the views up in the decor view, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExamimeActivity_ViewBinding(MyExamimeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExamimeActivity target = this.target;
    // Guard against a second unbind, which would otherwise null the fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
