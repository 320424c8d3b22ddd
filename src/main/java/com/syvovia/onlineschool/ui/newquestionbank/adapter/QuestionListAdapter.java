/*
 * Shows a user's question sets in one of two forms, chosen by the type string. Type "1" shows
 * practice statistics: total, last completed and accuracy. Type "2" shows scores: total, last
 * score and time used. The type must be set with setType before rows bind; with any other value
 * only the name is written.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<UserQuestionTitleListInfo, BaseViewHolder> {

    /**
     * Compared by value, so "1" and "2" are the only modes; null or any other string skips the
     * detail labels.
     */
    public String type;

    public QuestionListAdapter(int layoutResId, @Nullable List<UserQuestionTitleListInfo> data) {
        super(layoutResId, data);
    }


    public void setType(String type){
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder,  UserQuestionTitleListInfo recommendQuestBean) {
        holder.setText(R.id.tev_questionname,recommendQuestBean.getName());
        if ("1".equals(type)){
            holder.setText(R.id.tev_item_name1,"试题总数："+recommendQuestBean.getTotalNum());
            holder.setText(R.id.tev_item_name2,"上次完成："+recommendQuestBean.getLastNum());
            // Checks the rate's string form for a minus sign, so any negative rate such as -1
            // shows as 0%, while 85 shows as 85%.
            if (String.valueOf(recommendQuestBean.getRightRate()).contains("-")){
                holder.setText(R.id.tev_item_name3,"正确率：0%");
            }else {
                holder.setText(R.id.tev_item_name3,"正确率："+recommendQuestBean.getRightRate()+"%");
            }
            holder.getView(R.id.tev_lookworing).setVisibility(View.GONE);
        }else if ("2".equals(type)){
            holder.setText(R.id.tev_item_name1,"总分："+recommendQuestBean.getTotalScore()+"分");
            holder.setText(R.id.tev_item_name2,"上次得分："+recommendQuestBean.getLastScore()+"分");
            // The used time is divided by 60 before the minutes suffix is added.
            holder.setText(R.id.tev_item_name3,"上次用时："+recommendQuestBean.getUseTime()/60+"分钟");
            holder.getView(R.id.tev_lookworing).setVisibility(View.GONE);
            holder.addOnClickListener(R.id.tev_lookworing);
        }

    }
}
