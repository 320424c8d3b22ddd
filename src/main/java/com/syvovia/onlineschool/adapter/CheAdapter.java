/*
 * Subclasses BaseQuickAdapter without type parameters, so items and holders are plain Object. The
 * constructor passes a layout resource id and an optional list unchanged to the base class.
 */
package com.syvovia.onlineschool.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CheAdapter extends BaseQuickAdapter {


    public CheAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
