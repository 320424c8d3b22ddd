/*
 * Lists subject names and highlights the row at index pos, the first row by default, with a
 * highlight background and the main tab text colour; every other row gets a white background and
 * the unselected text colour.
 */
package com.syvovia.onlineschool.jwadapter.my;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.ThreeClassifyListBean;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<ThreeClassifyListBean, BaseViewHolder> {
    private int pos = 0;

    public SubjectAdapter(int layoutResId, @Nullable List<ThreeClassifyListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Redraws the whole list so that the old highlight is cleared and the new one is drawn.
     */
    public void setPostion(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ThreeClassifyListBean item) {
        if (holder.getLayoutPosition() == pos) {
            holder.setBackgroundRes(R.id.tev_tcname, R.drawable.questiontype_bag);
            holder.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));

        } else {
            holder.setBackgroundRes(R.id.tev_tcname, R.color.white);
            holder.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_noselect_color));
        }
        holder.setText(R.id.tev_tcname, item.getThreeClassifyName());
    }


}
