/*
 * Defines an activity subclass whose layout resource is 0, which hides the title view and leaves
 * the view-finding and data-loading hooks empty.
 */
package com.syvovia.onlineschool.jwactivity.tiku.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;

public class TKNewsActivity extends BaseActivity {
    @Override
    protected int setLayoutRes() {
        return 0;
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
