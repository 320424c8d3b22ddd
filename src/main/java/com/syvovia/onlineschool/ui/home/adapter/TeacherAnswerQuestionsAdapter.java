/*
 * Binds each answer in a class question's answer list into item_teacher_answer_questions, showing
 * only the answer text in tv_content.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.FindUserClassQuestion;

public class TeacherAnswerQuestionsAdapter extends BaseQuickAdapter<FindUserClassQuestion.DataBean.AnswerListBean, BaseViewHolder> {
    /**
     * The layout is fixed here, so callers construct the adapter with no arguments and supply the
     * data afterwards.
     */
    public TeacherAnswerQuestionsAdapter() {
        super(R.layout.item_teacher_answer_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserClassQuestion.DataBean.AnswerListBean item) {
        helper.setText(R.id.tv_content, item.getQuestionAnswer());
    }

}
