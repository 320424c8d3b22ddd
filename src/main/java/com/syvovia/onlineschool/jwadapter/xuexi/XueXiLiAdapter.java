/*
 * Binds each HomeLiveBean to one list row. It formats the start time, shows the live name, and
 * picks which one of five state views is visible. The choice uses the live status and, for status
 * 0, the subscription flag. Three of the state views are registered as child click targets, so
 * taps on them reach whatever child-click listener the adapter's owner sets.
 */
package com.syvovia.onlineschool.jwadapter.xuexi;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.TimeUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class XueXiLiAdapter extends BaseQuickAdapter<HomeLiveBean,BaseViewHolder> {
    public XueXiLiAdapter(int layoutResId, @Nullable List<HomeLiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveBean item) {
        // Stays empty if the start time cannot be parsed, so the row shows a blank time instead of
        // failing. Otherwise the value is parsed to a timestamp and reformatted: a start on 5
        // March at 14:30 shows as 03.05 14:30.
        String s = "";
        try {
          s  = TimeUtil.stampToDate2(String.valueOf(TimeUtil.dateToStamp(item.getTimeStart())), "MM.dd HH:mm");
        }catch (Exception e){

        }
      helper.setText(R.id.tev_time,s);

      helper.setText(R.id.tev_livename,item.getLiveName());
        GifImageView mGifImg;
      // Only state1, state2 and state4 are clickable; state3 and state5 get no click listener.
      helper.addOnClickListener(R.id.tev_state1);
        helper.addOnClickListener(R.id.tev_state2);
        helper.addOnClickListener(R.id.tev_state4);
        mGifImg = helper.getView(R.id.fragment_gif_local);

//        "2":回放
//        "1":直播
//        "0":预告
      String liveStatus = String.valueOf(item.getLiveStatus());
      // String.valueOf lets these comparisons work whether getLiveStatus returns a number or a
      // string. Each branch shows exactly one state view and hides the other four. Only the live
      // branch (1) also sets the GIF image; the other branches leave it as it was. A status
      // outside 0 to 3 matches no branch, so a recycled row keeps the visibility it had before.
      if ("0".equals(liveStatus)){
          //未订阅status ==0获取到订阅状态
          if (item.getSubscribeStatus()==0){
              helper.getView(R.id.tev_state1).setVisibility(View.GONE);
              helper.getView(R.id.tev_state2).setVisibility(View.GONE);
              helper.getView(R.id.tev_state3).setVisibility(View.VISIBLE);
              helper.getView(R.id.tev_state4).setVisibility(View.GONE);
              helper.getView(R.id.tev_state5).setVisibility(View.GONE);
          }else {
              //订阅
              helper.getView(R.id.tev_state1).setVisibility(View.GONE);
              helper.getView(R.id.tev_state2).setVisibility(View.VISIBLE);
              helper.getView(R.id.tev_state3).setVisibility(View.GONE);
              helper.getView(R.id.tev_state4).setVisibility(View.GONE);
              helper.getView(R.id.tev_state5).setVisibility(View.GONE);

          }
      }else if ("1".equals(liveStatus)){
//          直播
          mGifImg.setImageResource(R.drawable.video);
          helper.getView(R.id.tev_state1).setVisibility(View.VISIBLE);
          helper.getView(R.id.tev_state2).setVisibility(View.GONE);
          helper.getView(R.id.tev_state3).setVisibility(View.GONE);
          helper.getView(R.id.tev_state4).setVisibility(View.GONE);
          helper.getView(R.id.tev_state5).setVisibility(View.GONE);
      }else if ("3".equals(liveStatus)){
          //结束
          helper.getView(R.id.tev_state1).setVisibility(View.GONE);
          helper.getView(R.id.tev_state2).setVisibility(View.GONE);
          helper.getView(R.id.tev_state3).setVisibility(View.GONE);
          helper.getView(R.id.tev_state4).setVisibility(View.VISIBLE);
          helper.getView(R.id.tev_state5).setVisibility(View.GONE);

      }else  if ("2".equals(liveStatus)){
          helper.getView(R.id.tev_state1).setVisibility(View.GONE);
          helper.getView(R.id.tev_state2).setVisibility(View.GONE);
          helper.getView(R.id.tev_state3).setVisibility(View.GONE);
          helper.getView(R.id.tev_state4).setVisibility(View.GONE);
          helper.getView(R.id.tev_state5).setVisibility(View.VISIBLE);

      }
    }
}
