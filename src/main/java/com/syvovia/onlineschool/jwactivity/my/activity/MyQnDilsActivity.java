/*
 * Shows one frequently asked question from three intent extras: "typename" goes to the title bar,
 * "name" to tev_name as plain text, and "detail" is rendered through HtmlFromUtils into
 * tev_detail.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwutils.HtmlFromUtils;

/**
 * 常见问题详情：标题栏显示分类名，下面是问题名称和解答
 */
public class MyQnDilsActivity extends BaseActivity {

    @Override
    protected boolean isShowTitleView() {
        // The title is set as a side effect of answering true, so commonTitleView must already
        // exist when this is asked.
        commonTitleView.setLeftString(getIntent().getStringExtra("typename"));
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_questiondetails;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tev_name)).setText(getIntent().getStringExtra("name"));
        HtmlFromUtils.setTextFromHtml(this, (TextView) findViewById(R.id.tev_detail), getIntent().getStringExtra("detail"));
    }

    @Override
    protected void initData() {
    }
}
