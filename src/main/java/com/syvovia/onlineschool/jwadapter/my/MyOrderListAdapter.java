/*
 * Renders one order per row in the fixed item_order_list layout: cover image, class name, original
 * price, pay time and order number, followed by a block chosen by the order type. Types 10, 20,
 * 30, 40 and 50 each set the shown price, the strike-through on the original price, the status
 * label tev_type and the action button item_pay. Any other type leaves those views as a recycled
 * row last set them. After that, a second block shows or hides the course-type tag based on the
 * parent class type and the live/record flag.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyFiyOrder;

/*
 * 我的订单——适配器
 */
public class MyOrderListAdapter extends BaseQuickAdapter<MyFiyOrder.DataBean, BaseViewHolder> {


    public MyOrderListAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFiyOrder.DataBean item) {

        ImageView imageView = helper.getView(R.id.img_icon);
        GlideUtils.loadRoundIMG(mContext, imageView, item.getAppHomePicUrl(), 5);
        helper.setText(R.id.tv_name, item.getClassName());
        // tv_originalprice doubles as a label slot. Types 30, 40 and 50 overwrite its text, while
        // types 10 and 20 keep the price and strike it through.
        helper.setText(R.id.tv_originalprice, "￥" + item.getSaleOriginalPrice());
        TextView textView = helper.getView(R.id.tv_originalprice);
        helper.setText(R.id.tv_time, item.getPayTime());
        helper.setText(R.id.tv_ordernum, "订单编号：" + item.getOrderNo());
        // String.valueOf makes the comparison work the same for a primitive or a boxed getter. A
        // null boxed value becomes "null" and matches no branch.
        String num = String.valueOf(item.getOrderType());
        // Type 10 shows the sale price and strikes through the original price. It shows the pay
        // button with white text on the main tab colour and hides the status label.
        if (num.equals("10")) {
            helper.setText(R.id.tv_presentprice, "￥" + item.getSalePrice());
            helper.getView(R.id.tev_type).setVisibility(View.GONE);
            helper.getView(R.id.item_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_pay, "付款");
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.item_pay, mContext.getResources().getColor(R.color.main_tab_text));
            // The flag is OR-ed into the existing paint flags, so other flags already on the paint
            // are kept.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (num.equals("20")) {
            helper.setText(R.id.tv_presentprice, "￥" + item.getSalePrice());
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.getView(R.id.item_pay).setVisibility(View.GONE);
            helper.getView(R.id.tev_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_type, "已取消");
            helper.setTextColor(R.id.tev_type, mContext.getResources().getColor(R.color.color_999999));
        } else if (num.equals("50")) {//退款
            helper.setText(R.id.tv_presentprice, "￥" + item.getPayPrice());
            // Clearing the strike-through flag removes any strike-through a recycled row carried over from state 10 or 20.
            // invalidate makes the view redraw with the changed paint.
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            textView.invalidate();
            helper.setText(R.id.tv_originalprice, "退款：");
            helper.getView(R.id.item_pay).setVisibility(View.GONE);
            helper.getView(R.id.tev_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_type, "已退款");
            helper.setTextColor(R.id.tev_type, mContext.getResources().getColor(R.color.color_D14331));
        } else if (num.equals("30")) {
            helper.setText(R.id.tv_presentprice, "￥" + item.getPayPrice());
            helper.setText(R.id.tv_originalprice, "付款：");
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            textView.invalidate();
            helper.getView(R.id.tev_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_type, "待确认");
            helper.setTextColor(R.id.tev_type, mContext.getResources().getColor(R.color.color_fe842a));
            helper.getView(R.id.item_pay).setVisibility(View.GONE);
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_999999));
        } else if (num.equals("40")) {//完成
            helper.setText(R.id.tv_presentprice, "￥" + item.getPayPrice());
            helper.setText(R.id.tv_originalprice, "付款：");
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            textView.invalidate();
            helper.getView(R.id.item_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_type).setVisibility(View.GONE);
            helper.setText(R.id.item_pay, "已完成");
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_999999));
            helper.setBackgroundColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_eeeeee));
        }
        // Registered for every row, whether the button is visible or not, so clicks reach the host
        // through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_pay);
        // Parent class type 0 hides the course tag and type 1 shows it. Under type 1,
        // liveAndRecord values 1 and 2 choose the two tag texts; any other value keeps the text
        // the recycled view already had.
        if ("0".equals(String.valueOf(item.getClassParentType()))) {//视频
            helper.getView(R.id.tev_course_type).setVisibility(View.GONE);
            helper.setText(R.id.tev_course_type, "");
        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {//直播
            helper.getView(R.id.tev_course_type).setVisibility(View.VISIBLE);
            //1直播，2，直播回放
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播");
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播+录播");
            }

        }

    }
}
