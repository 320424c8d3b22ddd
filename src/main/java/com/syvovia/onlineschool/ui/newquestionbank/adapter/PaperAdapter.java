/*
 * Binds recommended papers to rows. Each row shows a name and a sign-up button whose label and
 * background colour depend on the item's bought flag. Taps on the button go to the adapter's
 * child-click listener, which the owner of the adapter sets.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.model.RecommendQuestBean;

import java.util.List;

public class PaperAdapter extends BaseQuickAdapter<RecommendQuestBean, BaseViewHolder> {


    public PaperAdapter(int layoutResId, @Nullable List<RecommendQuestBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendQuestBean item) {
        // Registers the button for child-click callbacks, so the owner can tell a tap on the
        // button from a tap on the row.
        holder.addOnClickListener(R.id.tv_sign_up);
        holder.setText(R.id.tv_name,item.getName());
        // Only the values 1 and 0 change the button; any other value leaves the text and colour
        // the recycled row last had.
        if (item.getIsBuy() == 1){
            holder.setText(R.id.tv_sign_up,"立即做题");
            holder.setBackgroundColor(R.id.tv_sign_up,mContext.getResources().getColor(R.color.color_e65462));
        }else if (item.getIsBuy() == 0){
            holder.setText(R.id.tv_sign_up,"立即报名");
            holder.setBackgroundColor(R.id.tv_sign_up,mContext.getResources().getColor(R.color.main_tab_text));
        }
    }
}
