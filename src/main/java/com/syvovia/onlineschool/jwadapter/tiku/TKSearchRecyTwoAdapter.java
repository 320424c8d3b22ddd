/*
 * Draws the second-level category list, coloring the name of the row whose id matches the id given
 * to setPos with the tab-text color and every other row with a column color.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;

import java.util.List;

/**
 * 题库 二级
 */
public class TKSearchRecyTwoAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {

    private String index = "0";

    public TKSearchRecyTwoAdapter(int layoutResId, @Nullable List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinds every row because both the old and new selected rows change color; for example,
     * setPos("12") recolors the row with id "12" and resets the rest.
     */
    public void setPos(String pos) {
        index = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item) {
        helper.setText(R.id.tev_twoname, item.getName());

        if (item.getId().equals(index)) {
            helper.setTextColor(R.id.tev_twoname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            helper.setTextColor(R.id.tev_twoname, mContext.getResources().getColor(R.color.question_column_color1));
        }
    }
}
