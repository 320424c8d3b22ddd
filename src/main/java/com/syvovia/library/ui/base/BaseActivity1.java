package com.syvovia.library.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvovia.library.R;
import com.syvovia.library.baseutils.AppManager;
import com.syvovia.library.baseutils.CommonTitleView;

/**
 * Base screen: the window draws under the status bar, view_head fills the status bar's height,
 * commonTitleView is the title bar, shown when isShowTitleView returns true; the subclass puts its
 * layout below with baseSetContentView and binds it itself.
 */
public abstract class BaseActivity1 extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View view_head;
    protected CommonTitleView commonTitleView;
    private ViewGroup content;

    /**
     * Called in onCreate, after commonTitleView exists, so a subclass may set its texts here.
     */
    protected abstract boolean isShowTitleView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.setContentView(R.layout.lib_activity_base);
        view_head = findViewById(R.id.view_head);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view_head.getLayoutParams().height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        commonTitleView = findViewById(R.id.commonTitleView);
        content = findViewById(R.id.lib_content);
        commonTitleView.setVisibility(isShowTitleView() ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the layout below the title bar.
     */
    protected void baseSetContentView(int layoutResId) {
        content.removeAllViews();
        // 0: a screen with no layout of its own
        if (layoutResId != 0) LayoutInflater.from(this).inflate(layoutResId, content, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
