/*
 * Binds a list of strings to rows of the layout given at construction through the base quick
 * adapter, and sets no per-row content.
 */
package com.syvovia.onlineschool.jwadapter.my;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyExnhkmeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyExnhkmeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
