/*
 * Renders each order row with its cover, name, pay time, order number and prices, then styles the
 * price labels, the status tag (tev_type) and the pay button (item_pay) by order type. The type is
 * turned into a string and compared with 10, 20, 30, 40 and 50, so each of those values selects
 * exactly one branch. Taps on item_pay are passed to the adapter's child-click listener and are
 * not handled here. A course-type tag appears only for classParentType 1.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.FindMyOrder;

public class OrderListAdapter extends BaseQuickAdapter<FindMyOrder.DataBean, BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.item_order_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindMyOrder.DataBean item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        GlideUtils.loadRoundIMG(mContext, img_icon, item.getAppHomePicUrl(), 5);
        helper.setText(R.id.tv_name, item.getClassName());
        // Set on every bind, so the "￥" price replaces any "付款：" or "退款：" label that a recycled
        // row kept from types 30, 40 or 50.
        helper.setText(R.id.tv_originalprice, "￥" + item.getSaleOriginalPrice());
        TextView tv_originalprice = helper.getView(R.id.tv_originalprice);

        helper.setText(R.id.tv_time, item.getPayTime());
        helper.setText(R.id.tv_ordernum, "订单编号：" + item.getOrderNo());
        // Any type other than the five below runs no branch, so the present price, tag and button
        // keep whatever the recycled row last showed.
        String orderType = String.valueOf(item.getOrderType());
        // Unpaid and cancelled orders show the sale price beside a struck-through original price.
        // The strike flag is OR-ed into the paint's current flags, so the other flags stay as they
        // were.
        if (orderType.equals("10")) {//未支付
            helper.setText(R.id.tv_presentprice, "￥" + item.getSalePrice());
            helper.getView(R.id.tev_type).setVisibility(View.GONE);
            helper.getView(R.id.item_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_pay, "付款");
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.item_pay, mContext.getResources().getColor(R.color.main_tab_text));
            tv_originalprice.getPaint().setFlags(tv_originalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (orderType.equals("20")) {//已取消
            helper.setText(R.id.tv_presentprice, "￥" + item.getSalePrice());
            tv_originalprice.getPaint().setFlags(tv_originalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.getView(R.id.item_pay).setVisibility(View.GONE);
            helper.getView(R.id.tev_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_type, "已取消");
            helper.setTextColor(R.id.tev_type, mContext.getResources().getColor(R.color.color_999999));
        } else if (orderType.equals("50")) {//已退款
            // Refunded (50), pending (30) and completed (40) orders show the paid price, and the
            // original-price view becomes a plain label instead of a struck price.
            helper.setText(R.id.tv_presentprice, "￥" + item.getPayPrice());
            // Clearing the strike-through flag removes any strike-through a recycled
            // row may carry. invalidate() redraws the view with the new paint.
            tv_originalprice.getPaint().setFlags(tv_originalprice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_originalprice.invalidate();
            helper.setText(R.id.tv_originalprice, "退款：");
            helper.getView(R.id.item_pay).setVisibility(View.GONE);
            helper.getView(R.id.tev_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_type, "已退款");
            helper.setTextColor(R.id.tev_type, mContext.getResources().getColor(R.color.color_D14331));
        } else if (orderType.equals("30")) {
            helper.setText(R.id.tv_presentprice, "￥" + item.getPayPrice());
            tv_originalprice.getPaint().setFlags(tv_originalprice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_originalprice.invalidate();
            helper.setText(R.id.tv_originalprice, "付款：");
            helper.getView(R.id.tev_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_type, "待确认");
            helper.setTextColor(R.id.tev_type, mContext.getResources().getColor(R.color.color_fe842a));
            helper.getView(R.id.item_pay).setVisibility(View.GONE);
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_999999));
        } else if (orderType.equals("40")) {
            helper.setText(R.id.tv_presentprice, "￥" + item.getPayPrice());
            tv_originalprice.getPaint().setFlags(tv_originalprice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_originalprice.invalidate();
            helper.setText(R.id.tv_originalprice, "付款：");
            helper.getView(R.id.item_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_type).setVisibility(View.GONE);
            helper.setText(R.id.item_pay, "已完成");
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_999999));
            helper.setBackgroundColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_eeeeee));
        }
        // Registers item_pay with the library's child-click mechanism; the listener set on the
        // adapter receives these taps.
        helper.addOnClickListener(R.id.item_pay);
        // A classParentType of 0 hides the course-type tag. A value of 1 shows it as 直播 when
        // liveAndRecord is 1, or as 直播+录播 when it is 2. Any other value of either field leaves the
        // tag as the recycled row had it.
        if ("0".equals(String.valueOf(item.getClassParentType()))) {
            helper.getView(R.id.tev_course_type).setVisibility(View.GONE);
            helper.setText(R.id.tev_course_type, "");
        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {
            helper.getView(R.id.tev_course_type).setVisibility(View.VISIBLE);
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播");
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播+录播");
            }
        }
    }
}
