/*
 * An activity with no title bar that returns 0 as its layout resource and leaves its findViews and
 * initData hooks empty.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;

public class MyOkActivity extends BaseActivity {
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
