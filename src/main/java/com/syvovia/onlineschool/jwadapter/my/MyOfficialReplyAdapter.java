/*
 * Binds feedback answer beans to rows of a caller-chosen layout, writing each answer's text into a
 * single view.
 */
package com.syvovia.onlineschool.jwadapter.my;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyFeedbacordInfo;

import java.util.List;

/**
 * 反馈
 */
public class MyOfficialReplyAdapter extends BaseQuickAdapter<MyFeedbacordInfo.AnswerListBean, BaseViewHolder> {
    /**
     * Shows one official answer per row. The caller supplies the layout, which must contain
     * tev_officialreply.
     */
    public MyOfficialReplyAdapter(int layoutResId, @Nullable List<MyFeedbacordInfo.AnswerListBean> data) {
        // The list may be null per the annotation, so rows can be supplied after construction.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedbacordInfo.AnswerListBean item) {
        // Only the answer text is bound; no click targets are registered on the row.
        helper.setText(R.id.tev_officialreply, item.getQuestionAnswer());
    }
}
