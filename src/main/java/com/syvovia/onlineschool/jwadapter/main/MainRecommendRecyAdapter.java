/*
 * Fills each recommended course card with its cover image, its name, the original price struck
 * through, the current price and a course-type badge. The badge is chosen from getClassParentType
 * and, for type 1, from getLiveAndRecord.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengOfficeClassPage;

import java.util.List;

public class MainRecommendRecyAdapter extends BaseQuickAdapter<KeChengOfficeClassPage.DataBean.ListBean, BaseViewHolder> {

    public MainRecommendRecyAdapter(int layoutResId, @Nullable List<KeChengOfficeClassPage.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, KeChengOfficeClassPage.DataBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.img_courseicon);
        GlideUtils.loadIMG1(mContext, imageView, item.getAppHomePicUrl());
        holder.setText(R.id.tev_text1, item.getClassName());
        TextView tv_original_price = holder.getView(R.id.tv_original_price);
        // Strike-through is added to the paint's existing flag set.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //中间横线
        tv_original_price.setText("\uffe5"+item.getSaleOriginalPrice());
        // The current price is set as returned, with no prefix, unlike the original price above
        // it.
        holder.setText(R.id.tv_price, item.getSalePresentPrice());
        // String.valueOf lets the check work whether the field holds a number or a string. Type 1
        // picks its badge from getLiveAndRecord 1 or 2. Other values leave the background cleared.
        holder.setBackgroundRes(R.id.tev_course_type, 0);
        // Clearing the background before this chain matters for recycled views: without it, a row
        // with an unmatched type would keep the previous row's badge. Type 0 gets luboicon
        // whatever getLiveAndRecord holds.
        if ("0".equals(String.valueOf(item.getClassParentType()))) {
            holder.setBackgroundRes(R.id.tev_course_type, R.drawable.luboicon);
        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {
            // With type 1 and a getLiveAndRecord of 3, for example, neither branch matches and the
            // badge stays empty.
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {
                holder.setBackgroundRes(R.id.tev_course_type, R.drawable.zhiboicon);
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                holder.setBackgroundRes(R.id.tev_course_type, R.drawable.zhiboluboicon);
            }
        }

    }


}
