/*
 * Shows a question's answer page in a WebView. The question id arrives as an intent extra and is
 * joined with the user's token and host name into the page address. The page can close the
 * activity by calling window.Answer.over(), and the Back key walks the WebView history before it
 * leaves the screen.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;

public class MainAnerWebActivity extends BaseActivity {
    private static final String DEFAULT_TABLE_LINK_TEXT = "";
    private static int DEFAULT_TEXT_COLOR = 0xFF0000FF;
    private static float DEFAULT_TEXT_SIZE = 80;
    protected String mTableLinkText;
    protected float mTextSize;
    protected int mTextColor;
    private WebView webView;

    private String id;

    /**
     * Copies the static defaults into the per-instance fields, so every instance starts with the
     * same text size, color and link text.
     */
    public MainAnerWebActivity() {
        mTableLinkText = DEFAULT_TABLE_LINK_TEXT;
        mTextSize = DEFAULT_TEXT_SIZE;
        mTextColor = DEFAULT_TEXT_COLOR;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_answer_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent; the address below then carries the
        // text null as its id.
        id = getIntent().getStringExtra("id") ;
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources such as images;
            // the setting exists only from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // 是否阻塞加载网络图片  协议http或者https
        webSettings.setBlockNetworkImage(false);
        // 是否使用宽视窗
        webSettings.setUseWideViewPort(true);
        // JavaScript对象映射到 window.Answer
        webView.addJavascriptInterface(new JavascriptCloseInterface(), "Answer");
        // The id, token and hostName are passed as query parameters after the # so the page reads
        // them from its own address.
        webView.loadUrl("https://school.example/#/myquestion?id=" + id + "&token=" + UserConfig.getUser().getToken() + "&hostName=" + UserConfig.getUser().getHostName());

    }

    @Nullable
    private static CharSequence removeHtmlBottomPadding(@Nullable CharSequence text) {
        if (text == null) {
            return null;
        }
        if (text.length() == 0) {
            return text;
        }
        // Strips trailing newline characters one at a time, e.g. "abc" followed by two newlines
        // becomes "abc".
        while (text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history to return to; otherwise the key goes
        // to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();//页面后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class JavascriptCloseInterface {

        /**
         * （必须加上 @JavascriptInterface 注解，否则无法调用）
         * 结束当前Activity
         */
        @JavascriptInterface
        public void over() {
            finish();
        }
    }

    /**
     * Entry point for callers: it stores id under the "id" key that findViews reads.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, MainAnerWebActivity.class) ;
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }
}
