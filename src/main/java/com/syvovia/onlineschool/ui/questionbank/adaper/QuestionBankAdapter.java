/*
 * Fills each item_question_bank row with the bank's name and wires its sign-up button.
 */
package com.syvovia.onlineschool.ui.questionbank.adaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.questionbank.model.FindQuestionParentPage;

/**
 * 题库列表：题库名称和报名按钮（tv_sign_up 交给 QuestionBankFragment 处理）。
 */
public class QuestionBankAdapter extends BaseQuickAdapter<FindQuestionParentPage.DataBean, BaseViewHolder> {
    public QuestionBankAdapter() {
        super(R.layout.item_question_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindQuestionParentPage.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Routes taps on tv_sign_up to the child-click listener set on this adapter, not to its
        // row click.
        helper.addOnClickListener(R.id.tv_sign_up);
    }
}
