/*
 * Binds MainMAnerFragment's view fields to views found by id in the given layout and routes clicks
 * on the empty-text view to its onViewClicked. unbind reverses this: it nulls the fields and
 * removes the click listener, and it may only be called once per binding.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MainMAnerFragment_ViewBinding implements Unbinder {
    private MainMAnerFragment target;

    /**
     * Kept so unbind can remove the click listener that was set on it.
     */
    private View viewSource;

    @UiThread
    public MainMAnerFragment_ViewBinding(final MainMAnerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method names when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.tev_nocontent, "field 'tevNocontent' and method 'onViewClicked'");
        target.tevNocontent = Utils.castView(view, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
        viewSource = view;
        // A debouncing listener drops clicks that come in rapid succession before passing one on
        // to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMAnerFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tevNocontent = null;
        target.layNoorder = null;
        target.myRecyclerView = null;
        target.swipeView = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
