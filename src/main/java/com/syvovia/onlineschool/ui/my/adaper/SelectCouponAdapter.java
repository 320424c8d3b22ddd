/*
 * Lists coupons for an order and lets the user pick one. A coupon is enabled only when the order's
 * present price, passed as a string to the constructor, is greater than the coupon's value. The
 * checked row is tracked in index, set through setItem, which redraws all rows.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.OfficeCouponListBean;

import java.util.List;

public class SelectCouponAdapter extends BaseQuickAdapter<OfficeCouponListBean, BaseViewHolder> {
    String salePresentPrice;
    public SelectCouponAdapter(int layoutResId, @Nullable List<OfficeCouponListBean> data,String salePresentPrice) {
        super(layoutResId, data);
        this.salePresentPrice=salePresentPrice;
    }

    /**
     * Layout position of the checked coupon; -1 means none is checked.
     */
    int index = -1;

    public void setItem(int position) {
        index = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeCouponListBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The row position is stored on the checkbox, which is also registered for child clicks,
        // so a click handler can read which coupon was tapped.
        checkBox.setTag(helper.getLayoutPosition());
        helper.setText(R.id.tev_name, item.getTitle());
        helper.setText(R.id.tev_time, "使用时间：" + item.getUseTimeStart() + "-" + item.getUseTimeEnd());
        helper.addOnClickListener(R.id.checkbox);
        helper.setText(R.id.tev_money,String.valueOf(item.getCouponMoney()));
        // The price is parsed on every bind. A price of "99.9" enables a coupon worth 50 but hides
        // the checkbox and greys out one worth 100. A non-numeric price throws
        // NumberFormatException.
        if (Float.parseFloat(salePresentPrice)>item.getCouponMoney()){
            helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tev_ss,mContext.getResources().getColor(R.color.color_fe842a));
            helper.setTextColor(R.id.tev_money,mContext.getResources().getColor(R.color.color_fe842a));
            helper.setTextColor(R.id.tev_name,mContext.getResources().getColor(R.color.color_343536));
            helper.setBackgroundColor(R.id.ralay,mContext.getResources().getColor(R.color.color_FEF8E1));
        }else{
            helper.getView(R.id.checkbox).setVisibility(View.GONE);
            helper.setTextColor(R.id.tev_ss,mContext.getResources().getColor(R.color.color_9ea7b5));
            helper.setTextColor(R.id.tev_money,mContext.getResources().getColor(R.color.color_9ea7b5));
            helper.setTextColor(R.id.tev_name,mContext.getResources().getColor(R.color.color_9ea7b5));
            helper.setBackgroundColor(R.id.ralay,mContext.getResources().getColor(R.color.color_f5f5f5));
        }
        // The checked state is recomputed from index on each bind, so a tap that toggles the box
        // is overwritten at the next refresh unless setItem records it.
        if (helper.getLayoutPosition() == index) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
