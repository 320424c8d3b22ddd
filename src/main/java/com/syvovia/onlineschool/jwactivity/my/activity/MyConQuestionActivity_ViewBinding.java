/*
 * Connects the activity's three view fields to views found by id and clears them again in unbind.
 * The one-argument constructor searches the window's decor view, so it must run after the content
 * view is set.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

/**
 * 描述：收藏题目
 **/
public class MyConQuestionActivity_ViewBinding implements Unbinder {
  private MyConQuestionActivity target;

  @UiThread
  public MyConQuestionActivity_ViewBinding(MyConQuestionActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConQuestionActivity_ViewBinding(MyConQuestionActivity target, View source) {
    this.target = target;

    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConQuestionActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layNoorder = null;
    target.myRecyclerView = null;
    target.tevNocontent = null;
  }
}
