/*
 * Connects MainLeLitCagScnActivity's view fields to views found by id under a root view and sends
 * clicks on the confirm view to onViewClicked. The constructor fills the fields and attaches the
 * listener. unbind reverses this, and can run only once per binding.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

//MainLeLitCagScnActivity栏目选择界面
public class MainLeLitCagScnActivity_ViewBinding implements Unbinder {
    private MainLeLitCagScnActivity target;

    private View view7f0903c9;

    @UiThread
    public MainLeLitCagScnActivity_ViewBinding(MainLeLitCagScnActivity target) {
        // Searches for the ids under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainLeLitCagScnActivity_ViewBinding(final MainLeLitCagScnActivity target, View source) {
        this.target = target;

        View view;
        target.recyOne = Utils.findRequiredViewAsType(source, R.id.recy_one, "field 'recyOne'", RecyclerView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.recyTwo = Utils.findRequiredViewAsType(source, R.id.recy_two, "field 'recyTwo'", RecyclerView.class);
        // The view is kept in a field so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tev_confirm, "field 'tevConfirm' and method 'onViewClicked'");
        target.tevConfirm = Utils.castView(view, R.id.tev_confirm, "field 'tevConfirm'", RoundTextView.class);
        view7f0903c9 = view;
        // A DebouncingOnClickListener passes the click on to onViewClicked, which then applies its
        // own fast double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainLeLitCagScnActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyOne = null;
        target.imgIcon = null;
        target.recyTwo = null;
        target.tevConfirm = null;

        view7f0903c9.setOnClickListener(null);
        view7f0903c9 = null;
    }
}
