/*
 * Connects the three views that MainLiveDetailsFragment1 declares with BindView to its fields,
 * looking each one up by id in the inflated layout. unbind later clears them.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MainLiveDetailsFragment1_ViewBinding implements Unbinder {
  private MainLiveDetailsFragment1 target;

  @UiThread
  public MainLiveDetailsFragment1_ViewBinding(MainLiveDetailsFragment1 target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type, so the layout must contain all
    // three views.
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLiveDetailsFragment1 target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
  }
}
