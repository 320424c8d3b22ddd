/*
 * Lists third-level categories as selectable tabs. The selected row, held in pos and changed by
 * setPostion, gets the questiontype_bag background and the main_tab_text colour; the other rows
 * get white and question_noselect_color.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.ThreeClassifyListBean;

import java.util.List;

/**
 * 三级分类列表适配器
 */
public class SubjectAdapter extends BaseQuickAdapter<ThreeClassifyListBean, BaseViewHolder> {

    public SubjectAdapter(int layoutResId, @Nullable List<ThreeClassifyListBean> data) {
        super(layoutResId, data);

    }

    /**
     * Starts at 0 so the first category appears selected; setPostion redraws every row to move the
     * highlight.
     */
    private int pos = 0;

    public void setPostion(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeClassifyListBean item) {
        // Both branches set the background and the text colour, so a recycled row never keeps an
        // old highlight.
        if (helper.getLayoutPosition() == pos) {
            helper.setBackgroundRes(R.id.tev_tcname, R.drawable.questiontype_bag);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            helper.setBackgroundRes(R.id.tev_tcname, R.color.white);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_noselect_color));
        }
        helper.setText(R.id.tev_tcname, item.getThreeClassifyName());
    }
}
