/*
 * Lays out teacher cards in a grid with three columns on a pad and two otherwise. The screen
 * metrics are read once from the given activity in the constructor and then reused, so card width
 * follows the display size at construction time. Each bind sets the card's width and right margin
 * from its position, then fills in the image, title, name and introduction.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.TerBean;
import com.syvovia.onlineschool.utils.ActivityUtils;

import java.util.List;

public class HomeTerAdapter extends BaseQuickAdapter<TerBean, BaseViewHolder> {

    DisplayMetrics metrics;

    public HomeTerAdapter(Activity activity, int layoutResId, @Nullable List<TerBean> data) {
        super(layoutResId, data);
        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }


    @Override
    protected void convert(BaseViewHolder helper, TerBean item) {
        LinearLayout layout = helper.getView(R.id.lay_ter);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // On a pad each card is one third of the screen width. The first two cards of each row of
        // three get a right margin of 28 raw pixels and the third gets 6 dp. For example,
        // positions 0 and 1 get 28 pixels and position 2 gets 6 dp.
        if (ActivityUtils.isPad(mContext)) {
            params.width = metrics.widthPixels / 3;
            if ((helper.getLayoutPosition() + 1) % 3 != 0) {
                LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) layout.getLayoutParams();  //取控件当前的布局参数
                mParam.rightMargin = 28;
                layout.setLayoutParams(mParam); //使设置好的布局参数应用到控件
            } else {
                LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) layout.getLayoutParams();
                mParam.rightMargin = (int) (6 * metrics.density); // item_ter.xml layout_margin
                layout.setLayoutParams(mParam);
            }
        } else {
            params.width = metrics.widthPixels / 2;
            // On a phone, even positions are left-hand cards and get the 28-pixel gap. Odd
            // positions get 6 dp, so a density of 3 gives 18 pixels.
            if (helper.getLayoutPosition() % 2 == 0) {
                LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) layout.getLayoutParams();  //取控件当前的布局参数
                mParam.rightMargin = 28;
                layout.setLayoutParams(mParam); //使设置好的布局参数应用到控件
            } else {
                LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) layout.getLayoutParams();
                mParam.rightMargin = (int) (6 * metrics.density); // item_ter.xml layout_margin
                layout.setLayoutParams(mParam);
            }
        }

        helper.setBackgroundRes(R.id.img_ter, item.getImgid());
        helper.setText(R.id.tev_text1, item.getTitle());
        helper.setText(R.id.tev_text2, item.getName());
        helper.setText(R.id.tev_text3, item.getIntroduce());

    }
}
