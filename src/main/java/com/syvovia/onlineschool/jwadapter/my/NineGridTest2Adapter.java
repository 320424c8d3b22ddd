/*
 * Binds one feedback record per row. It fills in the feedback type, the contact and the question
 * text, builds a nested list of official replies, and shows up to six question images in an image
 * grid layout. Both grid layouts receive the item's isShowAll flag, but only the one that matches
 * the device, pad or phone, receives the image list. The reply area and its divider line are
 * visible only when the answer list is non-empty.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyFeedbacordInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwwidget.NineGridTestLayout;
import com.syvovia.onlineschool.jwwidget.NineGridTestLayout4;

import java.util.ArrayList;
import java.util.List;

public class NineGridTest2Adapter extends BaseQuickAdapter<MyFeedbacordInfo, BaseViewHolder> {

    /**
     * Used only to choose between the pad and phone grids.
     */
    Activity activity;


    public NineGridTest2Adapter(Activity activity, int layoutResId, @Nullable List<MyFeedbacordInfo> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFeedbacordInfo item) {
        List<String> photoList = new ArrayList<>();
        //手机端
        NineGridTestLayout layoutNineGridLayout = holder.getView(R.id.layout_nine_grid);
        layoutNineGridLayout.setIsShowAll(item.isShowAll);

        //平板端
        NineGridTestLayout4 layoutNineGridLayout4 = holder.getView(R.id.layout_nine_grid4);
        layoutNineGridLayout4.setIsShowAll(item.isShowAll);


        holder.setText(R.id.tev_questiontype, item.getFeedbackType())
                .setText(R.id.tev_phonenumber, item.getContactInfo())
                .setText(R.id.tev_problemdescription, item.getQuestionContent());
        RecyclerView recyclerView = holder.getView(R.id.my_recyclerviewreply);
        // Tags the nested list with this row's layout position. A new LinearLayoutManager and a
        // new MyOfficialReplyAdapter are created on every bind, so the nested list is rebuilt each
        // time the row is bound.
        recyclerView.setTag(holder.getLayoutPosition());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (Validate.isNotEmpty(item.getAnswerList())) {
            holder.getView(R.id.lay_huifu).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.lay_huifu).setVisibility(View.GONE);
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }

        // Set even when the answer list is empty; in that case the enclosing reply area is already
        // hidden.
        MyOfficialReplyAdapter myFeedAdapter1 = new MyOfficialReplyAdapter(R.layout.item_officialreply, item.getAnswerList());
        recyclerView.setAdapter(myFeedAdapter1);


        // Keeps images in slot order 1 to 6 and skips empty slots, so if only slots 2 and 5 are
        // filled, the grid gets a two-element list in that order.
        if (!Validate.isEmpty(item.getQuestionImg1())) {
            photoList.add(item.getQuestionImg1());
        }
        if (!Validate.isEmpty(item.getQuestionImg2())) {
            photoList.add(item.getQuestionImg2());
        }
        if (!Validate.isEmpty(item.getQuestionImg3())) {
            photoList.add(item.getQuestionImg3());
        }
        if (!Validate.isEmpty(item.getQuestionImg4())) {
            photoList.add(item.getQuestionImg4());
        }
        if (!Validate.isEmpty(item.getQuestionImg5())) {
            photoList.add(item.getQuestionImg5());
        }
        if (!Validate.isEmpty(item.getQuestionImg6())) {
            photoList.add(item.getQuestionImg6());
        }
        if (ActivityUtils.isPad(activity)) {
            layoutNineGridLayout4.setUrlList(photoList);
        } else {
            layoutNineGridLayout.setUrlList(photoList);
        }


    }
}
