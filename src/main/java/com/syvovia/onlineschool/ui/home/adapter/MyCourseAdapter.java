/*
 * Binds each enrolled-course record into the item_my_course row: its cover, name, progress,
 * validity end date and recorded-lesson learning report. An agreement row and a resume row are
 * shown or hidden for each item. Taps on the agreement row and on tev_xxbg are registered as child
 * clicks, so the host screen handles them through the adapter's item-child click listener.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evletor.library.global.Const;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.FindUserClassList;

public class MyCourseAdapter extends BaseQuickAdapter<FindUserClassList.DataBean, BaseViewHolder> {
    public MyCourseAdapter() {
        super(R.layout.item_my_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserClassList.DataBean item) {
        SimpleDraweeView image = helper.getView(R.id.image_pic);
        // The cover is loaded through GlideUtils with a corner radius of 6.
        GlideUtils.loadRoundIMG(mContext, image, item.getAppHomePicUrl(), 6);
        ProgressBar progressBarHorizontal = helper.getView(R.id.progressBarHorizontal);
        try {
            progressBarHorizontal.setProgress(item.getTotalLearnRate());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_name, item.getClassName());
        helper.setText(R.id.tv_progress_content, item.getTotalLearnRate() + "%");
        TextView tv_time = helper.getView(R.id.tv_time);
        // The label and the value are colored separately with HTML font spans. An end time longer
        // than 10 characters is cut to its first 10, so a 19-character date-time keeps only its
        // leading 10; shorter values are shown whole.
        tv_time.setText(Html.fromHtml("<font color='#9EA7B5'>" + "课程有效期：" + "</font>"
                + "<font color='#32363D'>" + (item.getEndTime().length() > 10 ? item.getEndTime().substring(0, 10) : item.getEndTime()) + "</font>"));

        // Visibility is set in every branch because rows are recycled, and a row bound earlier as
        // visible would otherwise keep that state. The agreement row is hidden whenever
        // Const.isShow is false, and otherwise shown only when getIsSign() is 0.
        if (!Const.isShow) {//隐藏协议
            helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
        } else {
            //显示协议
            if (item.getIsSign() == 0) {
                helper.getView(R.id.rel_havexy).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
            }
        }

        //上次学习
        if (Validate.isEmpty(item.getCurrentLearningVideoId())) {
            helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
        } else {//学习的视频项目为空
            // The row is hidden unless both the current video id and the current classify object
            // are present, and getVideoPackageName() is read only after both checks pass.
            if (Validate.isEmptyOrStrEmpty(item.getCurrentClassifyId())) {
                helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rel_tostudy).setVisibility(View.VISIBLE);
                helper.setText(R.id.tev_muluname, "上次学到：" + item.getCurrentClassifyId().getVideoPackageName());
            }

        }

        TextView tevlbjd = helper.getView(R.id.tev_lbjd);
        TextView tevywc = helper.getView(R.id.tev_lbywc);
        TextView tevxxzsc = helper.getView(R.id.tev_xxzsc);
        // Each report line pairs a label span with a value span. For example, videoNumber 3 and
        // videoTotalNumber 10 render as 3/10, and the total length gets the 小时 (hours) suffix.
        tevlbjd.setText(Html.fromHtml("<font color='#9EA7B5'>" + "录播学习进度：" + "</font>"
                + "<font color='#32363D'>" + item.getLearningReport().getVideoLearnRate() + "%" + "</font>"));
        tevywc.setText(Html.fromHtml("<font color='#9EA7B5'>" + "录播已学完：" + "</font>"
                + "<font color='#32363D'>" + item.getLearningReport().getVideoNumber() + "/" + item.getLearningReport().getVideoTotalNumber() + "</font>"));           //录播已学完
        tevxxzsc.setText(Html.fromHtml("<font color='#9EA7B5'>" + "学习总时长：" + "</font>"
                + "<font color='#32363D'>" + item.getLearningReport().getVideoTotalLength() + "小时" + "</font>"));//总时长

        helper.addOnClickListener(R.id.rel_havexy);
        helper.addOnClickListener(R.id.tev_xxbg);
    }
}
