/*
 * Shows claimable coupons, one per row: title, usable time span, amount, and a claim button whose
 * colour, label and clickability depend on getIsReceive. A value of 1 greys the row and disables
 * the button. A value of 0 paints it in the accent red and reports taps as child clicks to the
 * adapter's listener.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.OfficeCouponListBean;

import java.util.List;

/*
 * @description : 领取优惠卷
 */
public class GetCouponsAdapter extends BaseQuickAdapter<OfficeCouponListBean, BaseViewHolder> {

    public GetCouponsAdapter(int layoutResId, @Nullable List<OfficeCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeCouponListBean item) {
        helper.setText(R.id.tev_name,item.getTitle());
        // Each hyphen in the start and end strings becomes a dot, and the two strings are joined
        // with a single hyphen.
        helper.setText(R.id.tev_time,"使用时间：" + item.getUseTimeStart().replace("-",".") + "-" + item.getUseTimeEnd().replace("-","."));
        helper.setText(R.id.tev_money,String.valueOf(item.getCouponMoney()));
        if(item.getIsReceive() == 1){
            helper.setTextColor(R.id.tev_ss,mContext.getResources().getColor(R.color.color_9EA7B5));
            helper.setTextColor(R.id.tev_money,mContext.getResources().getColor(R.color.color_9EA7B5));
            helper.setBackgroundColor(R.id.tev_get,mContext.getResources().getColor(R.color.color_9EA7B5));
            helper.setText(R.id.tev_get,"已领取");
            // Clearing the listener stops a recycled row that was once unclaimed from still
            // reacting to taps.
            helper.getView(R.id.tev_get).setOnClickListener(null);
        }else if(item.getIsReceive() == 0){
            helper.setTextColor(R.id.tev_ss,mContext.getResources().getColor(R.color.color_F3484C));
            helper.setTextColor(R.id.tev_money,mContext.getResources().getColor(R.color.color_F3484C));
            helper.setBackgroundColor(R.id.tev_get,mContext.getResources().getColor(R.color.color_F3484C));
            helper.setText(R.id.tev_get,"立即领取");
            helper.addOnClickListener(R.id.tev_get);
        }
    }
}
