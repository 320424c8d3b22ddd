/*
 * Lists the user's notes, filling each row with the note text and the value from getIntime. The
 * row layout comes from the constructor, and taps on the tev_del view are passed to the adapter's
 * child click listener.
 */
package com.syvovia.onlineschool.jwadapter.main;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainNoteLtInfo;

import java.util.List;

public class MainNeAdapter extends BaseQuickAdapter<MainNoteLtInfo.DataListBean, BaseViewHolder>
{
    public MainNeAdapter(int layoutResId, @Nullable List<MainNoteLtInfo.DataListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MainNoteLtInfo.DataListBean item) {
        holder.setText(R.id.tev_title, item.getNoteContent());
        holder.setText(R.id.tev_date, item.getIntime());
        holder.addOnClickListener(R.id.tev_del);
    }
}
