/*
 * Wraps a row view and keeps each child it has found by id in a SparseArray, so repeated binds
 * skip findViewById.
 */
package com.syvovia.onlineschool.jwwidget.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that caches the child views it has looked up by id.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A stored null reads as absent, so a missing id is looked up again on each call.
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * The id must name a TextView. Returns this so calls can be chained.
     */
    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
