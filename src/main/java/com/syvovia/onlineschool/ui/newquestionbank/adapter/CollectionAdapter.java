/*
 * Fills each row of a list of question-type entries with the type name, a total-count line built
 * from the question number, and an analysis link. The link is always shown and the second and
 * third detail labels are always hidden. The adapter base class calls convert once for each item
 * it binds.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.QuestionTypeNameBean;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<QuestionTypeNameBean, BaseViewHolder> {


    public CollectionAdapter(int layoutResId, @Nullable List<QuestionTypeNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionTypeNameBean mode) {
        holder.setText(R.id.tev_questionname, mode.getQuestionTypeName());
        holder.setText(R.id.tev_item_name1, "总题数：" + mode.getQuestionNum());
        holder.setText(R.id.tev_lookworing, "查看解析");
        // Visibility is set on every bind, so a recycled row never keeps another visibility state
        // for these ids.
        holder.getView(R.id.tev_lookworing).setVisibility(View.VISIBLE);
        holder.getView(R.id.tev_item_name2).setVisibility(View.GONE);
        holder.getView(R.id.tev_item_name3).setVisibility(View.GONE);
    }
}
