// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem: an item with sub items that
// BaseQuickAdapter.expand/collapse show and hide below it.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an expanded flag, false at first, and a sub-item list created on the first addSubItem.
 */
public abstract class AbstractExpandableItem<T> {
    protected transient boolean mExpandable = false;
    protected transient List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }

    public abstract int getLevel();
}
