/*
 * Shows a row of third-level category names and marks the row at pos with a bottom line and blue
 * text. setPostion moves the mark and redraws every row; pos starts at 0, so the first row begins
 * selected.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;

import java.util.List;

public class ThreecategoryAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {
    private int pos = 0;

    public ThreecategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ThreecategoryAdapter(int layoutResId, @Nullable List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    public ThreecategoryAdapter(@Nullable List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
        super(data);
    }

    public void setPostion(int p) {
        pos = p;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item) {
        // Both branches set the line and colour, because a recycled holder may still show the
        // previous highlight.
        if (helper.getLayoutPosition() == pos) {
            helper.setVisible(R.id.img_bottomline, true);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.color_3E83FA));
        } else {
            helper.setVisible(R.id.img_bottomline, false);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.color_262241));
        }
        helper.setText(R.id.tev_tcname, item.getName());
    }
}
