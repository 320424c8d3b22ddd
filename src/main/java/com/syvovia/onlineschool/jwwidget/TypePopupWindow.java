/*
 * Builds the popup once, in the constructor: it inflates the shared layout and puts the subclass's
 * adapter in a list or grid. It routes a row tap to the subclass's onChoose and then closes. The
 * popup covers the whole screen, so the dimmed view_bg area catches taps beside the choices.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.onlineschool.R;

/**
 * Drop-down choice list shared by the type popups: a list (spanCount 1) or grid of choices over a
 * dimmed area. A tap on a choice calls onChoose and closes it; a tap on the dimmed area closes it.
 */
abstract class TypePopupWindow extends PopupWindow {
    /**
     * Kept for subclasses, which read the chosen item from it by position.
     */
    protected final BaseQuickAdapter adapter;

    TypePopupWindow(Context context, BaseQuickAdapter adapter, int spanCount) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choice_type, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_type);
        // Any spanCount of 1 or less, 0 and negatives included, gives a single-column list.
        recyclerView.setLayoutManager(spanCount > 1 ? new GridLayoutManager(context, spanCount) : new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // onChoose runs before dismiss, so the subclass sees the choice while the popup is
                // still showing.
                onChoose(position);
                dismiss();
            }
        });
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events such as back, which dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background; the dimming comes from the layout's own view_bg.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    abstract void onChoose(int position);
}
