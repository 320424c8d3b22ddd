/*
 * Looks up the fragment's empty-state text, empty-state layout and list by id in the given root
 * view and assigns them to its fields. unbind clears those fields again.
 */
package com.syvovia.onlineschool.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class LiveDetailsFragment2_ViewBinding implements Unbinder {
    private LiveDetailsFragment2 target;

    @UiThread
    public LiveDetailsFragment2_ViewBinding(LiveDetailsFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when a view is missing or
        // has the wrong type.
        target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
        target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDetailsFragment2 target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tevNocontent = null;
        target.layNoorder = null;
        target.myRecyclerView = null;
    }
}
