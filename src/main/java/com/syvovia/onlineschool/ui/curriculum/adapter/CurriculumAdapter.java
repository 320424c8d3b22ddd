/*
 * Binds course cards from FindOfficeClassPage list entries. Each card shows a cover image, a
 * struck-through original price, the current price, an enrolment count, a course-type label with a
 * lesson or validity summary, and a watch-or-enrol button. The label and summary text are chosen
 * from the classParentType, liveAndRecord and userBuyType codes.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindOfficeClassPage;
import com.kproduce.roundcorners.RoundImageView;

public class CurriculumAdapter extends BaseQuickAdapter<FindOfficeClassPage.DataBean.ListBean, BaseViewHolder> {
    public CurriculumAdapter() {
        super(R.layout.item_recommendedcourses);
    }

    /**
     * Set through isHotSale, while convert hides the hot-sale icon on every card regardless.
     */
    String type = "0";

    public void isHotSale(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOfficeClassPage.DataBean.ListBean item) {
        RoundImageView imgPic = helper.getView(R.id.image_pic);
        GlideUtils.loadIMG(this.mContext, imgPic, item.getAppHomePicUrl(), this.mContext.getResources().getColor(R.color.color_8C8C8C));
        TextView ysj = helper.getView(R.id.tv_original_price);
        // ORs in the strike-through flag so the other paint flags are preserved.
        ysj.getPaint().setFlags(ysj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ysj.setText("￥" + item.getSaleOriginalPrice());
        helper.setText(R.id.tv_name, item.getClassName());
        helper.setText(R.id.tv_price, item.getSalePresentPrice());
        helper.setVisible(R.id.img_hotsale, false);
        // A zero count shows empty text instead of "0人已报名" (people enrolled).
        if (item.getSaleNumber() != 0) {
            helper.setText(R.id.tv_num, item.getSaleNumber() + "人已报名");
        } else {
            helper.setText(R.id.tv_num, "");
        }

        // Codes are compared as strings via String.valueOf. Type 0 hides the course-type label and
        // shows the lesson count with the preformatted hour string.
        if ("0".equals(String.valueOf(item.getClassParentType()))) {
            helper.setText(R.id.tev_course_type, "");
            helper.getView(R.id.tev_course_type).setVisibility(View.GONE);
            helper.setText(R.id.tv_content, item.getVideoTotalNumber() + "课时 | 共" + item.getStrVideoTotalLength() + "小时");

        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {
            helper.getView(R.id.tev_course_type).setVisibility(View.VISIBLE);
            // liveAndRecord 1 is labelled as live, and the validity text keeps at most the first
            // 10 characters of liveValidTime.
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播");
                if (!Validate.isEmpty(item.getLiveValidTime())) {
                    if (item.getLiveValidTime().length() > 10) {
                        helper.setText(R.id.tv_content, "有效期:" + item.getLiveValidTime().substring(0, 10));
                    } else {
                        helper.setText(R.id.tv_content, "有效期:" + item.getLiveValidTime());

                    }
                } else {
                    helper.setText(R.id.tv_content, "");
                }
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播+录播");
                // Live plus recorded: without a total length, only the lesson count is shown.
                if (Validate.isEmpty(item.getVideoTotalLength())) {
                    helper.setText(R.id.tv_content, item.getVideoTotalNumber() + "课时");

                } else {
                    // The length is treated as seconds and int division truncates before rounding.
                    // 5400 gives 5400*100/3600 = 150, then 1.5 hours; 4000 gives 111, then 1.11.
                    Double video = Math.round((Integer.parseInt(item.getVideoTotalLength())) * 100 / 3600) / 100.0;
                    helper.setText(R.id.tv_content, item.getVideoTotalNumber() + "课时 | 共" + video + "小时");
                }
            }
        }
        // userBuyType 1 shows "立即观看" (watch now) in the red accent colour; any other value shows
        // "立即报名" (enrol now).
        if(item.getUserBuyType() == 1){//已经报名
            helper.setText(R.id.tv_ntered, "立即观看");
            helper.setBackgroundColor(R.id.tv_ntered, mContext.getResources().getColor(R.color.color_e65462));

        }else {
            helper.setText(R.id.tv_ntered, "立即报名");
            helper.setBackgroundColor(R.id.tv_ntered, mContext.getResources().getColor(R.color.main_tab_text));
        }

    }
}
