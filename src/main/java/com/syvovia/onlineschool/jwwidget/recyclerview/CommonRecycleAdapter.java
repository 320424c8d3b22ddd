/*
 * Inflates mLayoutId for every row and lets the subclass's convert fill it. It binds the row's
 * click to the optional OnItemClickListener, passing the holder's position at the moment of the
 * tap.
 */
package com.syvovia.onlineschool.jwwidget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list and one item layout; subclasses fill each row in convert.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, so getItemCount and binding see the caller's later changes
     * to it.
     */
    private final List<T> mDataList;
    private final int mLayoutId;
    private OnItemClickListener mItemClickListener;

    public CommonRecycleAdapter(Context context, List<T> dataList, int layoutId) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mLayoutId = layoutId;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, int position) {
        // convert receives the position at bind time; it can go stale once rows move without
        // rebinding.
        convert(holder, mDataList.get(position), position);
        // A fresh listener on each bind replaces the one from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取点击时的位置, 删除条目后位置不会错
                int pos = holder.getAdapterPosition();
                // A null listener makes taps do nothing, and so does a row being removed.
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    protected abstract void convert(CommonViewHolder holder, T t, int position);
}
