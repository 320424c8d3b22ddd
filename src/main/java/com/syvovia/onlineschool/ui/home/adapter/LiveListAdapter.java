/*
 * Binds rows of the live-stream list with a fixed item layout: the start time as received, title,
 * speaker, a rounded cover, a free badge and an action button labelled by status. Statuses 1 and 3
 * also show an animated indicator loaded with Glide, and only status 1 shows the sale tag. The
 * status is converted to a string once and compared against 0 to 3. Any other value leaves the
 * button label from the row's previous binding.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.LiveListBean;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.DataBean.DatasBean, BaseViewHolder> {

    public LiveListAdapter() {
        super(R.layout.item_homefragment_live);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.DatasBean item) {
        String liveStatus = String.valueOf(item.getLiveStatus());
        helper.setText(R.id.tev_date, item.getTimeStart());
        helper.setText(R.id.tev_livename, item.getLiveName());
        helper.setText(R.id.tev_tername,"主讲人：" + item.getLiveTeacherName());
        helper.setVisible(R.id.tev_sale, "1".equals(liveStatus));
        ImageView mimg_gif = helper.getView(R.id.img_gif);
        // The indicator is hidden for every other status so a recycled row does not keep it.
        if ("1".equals(liveStatus) || "3".equals(liveStatus)) {
            Glide.with(mContext).load(R.drawable.video).into(mimg_gif);
            mimg_gif.setVisibility(View.VISIBLE);
        } else {
            mimg_gif.setVisibility(View.GONE);
        }
        ImageView iv_liveicon = helper.getView(R.id.img_liveicon);
        TextView mianfei = helper.getView(R.id.tev_mianfei);
        GlideUtils.loadRoundIMG(mContext, iv_liveicon, item.getLiveAppPic(),5);
        if(item.getLiveIsFree().equals("0")){
            mianfei.setVisibility(View.VISIBLE);
            mianfei.setText("免费");
        }else {
            mianfei.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tev_look);
        if ("0".equals(liveStatus)) {
            // A subscribe status of 0 means the stream is already booked. Any other value shows
            // the booking prompt.
            if (item.getSubscribeStatus() == 0) {
                helper.setText(R.id.tev_look, "已预约");
            } else {
                helper.setText(R.id.tev_look, "预约直播");
            }
        } else if ("1".equals(liveStatus)) {
            helper.setText(R.id.tev_look, "立即观看");
        }   else if ("2".equals(liveStatus)) {
            helper.setText(R.id.tev_look, "已结束");
        }  else if ("3".equals(liveStatus)) {
            helper.setText(R.id.tev_look, "即将开播");
        }
    }
}
