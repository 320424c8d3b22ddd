/*
 * Lists question categories and highlights the one at the selected layout position. The host calls
 * setPostion with the tapped index, which stores it and rebinds every row so that both the old and
 * the new selection repaint.
 */
package com.syvovia.onlineschool.jwadapter.my;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyQonTNameBean;

import java.util.List;

/**
 * 问题分类适配器
 */

public class MyQuestionTypeAdapter extends BaseQuickAdapter<MyQonTNameBean, BaseViewHolder> {
    public MyQuestionTypeAdapter(int layoutResId, @Nullable List<MyQonTNameBean> data) {
        super(layoutResId, data);

    }

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int pos = 0;

    public void setPostion(int pos) {
        this.pos = pos;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, MyQonTNameBean item) {
        // The bottom line is hidden on every row, so only the text colour marks the selection.
        helper.setVisible(R.id.img_bottomline, false);
        if (helper.getLayoutPosition() == pos) {
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_title_color));
        }
        helper.setText(R.id.tev_tcname, item.getQuestionTypeName());


    }
}
