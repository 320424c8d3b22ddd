/*
 * Shows a WebView that loads the page tlkf.html from the app's assets. onCreate inflates
 * activity_home_web, and init() then turns on JavaScript, DOM storage, database storage, file
 * access and image loading. It also installs a WebViewClient that keeps link navigation inside the
 * view, logs each finished page, and cancels loads that hit a certificate error. The HTML string
 * fields are not read by onCreate or init.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.syvovia.onlineschool.R;

public class KeChengKActivity extends Activity {
    String onlineservice = "YOUR_CHAT_ID";
    String s = "<html><script src=\"https://probe.bjmantis.net/chat/jquery-1.12.4.min.js\"></script><script src=\"https://chatn5.bjmantis.net/chat/js/dist/mantis.min.js?YOUR_CHAT_ID\"></script><script type=\"text/javascript\"> mantis.requestChat()</script></html>";
    /**
     * html and html1 are the text before and after a query value: html + id + html1 yields markup
     * of the same shape as s, with id placed after the '?'.
     */
    String html = "<html><script src=\"https://probe.bjmantis.net/chat/jquery-1.12.4.min.js\"></script><script src=\"https://chatn5.bjmantis.net/chat/js/dist/mantis.min.js?";
    String html1 = "\"></script><script type=\"text/javascript\"> mantis.requestChat()</script></html>";
    String sd = "<html>\n" +
            "<script src=\"https://probe.bjmantis.net/chat/jquery-1.12.4.min.js\"></script>\n" +
            "<script src=\"https://chatn5.bjmantis.net/chat/js/dist/mantis.min.js?YOUR_CHAT_ID_2\"></script>\n" +
            "<script type=\"text/javascript\">\n" +
            " mantis.requestChat()\n" +
            "\n" +
            "</script>\n" +
            "</html>";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede init(), because findViewById(R.id.webView) only finds the view once this
        // layout is inflated.
        setContentView(R.layout.activity_home_web);
        init();
    }
    protected void init(){
        WebView webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // 允许DOM存储
        webSettings.setDomStorageEnabled(true);

        // 加载图片
        webSettings.setBlockNetworkImage(false);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setDatabaseEnabled(true);

        // From API 24 the WebResourceRequest overload is called and returns false, so the WebView
        // loads the link itself; older versions call the String overload, which loads the URL into
        // the same view. Both paths keep navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Logs the URL of every page that completes, including redirects followed inside
                // the view.
                Log.d("tag","====================="+url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }
        });
        webView.loadUrl("file:///android_asset/tlkf.html");
    }
}
