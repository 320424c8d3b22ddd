/*
 * Butter Knife binding for WrongQuestionFragment: the constructor finds three views in the
 * inflated layout by id and assigns them to the fragment's fields, and unbind sets those fields
 * back to null. A view that is missing or of another type makes the lookup fail with an error
 * naming the field.
 */
package com.syvovia.onlineschool.ui.newquestionbank.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class WrongQuestionFragment_ViewBinding implements Unbinder {
    private WrongQuestionFragment target;

    @UiThread
    public WrongQuestionFragment_ViewBinding(WrongQuestionFragment target, View source) {
        this.target = target;

        target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongQuestionFragment target = this.target;
        // The first unbind sets target to null, so any later call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layNoorder = null;
        target.myRecyclerView = null;
        target.tevNocontent = null;
    }
}
