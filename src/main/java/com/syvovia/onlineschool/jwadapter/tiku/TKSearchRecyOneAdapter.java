/*
 * Draws the first-level category list, highlighting the row whose id equals the selected id passed
 * to setPos. The highlighted row shows an icon, a white background and bold 17sp black text; the
 * other rows hide the icon and use normal 14sp text on the search background color.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;

import java.util.List;

/**
 * 题库 一级
 */
public class TKSearchRecyOneAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListBean, BaseViewHolder> {

    /**
     * Selected id, compared by equals with each item's id; it starts as "0", so a row whose id is
     * "0" is highlighted before any setPos call.
     */
    private String index = "0";

    public TKSearchRecyOneAdapter(int layoutResId, @Nullable List<jwFindTwoClassifyList.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setPos(String pos) {
        index = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListBean item) {
        helper.setText(R.id.tev_onename, item.getName());
        TextView tev_onename = helper.getView(R.id.tev_onename);
        // Every style property is set in both branches, so a recycled row does not keep the look
        // of a row that was highlighted before.
        if (item.getId().equals(index)) {
            helper.setVisible(R.id.img_icon, true);
            helper.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.black));
            tev_onename.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tev_onename.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setVisible(R.id.img_icon, false);
            helper.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.search_bag));
            helper.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.question_title_color));
            tev_onename.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tev_onename.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }
}
