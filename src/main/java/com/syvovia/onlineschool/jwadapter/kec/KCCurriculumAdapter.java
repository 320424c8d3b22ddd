/*
 * Binds each KeChengOfficeClassPage list bean to a course card in item_recommendedcourses. It uses
 * the same fields and branching as KCCurriculAdapter1, except that the sign-up button is colored
 * main_tab_text. The cover loads through GlideUtils, and price, sale count, course-type tag and
 * summary line all come from the bean. isHotSale only stores its argument in type.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengOfficeClassPage;
import com.kproduce.roundcorners.RoundImageView;

public class KCCurriculumAdapter extends BaseQuickAdapter<KeChengOfficeClassPage.DataBean.ListBean, BaseViewHolder> {
    /**
     * Hot-sale flag string, "0" until isHotSale is called.
     */
    String type = "0";

    public KCCurriculumAdapter() {
        super(R.layout.item_recommendedcourses);
    }

    public void isHotSale(String isHotSale) {
        this.type = isHotSale;

    }


    @Override
    protected void convert(BaseViewHolder helper, KeChengOfficeClassPage.DataBean.ListBean item) {


        RoundImageView iamge_pic = helper.getView(R.id.image_pic);


        //加载图片
        GlideUtils.loadIMG(mContext, iamge_pic, item.getAppHomePicUrl(), mContext.getResources().getColor(R.color.color_8C8C8C));

        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // Strike-through is added to the existing paint flags.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The ￥ sign is added only to the original price. tv_price receives the current price text
        // unchanged.
        tv_original_price.setText("￥" + item.getSaleOriginalPrice());

        helper.setText(R.id.tv_name, item.getClassName());//课程名称

        helper.setText(R.id.tv_price, item.getSalePresentPrice());//课程的现价


            // The hot-sale badge is always hidden here. With 0 sales, tv_num is cleared.
            helper.setVisible(R.id.img_hotsale, false);

            if (item.getSaleNumber() != 0) {
                helper.setText(R.id.tv_num, item.getSaleNumber() + "人已报名");//销量
            } else {
                helper.setText(R.id.tv_num, "");
            }

        // Both type fields are turned into strings before comparing. A value of "0" hides the tag
        // and shows the lesson count with the preformatted strVideoTotalLength.
        if ("0".equals(String.valueOf(item.getClassParentType()))) {//录播
            helper.setText(R.id.tev_course_type, "");

            helper.getView(R.id.tev_course_type).setVisibility(View.GONE);

            helper.setText(R.id.tv_content, item.getVideoTotalNumber() + "课时 | 共" + item.getStrVideoTotalLength() + "小时");


        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {//直播，分为 1 直播 2 直播+录播
            helper.getView(R.id.tev_course_type).setVisibility(View.VISIBLE);
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {


                helper.setText(R.id.tev_course_type, "直播");



                if (! Validate.isEmpty(item.getLiveValidTime())) {

                    String liveValidTime = item.getLiveValidTime();
                    // Cuts the validity text to its first ten characters, so yyyy-MM-dd HH:mm:ss
                    // becomes yyyy-MM-dd. Shorter text is kept whole, and an empty value blanks
                    // tv_content.
                    if (liveValidTime.length() > 10) {
                         liveValidTime = liveValidTime.substring(0, 10);

                        helper.setText(R.id.tv_content,  "有效期:"+liveValidTime);
                    }else{
                        helper.setText(R.id.tv_content,  "有效期:"+liveValidTime);
                    }




                }else{

                    helper.setText(R.id.tv_content,"");
                }
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播+录播");


                // Without a total length, only the lesson count is shown.
                if (Validate.isEmpty(item.getVideoTotalLength())) {
                    helper.setText(R.id.tv_content, item.getVideoTotalNumber() + "课时");

                } else {
                    // Hours come from an integer division by 3600 after multiplying by 100, so the
                    // fraction is truncated before Math.round sees it. For example, 7200 gives 200
                    // and then 2.0, while 5000 gives 138 and then 1.38.
                    int videoLen = Integer.parseInt(item.getVideoTotalLength());
                    Double len = Math.round(videoLen * 100 / 3600) / 100.0;

                    helper.setText(R.id.tv_content, item.getVideoTotalNumber() + "课时 | 共" + len + "小时");//课程的课时

                }

            }

        }

        // A userBuyType of 1 gives the watch-now label on color_e65462. Every other value gives
        // the sign-up label on main_tab_text.
        if (item.getUserBuyType() == 1) {
            helper.setText(R.id.tv_ntered, "立即观看");
            helper.setBackgroundColor(R.id.tv_ntered, mContext.getResources().getColor(R.color.color_e65462));
        } else {
            helper.setText(R.id.tv_ntered, "立即报名");
            helper.setBackgroundColor(R.id.tv_ntered, mContext.getResources().getColor(R.color.main_tab_text));
        }


    }


}
