/*
 * Binds three views by id from a source view into the activity's fields; the one-argument
 * constructor uses the window's decor view as the source. unbind nulls those fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class CollectionQuestionActivity_ViewBinding implements Unbinder {
  private CollectionQuestionActivity target;

  @UiThread
  public CollectionQuestionActivity_ViewBinding(CollectionQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionQuestionActivity_ViewBinding(CollectionQuestionActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, the lookup fails here and the error message
    // names the quoted field.
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layNoorder = null;
    target.myRecyclerView = null;
    target.tevNocontent = null;
  }
}
