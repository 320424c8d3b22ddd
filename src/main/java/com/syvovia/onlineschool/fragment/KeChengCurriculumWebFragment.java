/*
 * Shows a web page in a WebView, reading its URL from the constructor or from saved state when the
 * fragment is recreated. init loads the URL with a fixed "deviceId" request header. grey is a
 * standalone helper that makes a drawable grayscale.
 */
package com.syvovia.onlineschool.fragment;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;

import java.util.HashMap;
import java.util.Map;

public class KeChengCurriculumWebFragment extends BaseLazyFragment {
    private String url;

    public static KeChengCurriculumWebFragment getInstance(String url) {
        return new KeChengCurriculumWebFragment(url);
    }

    public KeChengCurriculumWebFragment(String url) {
        this.url = url;
    }

    public KeChengCurriculumWebFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }


    @Override
    protected void init() {
        WebView webView = findViewById(R.id.webView);
        WebSettings mWebSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, compatibility mode lets an HTTPS page load some HTTP content
            // instead of blocking all of it.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //将图片调整到适合WebView的大小
        mWebSettings.setLoadWithOverviewMode(true);
        //支持DOM Storage
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        //WebView加载网页资源
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps link navigation inside this WebView rather than handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {


                super.onPageFinished(view, url);
            }

            //证书错误时停止加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the connection, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }
        });
        Map<String, String> headers = new HashMap<>();
        // These headers go only with this first loadUrl request, not with later navigations or
        // subresource loads.
        headers.put("deviceId", "3");
        RLog.e("webView", url);
        webView.loadUrl(url, headers);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_class_schedule;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Mutates the drawable so the filter doesn't reach other drawables sharing its state.
     * Saturation 0 turns it gray, and the same instance is returned.
     */
    public static Drawable grey(Drawable bitmapD) {
        Drawable res = bitmapD;
        res.mutate();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        res.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        return res;
    }
}
