/*
 * Defines an activity on the shared base screen that hides the title view, returns 0 as its layout
 * resource, and leaves view lookup and data setup empty.
 */
package com.syvovia.onlineschool.jwactivity.xuexi.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;

public class XuFloatActivity extends BaseActivity {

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
