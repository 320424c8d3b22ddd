/*
 * Shows one image full screen: it reads the "url" extra from the starting intent and loads it into
 * the bound PreViewImageView through GlideUtils.
 */
package com.syvovia.onlineschool.jwactivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwwidget.PreViewImageView;

public class PreViewImageViewActivity extends BaseActivity1 {

    @BindView(R.id.img_pre)
    PreViewImageView imgPre;
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_previewimage);
        // Binding must follow setting the layout, so that img_pre exists when imgPre is looked up.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    public void init() {
        // This is null when the intent carries no "url" extra, and the null value is passed on to
        // the loader.
        url = getIntent().getStringExtra("url");
        GlideUtils.loadIMG1(this,imgPre,url);
    }
}
