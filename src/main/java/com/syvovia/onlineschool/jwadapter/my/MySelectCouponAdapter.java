/*
 * Lists the coupons available for an order and keeps at most one checked. The order's sale price
 * arrives as a string in the constructor. Each coupon worth less than that price gets a visible
 * checkbox and highlighted colours, and the others are greyed out and lose the checkbox. The host
 * handles checkbox clicks through the child click listener and calls setItem with the chosen
 * position, which stores it and rebinds all rows so only that row stays checked.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainOfeCnListBean;

import java.util.List;

/**
 * 优惠券
 */

public class MySelectCouponAdapter extends BaseQuickAdapter<MainOfeCnListBean, BaseViewHolder> {
    String salePresentPrice;

    public MySelectCouponAdapter(int layoutResId, @Nullable List<MainOfeCnListBean> data, String salePresentPrice) {
        super(layoutResId, data);
        this.salePresentPrice = salePresentPrice;
    }

    /**
     * -1 matches no layout position, so no coupon is checked until setItem is called.
     */
    int index = -1;

    public void setItem(int index) {
        this.index = index;
        notifyDataSetChanged();


    }

    @Override
    protected void convert(BaseViewHolder helper, MainOfeCnListBean item) {
        CheckBox cb = (CheckBox) helper.getView(R.id.checkbox);
        // The row's layout position is stored on the checkbox as its tag, so a click handler can
        // tell which row the click came from.
        cb.setTag(helper.getLayoutPosition());
        helper.setText(R.id.tev_name, item.getTitle());
        helper.setText(R.id.tev_time, "使用时间：" + item.getUseTimeStart() + "-" + item.getUseTimeEnd());
        helper.addOnClickListener(R.id.checkbox);
        helper.setText(R.id.tev_money, String.valueOf(item.getCouponMoney()));
        // The price is parsed on every bind and must be numeric, or parseFloat throws
        // NumberFormatException. The comparison is strict: with a price of 100, a coupon of 100 is
        // not selectable but a coupon of 50 is.
        if (Float.parseFloat(salePresentPrice) > (item.getCouponMoney())) {//可选
            helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tev_ss, mContext.getResources().getColor(R.color.color_fe842a));
            helper.setTextColor(R.id.tev_money, mContext.getResources().getColor(R.color.color_fe842a));
            helper.setTextColor(R.id.tev_name, mContext.getResources().getColor(R.color.color_343536));
            helper.setBackgroundColor(R.id.ralay, mContext.getResources().getColor(R.color.color_FEF8E1));
        } else {//不可选
            helper.getView(R.id.checkbox).setVisibility(View.GONE);
            helper.setTextColor(R.id.tev_ss, mContext.getResources().getColor(R.color.color_9ea7b5));
            helper.setTextColor(R.id.tev_money, mContext.getResources().getColor(R.color.color_9ea7b5));
            helper.setTextColor(R.id.tev_name, mContext.getResources().getColor(R.color.color_9ea7b5));
            helper.setBackgroundColor(R.id.ralay, mContext.getResources().getColor(R.color.color_f5f5f5));
        }
        // The checked state is set in both branches because a recycled checkbox would otherwise
        // keep another row's state.
        if (helper.getLayoutPosition() == index) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

    }
}
