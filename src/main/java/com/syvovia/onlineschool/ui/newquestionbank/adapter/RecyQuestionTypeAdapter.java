/*
 * Shows question types, each with an icon loaded from the type's image address and the type's
 * name. The image helper gets a colour resource along with the address. Rows carry no selection
 * state or click handling of their own.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;

import java.util.List;

public class RecyQuestionTypeAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListQuestionTypeBean, BaseViewHolder> {


    public RecyQuestionTypeAdapter(int layoutResId, @Nullable List<FindTwoClassifyList.DataBean.ListQuestionTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindTwoClassifyList.DataBean.ListQuestionTypeBean bean) {
        ImageView imageView = holder.getView(R.id.img_qticon);
        GlideUtils.loadIMG(mContext, imageView, bean.getQuestionTypeIcon(), R.color.color_f8f8f8);
        holder.setText(R.id.tv_type, bean.getQuestionTypeName());
    }
}
