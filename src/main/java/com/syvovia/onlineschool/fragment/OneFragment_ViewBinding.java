/*
 * ButterKnife binding for `OneFragment`. The constructor finds each required view by id, casts it
 * to its field type and assigns it to the fragment. For the three clickable views it also adds
 * debounced listeners that call the fragment's `onViewClicked` overloads. `unbind` nulls every
 * bound field, detaches those listeners, and may run only once.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwwidget.WelfareView;
import com.kproduce.roundcorners.RoundTextView;

public class OneFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by `unbind`. Its being null marks the bindings as already
     * cleared.
     */
    private OneFragment target;

    /**
     * These hold the three clickable views so `unbind` can remove their listeners.
     */
    private View view7f090432;
    private View view7f0903bf;
    private View view7f090529;

    @UiThread
    public OneFragment_ViewBinding(final OneFragment target, View source) {
        this.target = target;

        View view;
        // A view that is missing or has the wrong type throws here with the quoted field name.
        target.recyLive = Utils.findRequiredViewAsType(source, R.id.recy_live, "field 'recyLive'", RecyclerView.class);
        target.layLive = Utils.findRequiredViewAsType(source, R.id.lay_live, "field 'layLive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
        target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
        view7f090432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both the refresh view and the "all lives" view call the overload that takes the
                // view, which tells them apart by id.
                target.onViewClicked(p0);
            }
        });
        target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
        target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", CollapsingToolbarLayout.class);
        target.weView = Utils.findRequiredViewAsType(source, R.id.welfare_view, "field 'weView'", WelfareView.class);
        view = Utils.findRequiredView(source, R.id.tev_alllive, "field 'tevAlllive' and method 'onViewClicked'");
        target.tevAlllive = Utils.castView(view, R.id.tev_alllive, "field 'tevAlllive'", TextView.class);
        view7f0903bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yix, "field 'tvYix' and method 'onViewClicked'");
        target.tvYix = Utils.castView(view, R.id.tv_yix, "field 'tvYix'", TextView.class);
        view7f090529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tv_yix view calls the no-argument overload instead.
                target.onViewClicked();
            }
        });
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneFragment target = this.target;
        // A second call throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyLive = null;
        target.layLive = null;
        target.tevRefresh = null;
        target.icNonetwork = null;
        target.collapsingTopbarLayout = null;
        target.weView = null;
        target.tevAlllive = null;
        target.tvYix = null;
        target.myRecyclerView = null;

        // The listeners are removed so the views no longer hold references back to the fragment.
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
        view7f0903bf.setOnClickListener(null);
        view7f0903bf = null;
        view7f090529.setOnClickListener(null);
        view7f090529 = null;
    }
}
