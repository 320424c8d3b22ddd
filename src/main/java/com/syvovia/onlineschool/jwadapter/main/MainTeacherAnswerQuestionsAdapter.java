/*
 * Lists answers for a question, with each row showing only the getQuestionAnswer text in
 * tv_content. The layout is fixed in the constructor, and no clicks are registered here.
 */
package com.syvovia.onlineschool.jwadapter.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserClassQuestion;

public class MainTeacherAnswerQuestionsAdapter extends BaseQuickAdapter<MainFindUserClassQuestion.DataBean.AnswerListBean, BaseViewHolder> {
    public MainTeacherAnswerQuestionsAdapter() {
        super(R.layout.item_teacher_answer_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFindUserClassQuestion.DataBean.AnswerListBean item) {
        helper.setText(R.id.tv_content,item.getQuestionAnswer());

    }
}
