/*
 * Lists coupons with their title, usage period and amount. The claim button's colours, text and
 * click handling depend on whether the coupon has already been received.
 */
package com.syvovia.onlineschool.jwadapter.main;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainOfeCnListBean;

import java.util.List;

public class MainGetCouponsAdapter extends BaseQuickAdapter<MainOfeCnListBean, BaseViewHolder> {
    public MainGetCouponsAdapter(int layoutResId, @Nullable List<MainOfeCnListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainOfeCnListBean item) {
        helper.setText(R.id.tev_name, item.getTitle());
        // Every "-" in the start and end strings becomes "."; a single "-" joins the two ends of
        // the period.
        helper.setText(R.id.tev_time, "使用时间："+item.getUseTimeStart().replace("-", ".")+"-"+item.getUseTimeEnd().replace("-", "."));
        helper.setText(R.id.tev_money, String.valueOf(item.getCouponMoney()));
        // isReceive 1 greys out the amount and button and removes the button's click listener.
        // isReceive 0 colours them with color_F3484C and forwards button taps as a child click.
        // Any other value leaves whatever the recycled view showed last.
        if (item.getIsReceive()==1){
            helper.setTextColor(R.id.tev_ss,mContext.getResources().getColor(R.color.color_9EA7B5));
            helper.setTextColor(R.id.tev_money,mContext.getResources().getColor(R.color.color_9EA7B5));
            helper.setBackgroundColor(R.id.tev_get,mContext.getResources().getColor(R.color.color_9EA7B5));
            helper.setText(R.id.tev_get,"已领取");
            helper.getView(R.id.tev_get).setOnClickListener(null);

        }else if (item.getIsReceive()==0) {
            helper.setTextColor(R.id.tev_ss, mContext.getResources().getColor(R.color.color_F3484C));
            helper.setTextColor(R.id.tev_money, mContext.getResources().getColor(R.color.color_F3484C));
            helper.setBackgroundColor(R.id.tev_get, mContext.getResources().getColor(R.color.color_F3484C));
            helper.setText(R.id.tev_get, "立即领取");
            helper.addOnClickListener(R.id.tev_get);
        }


    }
}
