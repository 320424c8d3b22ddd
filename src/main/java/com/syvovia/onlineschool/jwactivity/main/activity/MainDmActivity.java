/*
 * Provides an activity whose hooks do no work: it reports layout resource 0, hides the title view,
 * and leaves findViews and initData empty.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;

public class MainDmActivity extends BaseActivity{

    @Override
    protected int setLayoutRes() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }
}
