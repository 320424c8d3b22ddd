/*
 * Binds each TKDdQuxstBean row with its name and a sign-up button whose label and background color
 * follow the item's purchase flag, 1 or 0; taps on that button are routed to the base adapter's
 * child-click listener.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.tiku.TKDdQuxstBean;

import java.util.List;

public class TKPaperAdapter extends BaseQuickAdapter<TKDdQuxstBean, BaseViewHolder> {

    public TKPaperAdapter(int layoutResId, @Nullable List<TKDdQuxstBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TKDdQuxstBean item) {
        // Registering the button id lets the owner's OnItemChildClickListener receive taps on that
        // button along with the row position.
        helper.addOnClickListener(R.id.tv_sign_up);
        helper.setText(R.id.tv_name, item.getName());
        if (item.getIsBuy() == 1) {
            helper.setText(R.id.tv_sign_up, "立即做题");
            helper.setBackgroundColor(R.id.tv_sign_up, mContext.getResources().getColor(R.color.color_e65462));
        } else if (item.getIsBuy() == 0) {
            helper.setText(R.id.tv_sign_up, "立即报名");
            helper.setBackgroundColor(R.id.tv_sign_up, mContext.getResources().getColor(R.color.main_tab_text));
        }
    }

}
