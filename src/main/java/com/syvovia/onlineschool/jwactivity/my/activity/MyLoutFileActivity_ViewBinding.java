/*
 * Finds the four views that MyLoutFileActivity's fields refer to, under its window's decor view or
 * a given root, and nulls those fields in unbind. A second unbind on the same binding throws
 * IllegalStateException.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyLoutFileActivity_ViewBinding implements Unbinder {
  private MyLoutFileActivity target;

  @UiThread
  public MyLoutFileActivity_ViewBinding(MyLoutFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLoutFileActivity_ViewBinding(MyLoutFileActivity target, View source) {
    this.target = target;

    // This is a required lookup: a missing id or a wrong view class throws, and the quoted field
    // name goes into the error message.
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLoutFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
  }
}
