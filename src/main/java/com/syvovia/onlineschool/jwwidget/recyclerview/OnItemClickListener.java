/*
 * Receives the tapped row's adapter position from CommonRecycleAdapter.
 */
package com.syvovia.onlineschool.jwwidget.recyclerview;

/**
 * 列表条目点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
