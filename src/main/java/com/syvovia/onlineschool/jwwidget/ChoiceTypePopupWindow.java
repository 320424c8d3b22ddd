/*
 * Fills the inherited adapter with the given categories and reports the picked bean to the
 * listener, looking it up by position in the same list the adapter shows.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;

import com.syvovia.onlineschool.jwadapter.kec.KCChoiceTypePWAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainCurriculumBean;

import java.util.List;

/**
 * 分类选择: list of categories; the one whose id equals the given id is highlighted.
 */
public class ChoiceTypePopupWindow extends TypePopupWindow {
    private final List<MainCurriculumBean> list;
    private final onChooseClickListener listener;

    public ChoiceTypePopupWindow(Context context, List<MainCurriculumBean> list, String id, onChooseClickListener listener) {
        super(context, new KCChoiceTypePWAdapter().setId(id), 1);
        this.list = list;
        this.listener = listener;
        // The adapter field comes from TypePopupWindow and is only usable after super returns, so
        // the data is set here.
        adapter.setNewData(list);
    }

    @Override
    void onChoose(int position) {
        listener.onChoose(list.get(position));
    }

    public interface onChooseClickListener {
        void onChoose(MainCurriculumBean bean);
    }
}
