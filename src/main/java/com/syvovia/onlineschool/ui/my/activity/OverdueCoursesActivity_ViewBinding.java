/*
 * Assigns the four @BindView fields of OverdueCoursesActivity to views found by id, and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one can search any root view.
 */
package com.syvovia.onlineschool.ui.my.activity;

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

public class OverdueCoursesActivity_ViewBinding implements Unbinder {
  private OverdueCoursesActivity target;

  @UiThread
  public OverdueCoursesActivity_ViewBinding(OverdueCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverdueCoursesActivity_ViewBinding(OverdueCoursesActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has the wrong type.
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueCoursesActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
  }
}
