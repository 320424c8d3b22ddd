/*
 * Shows each question's content and time and reports taps on tv_delete through the adapter's
 * child-click mechanism. The question's answers are rendered in a nested RecyclerView backed by a
 * MainTeacherAnswerQuestionsAdapter.
 */
package com.syvovia.onlineschool.jwadapter.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserClassQuestion;

public class MainAnswerQuestionsAdapter extends BaseQuickAdapter<MainFindUserClassQuestion.DataBean, BaseViewHolder> {
    public MainAnswerQuestionsAdapter() {
        super(R.layout.item_answer_questions);
    }


    @Override
    protected void convert(BaseViewHolder helper, MainFindUserClassQuestion.DataBean item) {
        helper.setText(R.id.tv_content,item.getQuestionContent());
        helper.setText(R.id.tv_time,item.getQuestionTime());
        helper.addOnClickListener(R.id.tv_delete);
        RecyclerView recyclerView=  helper.getView(R.id.recyclerView);
        // Vertical scrolling is turned off so the nested list does not scroll on its own inside
        // the outer list. A new layout manager and a new adapter are built on every bind.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        MainTeacherAnswerQuestionsAdapter adapter= new MainTeacherAnswerQuestionsAdapter();
        recyclerView.setAdapter(adapter);
        // The answer label is shown only when the question has at least one answer.
        helper.setVisible(R.id.tv_answer,item.getAnswerList().size() > 0);
        adapter.setNewData(item.getAnswerList());
    }
}
