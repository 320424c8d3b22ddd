/*
 * Binds five views of a MyLiveListActivity to its fields by looking each one up by id under a root
 * view, and clears those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each binding can be unbound once.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyLiveListActivity_ViewBinding implements Unbinder {
  private MyLiveListActivity target;

  @UiThread
  public MyLiveListActivity_ViewBinding(MyLiveListActivity target) {
    // The decor view is the root of the whole window, so every view the activity's content layout
    // inflated can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveListActivity_ViewBinding(MyLiveListActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws if the id is missing or the view is not
    // of the given class, and the quoted text names the field in that error.
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveListActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
    target.imgNocontent = null;
    target.swipeView = null;
  }
}
