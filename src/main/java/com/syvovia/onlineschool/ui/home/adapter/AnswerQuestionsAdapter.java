/*
 * Binds each question row: its text and time, a delete button reported as a child click, and a
 * nested list of answers filled by TeacherAnswerQuestionsAdapter. The answers header appears only
 * when the answer list has at least one entry.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.FindUserClassQuestion;

/*
 * @description : 问答
 */
public class AnswerQuestionsAdapter extends BaseQuickAdapter<FindUserClassQuestion.DataBean, BaseViewHolder> {

    public AnswerQuestionsAdapter() {
        super(R.layout.item_answer_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserClassQuestion.DataBean item) {
        helper.setText(R.id.tv_content,item.getQuestionContent());
        helper.setText(R.id.tv_time,item.getQuestionTime());
        helper.addOnClickListener(R.id.tv_delete);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Vertical scrolling is turned off on the nested list so that swipes go to the outer list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous item's answers.
        TeacherAnswerQuestionsAdapter adapter = new TeacherAnswerQuestionsAdapter();
        recyclerView.setAdapter(adapter);
        helper.setVisible(R.id.tv_answer,item.getAnswerList().size() > 0);
        adapter.setNewData(item.getAnswerList());
    }
}
