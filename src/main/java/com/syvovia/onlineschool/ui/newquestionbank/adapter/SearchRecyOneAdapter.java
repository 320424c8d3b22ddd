/*
 * Lists first-level categories and highlights the one whose id equals the stored selection. The
 * highlighted row has a white background, black bold 17sp text and a visible marker icon; other
 * rows use 14sp normal text on the search background colour. setPos stores a new id and redraws
 * all rows.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;

import java.util.List;

public class SearchRecyOneAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListBean, BaseViewHolder> {


    /**
     * Holds a category id, not a list position; the default "0" highlights nothing unless some
     * item's id is "0".
     */
    private String index = "0";

    public SearchRecyOneAdapter(int layoutResId, @Nullable List<FindTwoClassifyList.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setPos(String index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder,  FindTwoClassifyList.DataBean.ListBean mdoel) {
        holder.setText(R.id.tev_onename,mdoel.getName());
        TextView tevName=holder.getView(R.id.tev_onename);
        // Every style property is set in both branches, so a recycled row never carries the
        // highlighted look onto another item. getId() must not return null, or equals throws.
        if (mdoel.getId().equals(index)){
            holder.setVisible(R.id.img_icon,true);
            holder.setBackgroundColor(R.id.lay_item,mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tev_onename,mContext.getResources().getColor(R.color.black));
            tevName.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            tevName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.setVisible(R.id.img_icon,false);
            holder.setBackgroundColor(R.id.lay_item,mContext.getResources().getColor(R.color.search_bag));
            holder.setTextColor(R.id.tev_onename,mContext.getResources().getColor(R.color.question_title_color));
            tevName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tevName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
