/*
 * Shows a web page under a title bar. startActivity puts a Serializable WebBean into the intent,
 * and findViews reads it back, sets the title from it and loads its url in a WebView with
 * JavaScript and DOM storage enabled. The back key steps back through the page history before it
 * leaves the screen.
 */
package com.syvovia.onlineschool.jwactivity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;

import java.io.Serializable;

/**
 * H5页面：标题为 WebBean 的 title，WebView 打开它的 url
 */
public class jwHWbActivity extends BaseActivity {

    private WebView webView;

    public static void startActivity(Context context, WebBean bean) {
        Intent intent = new Intent(context, jwHWbActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowTitleView() {
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_userxy;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // The extra must be a WebBean under the key "bean". If the extra is missing, bean is null
        // and the next line throws.
        WebBean bean = (WebBean) getIntent().getSerializableExtra("bean");
        commonTitleView.setTitle(bean.title);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, the wide viewport lays the page out to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        // 链接在当前webview中打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bean.url);
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the WebView history; default handling closes the screen only
        // once that history is empty.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must stay Serializable so it can travel as an intent extra; type is stored but never read
     * here.
     */
    public static class WebBean implements Serializable {
        public String type;
        public String title;
        public String url;

        public WebBean(String type, String title, String url) {
            this.type = type;
            this.title = title;
            this.url = url;
        }
    }
}
