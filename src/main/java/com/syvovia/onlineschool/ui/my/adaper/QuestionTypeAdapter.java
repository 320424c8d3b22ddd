/*
 * Lists feedback question types and marks one as selected by colouring its name. The selection is
 * held in pos and changed through setPostion, which redraws every row.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.QuestionTypeNameBean;

import java.util.List;

/**
 * 获取问题和反馈类型适配器
 */
public class QuestionTypeAdapter extends BaseQuickAdapter<QuestionTypeNameBean, BaseViewHolder> {


    public QuestionTypeAdapter(int layoutResId, @Nullable List<QuestionTypeNameBean> data) {
        super(layoutResId, data);
    }

    /**
     * Layout position of the highlighted row; starting at 0 highlights the first type before the
     * user picks anything.
     */
    private int pos = 0;

    public void setPostion(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTypeNameBean item) {
        // The bottom line is hidden on every row, whether or not the row is selected.
        helper.setVisible(R.id.img_bottomline, false);
        if (helper.getLayoutPosition() == pos) {
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_title_color));
        }
        helper.setText(R.id.tev_tcname, item.getQuestionTypeName());
    }
}
