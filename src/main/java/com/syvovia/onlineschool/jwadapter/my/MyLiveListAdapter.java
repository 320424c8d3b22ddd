/*
 * Binds one course card per class: name, rounded cover image, live status, learning progress,
 * validity dates, a signing prompt and a "last studied" prompt. The layout is chosen first by
 * getClassParentType, where 0 shows the recorded-course block and 1 the live block.
 * getLiveAndRecord equal to 2 then overrides that choice to show both. Taps on three child views
 * are only registered here and are reported through the base adapter's child-click listener.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.TimeUtil;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MyLiveListAdapter extends BaseQuickAdapter<MainFindOfficeLivePageList.DataBean.DatasBean, BaseViewHolder> {
    public MyLiveListAdapter(int layoutResId, @Nullable List<MainFindOfficeLivePageList.DataBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFindOfficeLivePageList.DataBean.DatasBean item) {
        helper.setText(R.id.tev_livename, item.getClassName());
        final ImageView image = helper.getView(R.id.img_liveicon);

        // When the stored boolean "issh" is true, the rel_ssss section is hidden.
        if(UserConfig.getBoolean("issh", false)){
            helper.getView(R.id.rel_ssss).setVisibility(View.GONE);
        }

        GifImageView video = helper.getView(R.id.fragment_gif_local);
        GlideUtils.loadRoundIMG(this.mContext, image, item.getAppHomePicUrl(), 0);
        LinearLayout lay_lb = helper.getView(R.id.lay_lb);
        TextView tev_sale = helper.getView(R.id.tev_sale);
        TextView tev_zbjd = helper.getView(R.id.tev_zbjd);
        TextView tev_zbywc = helper.getView(R.id.tev_zbywc);
        TextView tev_lbjd = helper.getView(R.id.tev_lbjd);
        TextView tev_lbywc = helper.getView(R.id.tev_lbywc);
        TextView tev_xxzsc = helper.getView(R.id.tev_xxzsc);

        // The live status line is filled for every parent type except 0. getIsLiving equal to 0
        // means live now, shown as "正在直播" with the live icon.
        if(item.getClassParentType() != 0){
            if (item.getIsLiving() == 0) {
                helper.setText(R.id.tev_sale, "正在直播");
                helper.setTextColor(R.id.tev_sale, this.mContext.getResources().getColor(R.color.color_F56951));
                //直播icon
                video.setImageResource(R.drawable.video);
            } else {
                helper.setTextColor(R.id.tev_sale, this.mContext.getResources().getColor(R.color.color_333333));
                // An empty live time shows "暂无直播". Otherwise the time is converted to a stamp and
                // back in "MM.dd HH:mm" form. A parse failure leaves format as "", so the line
                // goes blank instead of throwing.
                if (Validate.isEmpty(item.getLiveTime())) {
                    helper.setText(R.id.tev_sale, "暂无直播");
                } else {
                    tev_sale.setCompoundDrawablePadding(4);
                    String format = "";
                    try {
                        format = TimeUtil.stampToDate2(String.valueOf(TimeUtil.dateToStamp(item.getLiveTime())), "MM.dd HH:mm");
                    } catch (Exception e) {

                    }

                    tev_sale.setText(format);

                    AppCompatTextView sale = helper.getView(R.id.tev_sale);
                    // The label auto-sizes between 8 and 13 sp in 1 sp steps so that a long time
                    // string fits.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(sale, AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(sale, 8, 13, 1, TypedValue.COMPLEX_UNIT_SP);
                }
            }
        }

        // The live progress lines are set for every card as HTML, with a grey label and a dark
        // value; getLearningReport must not be null. For example, a rate of 35 renders
        // "直播学习进度：35%".
        tev_zbjd.setText(Html.fromHtml("<font color='#9EA7B5'>直播学习进度："+"</font>"+ "<font color='#32363D'>"+item.getLearningReport().getVideoLiveLearnRate()+"%"+"</font>"));
        tev_zbywc.setText(Html.fromHtml("<font color='#9EA7B5'>直播已完成："+"</font>"+ "<font color='#32363D'>"+item.getLearningReport().getVideoLiveNumber()+"/"+item.getLearningReport().getVideoLiveTotalNumber()+"</font>"));
        tev_xxzsc.setText(Html.fromHtml("<font color='#9EA7B5'>学习总时长："+"</font>"+ "<font color='#32363D'>"+item.getLearningReport().getVideoTotalLength()+"小时"+"</font>"));


        // Type 0 shows the recorded progress block and its validity label, and hides the live
        // block, the live validity row and the live time.
        if (item.getClassParentType() == 0) {
            lay_lb.setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.tev_course_type, R.drawable.luboicon);
            helper.getView(R.id.lay_zb).setVisibility(View.GONE);
            helper.getView(R.id.lay_livevalidtime).setVisibility(View.GONE);
            helper.setText(R.id.tev_lbyxq, "课程有效期：");
            helper.getView(R.id.tev_livetime).setVisibility(View.GONE);
            tev_lbjd.setText(Html.fromHtml("<font color='#9EA7B5'>录播学习进度："+"</font>"+ "<font color='#32363D'>"+item.getLearningReport().getVideoLearnRate()+"%"+"</font>"));
            tev_lbywc.setText(Html.fromHtml("<font color='#9EA7B5'>录播已学完："+"</font>"+ "<font color='#32363D'>"+item.getLearningReport().getVideoNumber()+"/"+item.getLearningReport().getVideoTotalNumber()+"</font>"));

        } else if (item.getClassParentType() == 1) {
            // Type 1 shows the live block and the live validity row and hides the recorded
            // progress block.
            helper.setBackgroundRes(R.id.tev_course_type, R.drawable.zhiboicon);
            lay_lb.setVisibility(View.GONE);
            helper.getView(R.id.lay_zb).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_lbyxq, "录播有效期：");
            helper.getView(R.id.lay_livevalidtime).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_livetime).setVisibility(View.VISIBLE);
        }

        // This check runs after the type branch, so a combined course shows both blocks and its
        // own icon whatever its parent type is.
        if(item.getLiveAndRecord() == 2){
            helper.setBackgroundRes(R.id.tev_course_type, R.drawable.zhiboluboicon);
            lay_lb.setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_livevalidtime).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_zb).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_lbyxq, "录播有效期：");
            helper.getView(R.id.tev_livetime).setVisibility(View.VISIBLE);
            tev_lbjd.setText(Html.fromHtml("<font color='#9EA7B5'>录播学习进度："+"</font>"+ "<font color='#32363D'>"+item.getLearningReport().getVideoLearnRate()+"%"+"</font>"));
            tev_lbywc.setText(Html.fromHtml("<font color='#9EA7B5'>录播已学完："+"</font>"+ "<font color='#32363D'>"+item.getLearningReport().getVideoNumber()+"/"+item.getLearningReport().getVideoTotalNumber()+"</font>"));

        }

        // An end time longer than 10 characters keeps only its first 10. A shorter one is shown as
        // is, and an empty one clears the text.
        if (!Validate.isEmpty(item.getEndTime()))
            helper.setText(R.id.tev_validtime, item.getEndTime().length() > 10 ? item.getEndTime().substring(0, 10) : item.getEndTime());
        else
            helper.setText(R.id.tev_validtime, "");
        if (!Validate.isEmpty(item.getLiveValidTime()))
            helper.setText(R.id.tev_livevalidtime, item.getLiveValidTime().length() > 10 ? item.getLiveValidTime().substring(0, 10) : item.getLiveValidTime());
        else
            helper.setText(R.id.tev_livevalidtime, "");

        // Both validity labels auto-size between 8 and 13 sp so that the dates fit.
        AppCompatTextView videor = helper.getView(R.id.tev_livevalidtime);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(videor, AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(videor, 8, 13, 1, TypedValue.COMPLEX_UNIT_SP);
        AppCompatTextView validtime = helper.getView(R.id.tev_validtime);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(validtime, AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(validtime, 8, 13, 1, TypedValue.COMPLEX_UNIT_SP);

        // When Const.isShow is false, the signing prompt is hidden and the "last studied" prompt
        // is left as the layout or a recycled view had it. When it is true, the signing prompt
        // shows only for getIsSign equal to 0.
        if (!Const.isShow) {
            helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
        } else {
            if (item.getIsSign() == 0) {
                helper.getView(R.id.rel_havexy).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rel_havexy).setVisibility(View.GONE);
            }

            // "上次学习" shows only with a current video id and a package name that is non-empty and
            // free of the text "null". An empty classify id hides it.
            if (Validate.isEmpty(item.getCurrentLearningVideoId())) {
                helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
            } else {
                if (Validate.isEmptyOrStrEmpty(item.getCurrentClassifyId())) {
                    helper.getView(R.id.rel_tostudy).setVisibility(View.GONE);
                } else {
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
                }
            }
        }

        // Registers the three child views so that their taps reach the adapter's child-click
        // listener along with the view id; the handling lives wherever that listener is set.
        helper.addOnClickListener(R.id.tev_xxbg);
        helper.addOnClickListener(R.id.rel_tostudy);
        helper.addOnClickListener(R.id.rel_havexy);
    }
}
