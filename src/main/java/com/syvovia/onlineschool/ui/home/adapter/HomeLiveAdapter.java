/*
 * Binds home-page live-stream cards: a reformatted start time, title, speaker, cover image, a free
 * badge and an action button labelled by status. The status goes through String.valueOf, so it
 * matches whether getLiveStatus returns a number or a string. The action button is always
 * registered as a child click, and only its label changes with status. A status outside 0 to 3
 * leaves the label from the previous binding of a recycled row.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.TimeUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.HomeLiveBean;

import java.util.List;

public class HomeLiveAdapter extends BaseQuickAdapter<HomeLiveBean, BaseViewHolder> {

    public HomeLiveAdapter(int layoutResId, @Nullable List<HomeLiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveBean item) {
        String time = "";
        // The start time is parsed to a timestamp and formatted as MM.dd HH:mm. If any step
        // throws, the date field is set to an empty string.
        try {
            time= TimeUtil.stampToDate2(String.valueOf(TimeUtil.dateToStamp(item.getTimeStart())), "MM.dd HH:mm");
        }catch (Exception e){

        }
        helper.setText(R.id.tev_date, time);
        helper.setText(R.id.tev_livename, item.getLiveName());
        helper.setText(R.id.tev_tername,"主讲人：" + item.getLiveTeacherName());
        helper.setVisible(R.id.tev_sale, "1".equals(String.valueOf(item.getLiveStatus())));
        ImageView iv_liveicon = helper.getView(R.id.img_liveicon);
        ImageView mianfei = helper.getView(R.id.tev_mianfei);
        GlideUtils.loadIMG1(mContext, iv_liveicon, item.getLiveAppPic());
        if(item.getLiveIsFree().equals("0")){
            mianfei.setVisibility(View.VISIBLE);
        }else {
            mianfei.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tev_look);
        if("0".equals(String.valueOf(item.getLiveStatus()))){
            // Within status 0, a subscribe status of 0 yields the booked label, and any other
            // value yields the booking prompt.
            if(item.getSubscribeStatus() == 0){
                helper.setText(R.id.tev_look,"已预约");
            }else {
                helper.setText(R.id.tev_look,"预约直播");
            }
        }else if("1".equals(String.valueOf(item.getLiveStatus()))){
            helper.setText(R.id.tev_look,"立即观看");
        }else if("3".equals(String.valueOf(item.getLiveStatus()))){
            helper.setText(R.id.tev_look,"即将开播");
        }else if("2".equals(String.valueOf(item.getLiveStatus()))){
            helper.setText(R.id.tev_look,"直播已结束");
        }
    }
}
