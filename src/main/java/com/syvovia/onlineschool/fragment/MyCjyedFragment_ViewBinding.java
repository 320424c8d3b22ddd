/*
 * Binds MyCjyedFragment's recycler view, placeholder layout and refresh layout from the given root
 * view, and clears them again in unbind. No click handlers are bound here.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyCjyedFragment_ViewBinding implements Unbinder {
    private MyCjyedFragment target;

    @UiThread
    public MyCjyedFragment_ViewBinding(MyCjyedFragment target, View source) {
        this.target = target;

        // Each lookup is required and throws IllegalStateException naming the field if the id is
        // missing or the view has another class.
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCjyedFragment target = this.target;
        // Clearing target before the fields makes a repeated unbind throw rather than pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myRecyclerView = null;
        target.layNoorder = null;
        target.swipeView = null;
    }
}
