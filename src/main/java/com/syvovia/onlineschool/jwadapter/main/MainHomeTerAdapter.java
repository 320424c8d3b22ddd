/*
 * Binds each teacher bean to a row by loading its head picture URL into the image view and copying
 * the name and introduction into the two text fields.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.HomeTeacherInfo;

import java.util.List;

/**
 * Teacher cards with a head picture, name and short introduction.
 */
public class MainHomeTerAdapter extends BaseQuickAdapter<HomeTeacherInfo.DatasBean, BaseViewHolder> {
    DisplayMetrics metrics = new DisplayMetrics();

    /**
     * The activity must not be null, because its window manager is read during construction.
     */
    public MainHomeTerAdapter(Activity activity, int layoutResId, @Nullable List<HomeTeacherInfo.DatasBean> data) {
        super(layoutResId, data);
        // Screen metrics are taken once, from the activity's default display at construction.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);


    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherInfo.DatasBean item) {
        LinearLayout lay_ter = helper.getView(R.id.lay_ter);
        ImageView img_ter = helper.getView(R.id.img_ter);
        // The image is loaded again on every bind, so a recycled row is given the current
        // teacher's picture instead of keeping the previous one.
        GlideUtils.loadIMG(mContext, img_ter, item.getAppHeadPicUrl(), mContext.getResources().getColor(R.color.color_8C8C8C));
        // Name and introduction are set on every bind, so a recycled row never keeps the previous
        // teacher's text.
        helper.setText(R.id.tev_text2, item.getTeacherName());
        helper.setText(R.id.tev_text3, item.getSimpleIntroduce());
    }
}
