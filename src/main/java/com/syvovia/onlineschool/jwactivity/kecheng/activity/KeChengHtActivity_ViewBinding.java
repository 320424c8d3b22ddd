/*
 * Looks up ten views of a KeChengHtActivity inside a source view and stores each in the activity's
 * matching field. It also attaches a click listener to the img_back view that calls
 * target.onViewClicked(). The one-argument constructor searches the activity's whole window.
 * unbind() clears target first, so calling it twice throws IllegalStateException instead of
 * failing silently.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;

/**
 * Binds KeChengHtActivity's views and its back-button click. unbind() undoes every assignment made
 * here, so the activity holds no views afterwards.
 */
public class KeChengHtActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); unbind() reads it to detect a repeated call.
     */
    private KeChengHtActivity target;
    /**
     * Kept separately from target.imgBack so unbind() can still detach the listener after that
     * field has been nulled.
     */
    private View imgBackView;

    @UiThread
    public KeChengHtActivity_ViewBinding(KeChengHtActivity target) {
        // The decor view is the root of the window, so every id in the content layout is
        // reachable; setContentView must already have run or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeChengHtActivity_ViewBinding(final KeChengHtActivity target, View source) {
        this.target = target;

        // Each "required" lookup throws if the id is absent or the view has a different class; the
        // string names the field in that error.
        target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
        target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
        target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.tevTitlename = Utils.findRequiredViewAsType(source, R.id.tev_titlename, "field 'tevTitlename'", TextView.class);
        View view;
        // The description names both the field and the click method, so a missing view reports
        // both.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", LinearLayout.class);
        imgBackView = view;
        // DebouncingOnClickListener ignores a rapid second click, so onViewClicked is not run
        // twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", TabLayout.class);
        target.mySwrecyclerView = Utils.findRequiredViewAsType(source, R.id.my_swrecyclerView, "field 'mySwrecyclerView'", RecyclerView.class);
        target.laymyRecyclerView = Utils.findRequiredViewAsType(source, R.id.laymy_recyclerView, "field 'laymyRecyclerView'", LinearLayout.class);
        target.tevTitle = Utils.findRequiredViewAsType(source, R.id.tev_title, "field 'tevTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeChengHtActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind() hit the check above.
        this.target = null;

        target.imgNocontent = null;
        target.tevNocontent = null;
        target.layNoorder = null;
        target.myRecyclerView = null;
        target.tevTitlename = null;
        target.imgBack = null;
        target.xTablayout = null;
        target.mySwrecyclerView = null;
        target.laymyRecyclerView = null;
        target.tevTitle = null;

        // The listener holds the final target, so removing it drops the last reference this
        // binding keeps to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
