/*
 * Shows each question bank the user owns with its name and an expiry line built from a fixed
 * prefix followed by the raw end time; taps on tv_study go to the adapter's child click listener.
 */
package com.syvovia.onlineschool.jwadapter.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserQuestionList;

public class MainMyQuestionBankAdapter extends BaseQuickAdapter<MainFindUserQuestionList.DataBean, BaseViewHolder> {
    public MainMyQuestionBankAdapter() {
        super(R.layout.item_my_question_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFindUserQuestionList.DataBean item) {
        helper.addOnClickListener(R.id.tv_study);
        helper.setText(R.id.tv_name,item.getQuestionName());
        helper.setText(R.id.tv_time,"有效期"+item.getEndTime());
    }
}
