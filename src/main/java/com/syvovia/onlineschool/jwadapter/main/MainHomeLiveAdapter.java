/*
 * Shows live-lesson cards: each card's width comes from the screen width, and the start time is
 * reformatted. A free badge and a sale tag are shown or hidden, and the tev_look button's label is
 * chosen from the live status and the subscription status.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.TimeUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;

import java.util.List;

public class MainHomeLiveAdapter extends BaseQuickAdapter<HomeLiveBean, BaseViewHolder> {
    /**
     * Filled once in the constructor from the activity's default display and then read on every
     * bind.
     */
    DisplayMetrics metrics = new DisplayMetrics();

    public MainHomeLiveAdapter(Activity activity, int layoutResId, @Nullable List<HomeLiveBean> data) {
        super(layoutResId, data);
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveBean item) {
        LinearLayout lay_item = helper.getView(R.id.lay_item);
        // Each card is 150 pixels narrower than the screen; on a 1080-pixel-wide screen it is 930
        // pixels wide.
        lay_item.getLayoutParams().width=metrics.widthPixels-150;
        String star="";
        try{
            // Converts timeStart to a timestamp and back into "MM.dd HH:mm" form. Any exception
            // leaves the date text empty.
            star =TimeUtil.stampToDate2(TimeUtil.dateToStamp(item.getTimeStart())+"","MM.dd HH:mm");
        }catch (Exception e){

        }
        helper.setText(R.id.tev_date,star);
        helper.setText(R.id.tev_livename, item.getLiveName());
        String ss = item.getLiveTeacherName();
        helper.setText(R.id.tev_tername, ss);
        helper.setText(R.id.tev_ternames,item.getTwoClassifyName());
        // The sale tag shows only for live status "1". Appending "" turns the status into a string
        // for the comparison whatever its type.
        helper.setVisible(R.id.tev_sale, "1".equals(item.getLiveStatus()+""));
        TextView tev_mianfei = helper.getView(R.id.tev_mianfei);
        // The free badge is shown when liveIsFree is "0".
        if (item.getLiveIsFree().equals("0")){
            tev_mianfei.setVisibility(View.VISIBLE);
        }else {
            tev_mianfei.setVisibility(View.GONE);
        }
        // Taps on the button are forwarded as child clicks, whatever its label.
        helper.addOnClickListener(R.id.tev_look);
        /**
         * 设置直播按钮状态:
         * 0 直播预约
         * 0 已预约
         * 1 立即观看
         * 2 直播已结束
         * 3 即将开播
         */
        if("0".equals(item.getLiveStatus()+"")){
            // A status outside 0 to 3 sets no label, so the recycled view keeps its previous text.
            if(item.getSubscribeStatus()==0){
                helper.setText(R.id.tev_look,"已预约");
            }else{
                helper.setText(R.id.tev_look,"预约直播");
            }
        }else if("1".equals(item.getLiveStatus()+"")){
            helper.setText(R.id.tev_look,"立即观看");
        }else if("3".equals(item.getLiveStatus()+"")){
            helper.setText(R.id.tev_look,"即将开播");
        }else if("2".equals(item.getLiveStatus()+"")){
            helper.setText(R.id.tev_look,"直播已结束");
        }
    }
}
