/*
 * An activity with the title view hidden that returns layout resource 0 to BaseActivity and leaves
 * its view lookup and data setup hooks empty.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;

public class CksActivity extends BaseActivity {
    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return 0;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
