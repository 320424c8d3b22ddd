package com.syvovia.library.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base screen that builds itself: the layout of setLayoutRes goes below the title bar, then
 * findViews and initData run.
 */
public abstract class BaseActivity extends BaseActivity1 {

    protected abstract int setLayoutRes();

    protected abstract void findViews(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(setLayoutRes());
        findViews(savedInstanceState);
        initData();
    }
}
