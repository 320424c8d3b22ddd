/*
 * Binds each official answer from a feedback record to a list row and sets only the answer text in
 * tev_officialreply. The row layout and the answer list come from whoever constructs the adapter.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.FeedbackRecordInfo;

import java.util.List;

public class OfficialReplyAdapter   extends BaseQuickAdapter<FeedbackRecordInfo.AnswerListBean, BaseViewHolder> {

    public OfficialReplyAdapter(int layoutResId, @Nullable List<FeedbackRecordInfo.AnswerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordInfo.AnswerListBean item) {
        helper.setText(R.id.tev_officialreply, item.getQuestionAnswer());
    }
}
