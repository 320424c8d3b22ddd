package com.syvovia.onlineschool.jwactivity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;

/**
 * Shows one picture full screen. The "url" extra is a local file path when "type" is "0", and a
 * network address otherwise.
 */
public class PicActivity extends BaseActivity1 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_pic);
        ImageView imgPic = findViewById(R.id.img_pic);
        String url = getIntent().getStringExtra("url");
        if ("0".equals(getIntent().getStringExtra("type"))) {
            GlideUtils.loadLocalIMG1(this, imgPic, url);
        } else {
            GlideUtils.loadIMG1(this, imgPic, url);
        }
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }
}
