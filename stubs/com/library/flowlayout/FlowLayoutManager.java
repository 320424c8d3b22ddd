// Stand-in for the flowlayout library's FlowLayoutManager (com.library.flowlayout): lays the items
// out left to right, starting a new row where the next one no longer fits, and scrolls vertically.
package com.library.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Places every item on each layout pass and starts a new row when an item would pass the right
 * padding, unless it is first in its row; it then reapplies the scroll offset, clamped to the new
 * total height.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int offset, total;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = getDecoratedMeasuredWidth(v), h = getDecoratedMeasuredHeight(v);
            int cw = w + lp.leftMargin + lp.rightMargin;
            if (x + cw > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(v, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + w, y + lp.topMargin + h);
            x += cw;
            rowHeight = Math.max(rowHeight, h + lp.topMargin + lp.bottomMargin);
        }
        total = y + rowHeight + getPaddingBottom();
        int shown = offset;
        offset = 0;
        offsetChildrenVertical(-scrollBy(shown));
    }

    private int scrollBy(int dy) {
        int d = Math.max(-offset, Math.min(dy, Math.max(0, total - getHeight()) - offset));
        offset += d;
        return d;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = scrollBy(dy);
        offsetChildrenVertical(-d);
        return d;
    }
}
