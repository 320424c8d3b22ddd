/*
 * Loads a URL into a WebView with an extra deviceId request header. Page links keep opening inside
 * the same view. The URL comes from the constructor and is saved with instance state, so it
 * survives when the fragment is re-created through the no-argument constructor. Loading starts in
 * init.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.RLog;
import com.syvovia.onlineschool.R;

import java.util.HashMap;
import java.util.Map;

/**
* @info 选课中心
*/
public class CurriculumWebFragment extends BaseLazyLoadFragment {

    private String url;

    public CurriculumWebFragment(String url) {
        this.url = url;
    }

    public CurriculumWebFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A re-created fragment has no constructor argument, so the URL is taken back from the
            // saved bundle.
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    public static CurriculumWebFragment getInstance(String url) {
        return new CurriculumWebFragment(url);
    }


    @Override
    protected void init() {
        WebView webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // Mixed-content mode only exists from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView follow every link itself instead of handing it
                // to another app.
                return false;
            }
        });

        Map<String, String> map = new HashMap();
        // Sent as an HTTP header on this first request only; later navigations do not carry it.
        map.put("deviceId", "3");
        RLog.e("webView",url);
        webView.loadUrl(url, map);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_class_schedule;
    }
}
