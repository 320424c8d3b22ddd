/*
 * Renders a row of class-type tabs in which only the item at the chosen position shows its bottom
 * line and highlighted text colour; setPostion moves that highlight and redraws all rows.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;

import java.util.List;

public class ClassTypeAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListClassTypesBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first tab starts highlighted.
     */
    private int pos = 0;

    public ClassTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClassTypeAdapter(int layoutResId, @Nullable List<FindTwoClassifyList.DataBean.ListClassTypesBean> data) {
        super(layoutResId, data);
    }

    public ClassTypeAdapter(@Nullable List<FindTwoClassifyList.DataBean.ListClassTypesBean> data) {
        super(data);
    }

    /**
     * Any int is accepted; a value outside the list leaves no tab highlighted.
     */
    public void setPostion(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTwoClassifyList.DataBean.ListClassTypesBean item) {
        // The chosen index is compared with the holder's layout position, not with a field of the
        // item.
        if (helper.getLayoutPosition() == pos) {
            helper.setVisible(R.id.img_bottomline, true);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_title_color));
        } else {
            helper.setVisible(R.id.img_bottomline, false);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_noselect_color));
        }
        helper.setText(R.id.tev_tcname, item.getClassTypeName());
    }
}
