/*
 * Binds live-lesson list rows: date, name, speaker, a round cover image, a free badge, an animated
 * marker for live or upcoming lessons, and a button whose label depends on the live status.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.LiveListBean;

public class MainLiveListAdapter extends BaseQuickAdapter<LiveListBean.DataBean.DatasBean, BaseViewHolder> {

    public MainLiveListAdapter() {
        super(R.layout.item_homefragment_live);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.DatasBean item) {
        // The status is turned into a string once and reused for each comparison below.
        String liveStatus = String.valueOf(item.getLiveStatus());
        helper.setText(R.id.tev_date, item.getTimeStart());
        helper.setText(R.id.tev_livename, item.getLiveName());

        helper.setText(R.id.tev_tername, "主讲人：" + item.getLiveTeacherName());
        // The sale tag appears only while the status is "1".
        helper.setVisible(R.id.tev_sale, "1".equals(liveStatus));
        ImageView img_gif = helper.getView(R.id.img_gif);
        // Statuses "1" and "3" show the animated video drawable loaded through Glide; every other
        // status hides it.
        if ("1".equals(liveStatus) || "3".equals(liveStatus)) {
            Glide.with(mContext).load(R.drawable.video).into(img_gif);
            img_gif.setVisibility(View.VISIBLE);
        } else {
            img_gif.setVisibility(View.GONE);
        }
        ImageView img_liveicon = helper.getView(R.id.img_liveicon);
        TextView tev_mianfei = helper.getView(R.id.tev_mianfei);
        // Loads the cover through GlideUtils.loadRoundIMG with a corner value of 5.
        GlideUtils.loadRoundIMG(mContext,img_liveicon,item.getLiveAppPic(),5);
        // liveIsFree "0" shows the badge with its text set here; any other value hides it.
        if (item.getLiveIsFree().equals("0")){
            tev_mianfei.setVisibility(View.VISIBLE);
            tev_mianfei.setText("免费");
        }else {
            tev_mianfei.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tev_look);
        // Status "0" picks its label from subscribeStatus. A status outside 0 to 3 sets no label,
        // so the recycled view keeps its old text.
        if ("0".equals(liveStatus)) {
            if (item.getSubscribeStatus() == 0) {
                helper.setText(R.id.tev_look, "已预约");
            } else {
                helper.setText(R.id.tev_look, "预约直播");
            }
        } else if ("1".equals(liveStatus)) {
            helper.setText(R.id.tev_look, "立即观看");
        } else if ("2".equals(liveStatus)) {
            helper.setText(R.id.tev_look, "已结束");
        } else if ("3".equals(liveStatus)) {
            helper.setText(R.id.tev_look, "即将开播");
        }

    }
}
