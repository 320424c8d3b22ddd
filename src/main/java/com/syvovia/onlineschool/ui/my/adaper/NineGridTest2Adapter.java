/*
 * Binds feedback records: type, contact and description text, a nested list of official replies,
 * and up to six question images shown in one of two grid layouts. The grid chosen depends on
 * whether ActivityUtils.isPad reports the stored Activity as a tablet.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.FeedbackRecordInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.widget.NineGridTestLayout;
import com.syvovia.onlineschool.widget.NineGridTestLayout4;

import java.util.ArrayList;
import java.util.List;

public class NineGridTest2Adapter extends BaseQuickAdapter<FeedbackRecordInfo, BaseViewHolder> {

    Activity activity;

    public NineGridTest2Adapter(Activity activity, int layoutResId, @Nullable List<FeedbackRecordInfo> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackRecordInfo item) {
        List<String> list = new ArrayList<>();
        NineGridTestLayout nineGridTestLayout = holder.getView(R.id.layout_nine_grid);
        // Both grids get the item's isShowAll flag although only one receives images, so they
        // match whichever one is filled.
        nineGridTestLayout.setIsShowAll(item.isShowAll);

        NineGridTestLayout4 nineGridTestLayout4 = holder.getView(R.id.layout_nine_grid4);
        nineGridTestLayout4.setIsShowAll(item.isShowAll);

        holder.setText(R.id.tev_questiontype, item.getFeedbackType());
        holder.setText(R.id.tev_phonenumber, item.getContactInfo());
        holder.setText(R.id.tev_problemdescription, item.getQuestionContent());
        RecyclerView recy_officialreply = holder.getView(R.id.my_recyclerviewreply);
        recy_officialreply.setTag(holder.getLayoutPosition());
        // A new layout manager and a new OfficialReplyAdapter are attached on every bind, so a
        // recycled row never shows the replies of the item it held before.
        recy_officialreply.setLayoutManager(new LinearLayoutManager(mContext));
        // The reply header and divider are hidden when the answer list is empty, while the nested
        // adapter is still set with that list.
        if (Validate.isNotEmpty(item.getAnswerList())){
            holder.getView(R.id.lay_huifu).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.lay_huifu).setVisibility(View.GONE);
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }
        recy_officialreply.setAdapter(new OfficialReplyAdapter(R.layout.item_officialreply,item.getAnswerList()));

        // Images are collected in slot order 1 to 6, skipping empty slots, so filled slots 1 and 3
        // give a two-image list with no gap.
        if (!Validate.isEmpty(item.getQuestionImg1())) {
            list.add(item.getQuestionImg1());
        }
        if (!Validate.isEmpty(item.getQuestionImg2())) {
            list.add(item.getQuestionImg2());
        }
        if (!Validate.isEmpty(item.getQuestionImg3())) {
            list.add(item.getQuestionImg3());
        }

        if (!Validate.isEmpty(item.getQuestionImg4())) {
            list.add(item.getQuestionImg4());
        }

        if (!Validate.isEmpty(item.getQuestionImg5())) {
            list.add(item.getQuestionImg5());
        }

        if (!Validate.isEmpty(item.getQuestionImg6())) {
            list.add(item.getQuestionImg6());
        }
        if (ActivityUtils.isPad(activity)) {
            nineGridTestLayout4.setUrlList(list);
        } else {
            nineGridTestLayout.setUrlList(list);
        }
    }
}
