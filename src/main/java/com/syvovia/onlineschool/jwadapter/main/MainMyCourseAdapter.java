/*
 * Binds one purchased course card: the cover image, the overall progress bar and percent, the end
 * time, the optional rel_havexy block, a resume-study line and three learning-report lines. Clicks
 * on rel_havexy and on the tev_xxbg id are registered for the adapter's child click listener.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserClassList;

public class MainMyCourseAdapter extends BaseQuickAdapter<MainFindUserClassList.DataBean, BaseViewHolder> {
    public MainMyCourseAdapter() {
        super(R.layout.item_my_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFindUserClassList.DataBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.image_pic);
        GlideUtils.loadRoundIMG(mContext, simpleDraweeView, item.getAppHomePicUrl(), 6);
        ProgressBar progressBar = helper.getView(R.id.progressBarHorizontal);
        // A NumberFormatException here is printed and skipped, leaving the bar at whatever value
        // the recycled view last had.
        try {
            progressBar.setProgress(item.getTotalLearnRate());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_name, item.getClassName());
        helper.setText(R.id.tv_progress_content, item.getTotalLearnRate() + "%");
        AppCompatTextView textView = helper.getView(R.id.tv_time);
        // Only the first 10 characters are shown, so a 19-character value keeps characters 0 to 9.
        if (item.getEndTime().length() > 10) {
            textView.setText(item.getEndTime().substring(0, 10));
        } else {
            textView.setText(item.getEndTime());
        }
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // The text then shrinks uniformly from 13 sp down to 8 sp, in 1 sp steps, to fit the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 8, 13, 1, TypedValue.COMPLEX_UNIT_SP);
        // rel_havexy is hidden whenever Const.isShow is false; otherwise it shows only when
        // getIsSign is 0.
        if (!Const.isShow) {
            helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
        } else {
            if (item.getIsSign() == 0) {
                helper.getView(R.id.rel_havexy).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
            }
        }

        // The resume line needs both a current video id and a non-empty current classify object.
        // If either is empty the line is hidden; otherwise it shows the package name from the
        // classify object.
        if (Validate.isEmpty(item.getCurrentLearningVideoId())) {
            helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
        } else if (Validate.isEmptyOrStrEmpty(item.getCurrentClassifyId())) {
            helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rel_tostudy).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_muluname, "上次学到：" + item.getCurrentClassifyId().getVideoPackageName());
        }

        TextView tev_lbjd = helper.getView(R.id.tev_lbjd);
        TextView tev_lbywc = helper.getView(R.id.tev_lbywc);
        TextView tev_xxbg = helper.getView(R.id.tev_xxzsc);

        // Each report line pairs a grey label with a dark value through font tags, and the
        // finished-video line reads as done over total, such as 3/10.
        tev_lbjd.setText(Html.fromHtml("<font color='#9EA7B5'>录播学习进度：</font><font color='#32363D'>" + item.getLearningReport().getVideoLearnRate() + "%</font>"));
        tev_lbywc.setText(Html.fromHtml("<font color='#9EA7B5'>录播已学完：</font><font color='#32363D'>" + item.getLearningReport().getVideoNumber() + "/" + item.getLearningReport().getVideoTotalNumber() + "</font>"));
        tev_xxbg.setText(Html.fromHtml("<font color='#9EA7B5'>学习总时长：</font><font color='#32363D'>" + item.getLearningReport().getVideoTotalLength() + "小时</font>"));

        helper.addOnClickListener(R.id.rel_havexy);
        helper.addOnClickListener(R.id.tev_xxbg);
    }
}
