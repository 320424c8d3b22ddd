/*
 * Shows a share screen made of an image view and a button, with the left title set to a "share to
 * win points" label. The layout comes from setLayoutRes, the views are found in findViews, and the
 * button reports its clicks to this activity's onClick. The static startActivity launches the
 * screen from any Context, and PicZoom scales a bitmap down to a maximum width while keeping its
 * aspect ratio.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;

import java.util.HashMap;
import java.util.Map;

public class MySeFcsActivity extends BaseActivity implements View.OnClickListener{
    private ImageView image;
    private String share_pic = "http://pic75.nipic.com/file/20150821/9448607_145742365000_2.jpg";

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_share_friends;
    }

    /**
     * Sets the left title text as a side effect, then reports that the title bar should be shown.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("分享赢积分");
        return  true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        image = (ImageView) findViewById(R.id.image);
        findViewById(R.id.tv_but).setOnClickListener(this);
    }


    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Returns bmp unchanged when it is no wider than maxWidth; otherwise it scales both axes by
     * maxWidth/originWidth, so 1200x800 with maxWidth 600 gives a factor of 0.5 and a 600x400
     * bitmap.
     */
    private static Bitmap PicZoom(Bitmap bmp, int maxWidth) {
        int originWidth = 0;
        // If reading the width throws, as on a null bmp, originWidth stays 0, so any non-negative
        // maxWidth returns bmp as it is.
        try {
            originWidth = bmp.getWidth();
        } catch (Exception e) {

        }
        if (maxWidth >= originWidth) {
            return bmp;
        }

        // 图片原始大小
        int originHeight = bmp.getHeight();

        // 计算缩放比例
        float scaleWidth = ((float) maxWidth) / originWidth;
        Matrix matrix = new Matrix();
        // Using the same factor on both axes keeps the aspect ratio, and createBitmap with
        // filtering on smooths the scaled pixels.
        matrix.postScale(scaleWidth, scaleWidth);

        // 产生缩放后的Bitmap对象
        Bitmap resizeBitmap = Bitmap.createBitmap(bmp, 0, 0, originWidth, originHeight,
                matrix, true);
        return resizeBitmap;
    }
    public static void startActivity(Context activity) {

        // Launch entry point for this screen; the intent carries no extras.
        activity.startActivity(new Intent(activity, MySeFcsActivity.class));
    }
}
