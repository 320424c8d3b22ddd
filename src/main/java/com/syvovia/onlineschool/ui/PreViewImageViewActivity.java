/*
 * Shows one image full screen in a PreViewImageView, loading the "url" extra through
 * GlideUtils.loadIMG1. The base title view is turned off by isShowTitleView returning false.
 */
package com.syvovia.onlineschool.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.widget.PreViewImageView;

public class PreViewImageViewActivity extends BaseActivity1 {
    @BindView(R.id.img_pre)
    PreViewImageView imgPre;
    String url;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_previewimage);
        // Binding must follow baseSetContentView so that img_pre exists, otherwise the
        // required-view lookup throws.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // url is null when the caller sent no "url" extra.
        url = getIntent().getStringExtra("url");
        GlideUtils.loadIMG1(this, imgPre, url);
    }
}
