/*
 * Binds each question-bank entry into item_my_question_bank, showing its name and end time, and
 * registers tv_study as a child click for the host screen.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.FindUserQuestionList;

public class MyQuestionBankAdapter
        extends BaseQuickAdapter<FindUserQuestionList.DataBean, BaseViewHolder> {
    public MyQuestionBankAdapter() {
        super(R.layout.item_my_question_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserQuestionList.DataBean item) {
        helper.addOnClickListener(R.id.tv_study);
        helper.setText(R.id.tv_name, item.getQuestionName());
        // The 有效期 (validity) label is joined to the end time with no separator.
        helper.setText(R.id.tv_time, "有效期" + item.getEndTime());
    }
}
