/*
 * Builds a category grid from the given list, marks the preset position, and reports only the
 * picked position, which the caller resolves against the list it passed in.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwadapter.tiku.ThreecategoryAdapter;

import java.util.List;

/**
 * 三级分类选择: grid of categories with the one at position highlighted; onChoose gets the picked
 * position.
 */
public class NewChoiceTypePopupWindow extends TypePopupWindow {
    private final onChooseClickListener listener;

    public NewChoiceTypePopupWindow(Context context, List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> list, int position, onChooseClickListener listener) {
        super(context, new ThreecategoryAdapter(R.layout.item_threecategory, list), 3);
        // The position mark is applied after super, since the cast relies on the inherited adapter
        // being the ThreecategoryAdapter built in the super call.
        this.listener = listener;
        ((ThreecategoryAdapter) adapter).setPostion(position);
    }

    @Override
    void onChoose(int position) {
        listener.onChoose(position);
    }

    public interface onChooseClickListener {
        void onChoose(int position);
    }
}
