/*
 * Shows third-level categories as tabs and marks the tab at the stored position with a bottom line
 * and a title colour. Unlike the two search adapters, the selection here is a layout position
 * rather than an id. It therefore has to be updated when items are inserted or removed.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;

import java.util.List;

public class ThreecategoryAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {


    /**
     * Index of the selected tab, the first item by default; a value outside the list leaves every
     * tab unmarked.
     */
    private int pos = 0;

    public ThreecategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ThreecategoryAdapter(int layoutResId, @Nullable List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    public ThreecategoryAdapter(@Nullable List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
        super(data);
    }


    /**
     * Redraws every row, so the previous tab loses its line and colour.
     */
    public void setPostion(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX mode) {
        if (holder.getLayoutPosition() == pos) {
            holder.setVisible(R.id.img_bottomline, true);
            holder.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_title_color));
        } else {
            holder.setVisible(R.id.img_bottomline, false);
            holder.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_noselect_color));
        }
        // The name is set after styling; the styling branch only touches colour and the line's
        // visibility.
        holder.setText(R.id.tev_tcname, mode.getName());
    }
}
