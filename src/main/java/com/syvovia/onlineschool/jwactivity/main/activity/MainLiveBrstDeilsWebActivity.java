/*
 * Shows a web page whose address comes in the "url" extra, in a WebView with JavaScript and DOM
 * storage on and the cache off, and sends a deviceId header with the first load. The progress bar
 * is hidden when a page finishes. Fullscreen HTML5 video is shown by placing the player view in a
 * black, touch-absorbing holder on the window's decor view and hiding the status bar.
 * hideCustomView undoes this. The back key first leaves fullscreen, then goes back in the page
 * history, and finishes the screen only when there is no history left.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播详情
 */
public class MainLiveBrstDeilsWebActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar loading;
    private ImageView back;
    /**
     * Filled from the intent's "url" extra in initWebView before the first load.
     */
    private String url = "";

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

        webView = (WebView) findViewById(R.id.webView);
        loading = (ProgressBar) findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.reload();
                finish();
            }
        });

        this.initWebView();
    }

    /**
     * Opens the asset by name, decodes it as a Drawable and sets its bounds to its intrinsic size.
     * It returns null when the asset cannot be opened, and the stream is closed in the finally
     * block on both paths.
     */
    public Drawable getDrawable(String fileName) {
        InputStream assetFile = null;
        try {
            assetFile = mContext.getAssets().open(fileName);
            Drawable drawable = Drawable.createFromStream(assetFile, null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } catch (IOException e) {
            return null;
        } finally {
            if (assetFile != null) {
                try {
                    assetFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.reload();
    }

    public void initWebView() {
        url = getIntent().getStringExtra("url");
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(wvcc);
        WebViewClient wvc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("deviceId", "3");
                webView.loadUrl(url, extraHeaders);
                return true;
            }
        };
        webView.setWebViewClient(wvc);

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        settings.setBlockNetworkImage(false);
        // This client is set last, so it is the one in effect. It hides the progress bar on every
        // finished page, cancels any load that hits an SSL error, and returns false so the WebView
        // follows links itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // Routes fullscreen video requests to showCustomView and hideCustomView. The loading view
        // while video buffers is an empty full-size frame.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        // The first load carries the header deviceId with the value "3".
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("deviceId", "3");
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * customView is non-null exactly while fullscreen video is shown; fullscreenContainer and
     * customViewCallback are set and cleared with it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Shared match-parent parameters for both the holder and the video view inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The holder goes on the decor view so it covers the whole window. The callback is kept so
        // hideCustomView can tell the WebView that fullscreen has ended.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 隐藏视频全屏
    private void hideCustomView() {
        // Returning when nothing is shown lets both the back key and the chrome client call this
        // without checking first.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Notifies the WebView that the custom view is gone, after the holder has been removed
        // from the window.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);

    }

    private void setStatusBarVisibility(boolean visible) {
        // For example, visible false gives flag FLAG_FULLSCREEN, which the mask turns on; visible
        // true gives flag 0, which the same mask clears.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black holder for the fullscreen video. It consumes every touch so none reach the views
     * underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and always consumed; other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Puts the address in the "url" extra that initWebView reads.
     */
    public static void startActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, MainLiveBrstDeilsWebActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_live_broadcast_details_web;
    }
}
