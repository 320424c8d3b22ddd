/*
 * Binds each live-class entry of a user's course list: name, cover, live status, learning
 * progress, validity dates, and optional sign and resume rows. Progress lines are built from the
 * item's getLearningReport figures with HTML font tags, so getLearningReport must not be null, and
 * the recorded-lesson block depends on getLiveAndRecord. Taps on the report, resume and sign views
 * are not handled here; they are registered as child clicks for the adapter's owner.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.global.Const;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.TimeUtil;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.FindOfficeLivePageList;

import java.util.List;

public class MyLiveListAdapter extends BaseQuickAdapter<FindOfficeLivePageList.DataBean.DatasBean, BaseViewHolder> {

    public MyLiveListAdapter(int layoutResId, @Nullable List<FindOfficeLivePageList.DataBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOfficeLivePageList.DataBean.DatasBean item) {

        helper.setText(R.id.tev_livename, item.getClassName());
        ImageView img_liveicon = helper.getView(R.id.img_liveicon);
        ImageView img_gif = helper.getView(R.id.img_gif);
        GlideUtils.loadRoundIMG(mContext, img_liveicon, item.getAppHomePicUrl(), 0);

        LinearLayout lay_lb = helper.getView(R.id.lay_lb);
        TextView tev_sale = helper.getView(R.id.tev_sale);
        TextView tev_zbjd = helper.getView(R.id.tev_zbjd);
        TextView tev_zbywc = helper.getView(R.id.tev_zbywc);
        TextView tev_lbjd = helper.getView(R.id.tev_lbjd);
        TextView tev_lbywc = helper.getView(R.id.tev_lbywc);
        TextView tev_xxzsc = helper.getView(R.id.tev_xxzsc);

        // An isLiving value of 0 marks the class as live: the status text takes the live colour
        // and the video drawable is loaded into img_gif; any other value hides img_gif.
        if (item.getIsLiving() == 0) {
            helper.setText(R.id.tev_sale, "正在直播");
            helper.setTextColor(R.id.tev_sale, mContext.getResources().getColor(R.color.color_36C1AD));

            Glide.with(mContext).load(R.drawable.video).into(img_gif);
            img_gif.setVisibility(View.VISIBLE);
        } else {
            img_gif.setVisibility(View.GONE);
            helper.setTextColor(R.id.tev_sale, mContext.getResources().getColor(R.color.color_333333));
            if (Validate.isEmpty(item.getLiveTime())) {
                helper.setText(R.id.tev_sale, "暂无直播");
            } else {
                tev_sale.setCompoundDrawablePadding(4);
                String data = "";
                try {
                    // The live time is parsed to a timestamp and reformatted as "MM.dd HH:mm"; a
                    // parse failure is swallowed and leaves the text empty rather than showing the
                    // raw value.
                    data = TimeUtil.stampToDate2(String.valueOf(TimeUtil.dateToStamp(item.getLiveTime())),"MM.dd HH:mm");
                } catch (Exception e) {

                }
                tev_sale.setText(data);
            }
        }
        // Html.fromHtml turns the two font tags into a grey label followed by a darker value; a
        // report rate of 45 renders as "45%".
        tev_zbjd.setText(Html.fromHtml("<font color='#9EA7B5'>直播学习进度：</font><font color='#32363D'>" + item.getLearningReport().getVideoLiveLearnRate() + "%</font>"));
        tev_zbywc.setText(Html.fromHtml("<font color='#9EA7B5'>直播已完成：</font><font color='#32363D'>" + item.getLearningReport().getVideoLiveNumber() + "/" + item.getLearningReport().getVideoLiveTotalNumber() + "</font>"));
        tev_xxzsc.setText(Html.fromHtml("<font color='#9EA7B5'>学习总时长：</font><font color='#32363D'>" + item.getLearningReport().getVideoTotalLength() + "小时</font>"));


        // A value of 1 hides the recorded-progress block and uses one type badge, 2 shows it with
        // the other badge; any other value changes neither view.
        if (item.getLiveAndRecord() == 1) {
            lay_lb.setVisibility(View.GONE);
            helper.getView(R.id.tev_course_type).setBackgroundResource(R.drawable.mylivelist_typeicon1);
        } else if (item.getLiveAndRecord() == 2) {
            lay_lb.setVisibility(View.VISIBLE);
            tev_lbjd.setText(Html.fromHtml("<font color='#9EA7B5'>录播学习进度：</font><font color='#32363D'>" + item.getLearningReport().getVideoLearnRate() + "%</font>"));
            tev_lbywc.setText(Html.fromHtml("<font color='#9EA7B5'>录播已学完：</font><font color='#32363D'>" + item.getLearningReport().getVideoNumber() + "/" + item.getLearningReport().getVideoTotalNumber() + "</font>"));
            helper.getView(R.id.tev_course_type).setBackgroundResource(R.drawable.mylivelist_typeicon);
        }


        // Only the first 10 characters are kept, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". An
        // empty value clears the text.
        if (!Validate.isEmpty(item.getValidTimeYMD())) {
            helper.setText(R.id.tev_validtime, item.getValidTimeYMD().length()>10?item.getValidTimeYMD().substring(0,10):item.getValidTimeYMD());
        } else {
            helper.setText(R.id.tev_validtime, "");
        }
        if (!Validate.isEmpty(item.getLiveValidTime())) {
            helper.setText(R.id.tev_livevalidtime, item.getLiveValidTime().length()>10?item.getLiveValidTime().substring(0,10):item.getLiveValidTime());

        } else {
            helper.setText(R.id.tev_livevalidtime, "");
        }
        AppCompatTextView t1 = helper.getView(R.id.tev_livevalidtime);
        // Both date views auto-size uniformly between 8 and 13 sp in 1 sp steps, so a long date
        // shrinks to fit its bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(t1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(t1, 8, 13, 1, TypedValue.COMPLEX_UNIT_SP);

        AppCompatTextView t2 = helper.getView(R.id.tev_validtime);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(t2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(t2, 8, 13, 1, TypedValue.COMPLEX_UNIT_SP);

        // When Const.isShow is false the sign row is hidden and the resume row is not touched at
        // all.
        if (!Const.isShow) {
            helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
        } else {
            // A getIsSign value of 0 shows the rel_havexy row; any other value hides it.
            if (item.getIsSign()==0) {
                helper.getView(R.id.rel_havexy).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
            }

            // The resume row is shown only when a current video id is set, the classify object is
            // present, and its package name is non-empty and does not contain "null".
            if (Validate.isEmpty(item.getCurrentLearningVideoId())) {
                helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
            } else {
                if (!Validate.isEmptyOrStrEmpty(item.getCurrentClassifyId())) {
                    if (Validate.isEmpty(item.getCurrentClassifyId().getVideoPackageName())) {
                        helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
                    } else {
                        if (item.getCurrentClassifyId().getVideoPackageName().contains("null")) {
                            helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.rel_tostudy).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tev_muluname, "上次学习：" + item.getCurrentClassifyId().getVideoPackageName());
                        }
                    }

                } else {
                    helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
                }
            }
        }

        // These register the views for the base adapter's item-child click callback, so the
        // listener set on the adapter receives the tap with this row's position.
        helper.addOnClickListener(R.id.tev_xxbg);
        helper.addOnClickListener(R.id.rel_tostudy);
        helper.addOnClickListener(R.id.rel_havexy);

    }
}
