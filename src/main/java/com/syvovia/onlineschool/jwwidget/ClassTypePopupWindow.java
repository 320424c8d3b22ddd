/*
 * Hands the class-type list to its adapter at construction, marks the preset index, and passes
 * only the picked position to the listener, so the caller maps it back to its own list.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwadapter.kec.KCClassTypeAdapter;

import java.util.List;

/**
 * 班型选择: grid of class types with the one at index highlighted; onChoose gets the picked position.
 */
public class ClassTypePopupWindow extends TypePopupWindow {
    private final onChooseClickListener listener;

    public ClassTypePopupWindow(Context context, List<jwFindTwoClassifyList.DataBean.ListClassTypesBean> list, int index, onChooseClickListener listener) {
        super(context, new KCClassTypeAdapter(R.layout.item_threecategory, list), 3);
        // The highlight is set after super, once the inherited adapter field holds the
        // KCClassTypeAdapter created in the super call.
        this.listener = listener;
        ((KCClassTypeAdapter) adapter).setPostion(index);
    }

    @Override
    void onChoose(int position) {
        listener.onChoose(position);
    }

    public interface onChooseClickListener {
        void onChoose(int index);
    }
}
