/*
 * Binds recommended course entries into a row layout supplied by the caller: the cover image, the
 * class name, a struck-through original price, the current price and a course-type tag. The tag
 * depends on classParentType and, for type 1, on liveAndRecord.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindOfficeClassPage;

import java.util.List;

public class RecommendRecyAdapter extends BaseQuickAdapter<FindOfficeClassPage.DataBean.ListBean, BaseViewHolder> {
    /**
     * The layout id and the initial list both come from the caller, so this binding works with any
     * layout that has these view ids.
     */
    public RecommendRecyAdapter(int layoutResId, @Nullable List<FindOfficeClassPage.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOfficeClassPage.DataBean.ListBean item) {
        ImageView img_course_icon = helper.getView(R.id.img_courseicon);
        GlideUtils.loadIMG1(mContext, img_course_icon, item.getAppHomePicUrl());
        helper.setText(R.id.tev_text1, item.getClassName());
        //设置原价的删除线
        TextView tv_original_price= helper.getView(R.id.tv_original_price);
        // Strike-through is added to the existing paint flags. It runs on every bind, so
        // recycled views end up with the same flags.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price gets a ￥ prefix, while the current price below is set as given.
        tv_original_price.setText("￥" + item.getSaleOriginalPrice());
        helper.setText(R.id.tv_price, item.getSalePresentPrice());

        //直播回播
        if ("0".equals(String.valueOf(item.getClassParentType()))) {
            // String.valueOf lets these comparisons work whatever type the getter returns. Type 0
            // hides the tag and clears its text.
            helper.getView(R.id.tev_course_type).setVisibility(View.GONE);
            helper.setText(R.id.tev_course_type, "");
        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {
            // Type 1 shows the tag: a liveAndRecord of 1 labels it live only, and 2 labels it live
            // plus recorded.
            helper.getView(R.id.tev_course_type).setVisibility(View.VISIBLE);
            //直播回播 1:直播 2:直播+录播
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播");
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播+录播");
            }
        }
    }
}
