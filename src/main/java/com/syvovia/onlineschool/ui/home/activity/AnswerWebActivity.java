/*
 * Opens the web page for one question in a WebView, passing the question id plus the current
 * user's token and host name as URL query parameters. The page can close this activity by calling
 * over() on the JavaScript object named "Answer". The back key first steps back through the
 * WebView history and only leaves the activity when no history remains.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.syvovia.onlineschool.R;

/**
 * ------疑问解答 web  activity
 */

public class AnswerWebActivity extends BaseActivity {

    private String  id;
    private WebView webView;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_answer_web;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        id =  getIntent().getStringExtra("id");
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources; the setting
            // exists only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        // Exposes the inner class to page scripts as "Answer"; only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(new JavascriptCloseInterface(), "Answer");
        // The URL is built once, so it carries the token the user holds when the activity is
        // created.
        String url = "https://school.example/#/myquestion?id=" + id+"&token="+ UserConfig.getUser().getToken()
                +"&hostName="+UserConfig.getUser().getHostName();
        webView.loadUrl(url);

    }

    @Override
    protected void initData() {

     }
    public class JavascriptCloseInterface {
        /**
         * WebView invokes this on its own background thread, not the UI thread, whenever page
         * script calls Answer.over().
         */
        @JavascriptInterface
        public void over() {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates within page history while possible; otherwise the default handling closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() ) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, AnswerWebActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

}
