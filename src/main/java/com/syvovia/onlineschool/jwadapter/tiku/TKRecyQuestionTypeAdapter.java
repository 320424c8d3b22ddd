/*
 * Lays out question-type tiles as two columns: each tile is set to half the screen width, read
 * once in the constructor, and tiles at even positions get a right margin so paired tiles sit
 * apart. Each tile then loads the type's icon, name and subtitle.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.CalendarUtil;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;

import java.util.List;

/**
 * 题库,做题类型
 */
public class TKRecyQuestionTypeAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListQuestionTypeBean, BaseViewHolder> {
    /**
     * Filled once in the constructor from the activity's default display and reused on every bind.
     */
    DisplayMetrics metrics = new DisplayMetrics();

    public TKRecyQuestionTypeAdapter(Activity mActivity, int layoutResId, @Nullable List<jwFindTwoClassifyList.DataBean.ListQuestionTypeBean> data) {
        super(layoutResId, data);
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListQuestionTypeBean item) {
        View relay = helper.getView(R.id.relay);
        // On a 1080-pixel-wide screen each tile gets 540 pixels, and a tile at an even position
        // also carries an 8 dp right margin converted to pixels.
        relay.getLayoutParams().width = metrics.widthPixels / 2;

        // Both branches set rightMargin because a reused view may come from a row of the other
        // parity; the cast requires the tile's params to be LinearLayout params.
        if (helper.getLayoutPosition() % 2 == 0) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) relay.getLayoutParams();
            layoutParams1.rightMargin = CalendarUtil.dipToPx(mContext, 8);
            relay.setLayoutParams(layoutParams1);
        } else {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) relay.getLayoutParams();
            layoutParams1.rightMargin = 0;
            relay.setLayoutParams(layoutParams1);
        }

        ImageView imageView = helper.getView(R.id.img_icon);
        GlideUtils.loadIMG(mContext, imageView, item.getQuestionTypeIcon(), R.color.color_f8f8f8);
        helper.setText(R.id.tev_typename, item.getQuestionTypeName());
        helper.setText(R.id.tev_describe, item.getQuestionTypeTitle());
    }

}
