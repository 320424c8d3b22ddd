/*
 * Lists second-level categories. The name of the child whose id matches the selected id gets one
 * colour, and every other name gets a plain colour.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;

import java.util.List;

public class SearchRecyTwoAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {


    /**
     * Selected child id, compared with each item's id; setPos changes it and redraws every row so
     * the old highlight is cleared.
     */
    private String index="0";

    public SearchRecyTwoAdapter(int layoutResId, @Nullable List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    public void setPos(String index){
        this.index=index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX) {
        holder.setText(R.id.tev_twoname,childrenBeanX.getName());
        // A null id on the item would throw here.
        if (childrenBeanX.getId().equals(index)){
            holder.setTextColor(R.id.tev_twoname,mContext.getResources().getColor(R.color.main_tab_text));
        }else {
            holder.setTextColor(R.id.tev_twoname,mContext.getResources().getColor(R.color.question_column_color1));
        }
    }
}
