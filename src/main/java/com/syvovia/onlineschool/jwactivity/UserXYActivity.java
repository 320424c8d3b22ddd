/*
 * Shows a block of server-provided text in a WebView. On create, init posts type=3 to
 * "/admin/home/text" through InterFaceUtils1 and configures the WebView in the same call. When the
 * request succeeds, the callback wraps the returned text in a 15px div and loads it as HTML; when
 * it fails, it toasts the error message. Links tapped inside the loaded content open in this same
 * WebView, and any SSL certificate error cancels that load.
 */
package com.syvovia.onlineschool.jwactivity;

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

import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.net.InterFaceUtils1;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.UserXYData;

import java.util.HashMap;

public class UserXYActivity extends BaseActivity {

    WebView webView;

    /**
     * Sets the title on commonTitleView as a side effect, so that view must already exist whenever
     * this method is called.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("用户协议");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_userxy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init calls findViewById, so it has to run after super.onCreate; findViews and initData
        // are left empty, and all setup happens in init.
        init();
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    protected void init() {
        webView = findViewById(R.id.webView);
        HashMap<String, Object> parmer = new HashMap<>();
        parmer.put("type", "3");
        InterFaceUtils1.getInstance().Post(mContext, "/admin/home/text", parmer, false, new InterFaceUtils1.setRequestReturn<UserXYData>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(UserXYData data) {
                // The base URL and history URL are null, so relative links in the returned markup
                // have nothing to resolve against; the text goes through Validate.isEmptyReturnStr
                // before it is concatenated into the div.
                webView.loadDataWithBaseURL(null, "<div style=\"font-size:15px;\">" + Validate.isEmptyReturnStr(data.getData().toString()) + "</div>", "text/html", "utf-8", null);
            }
        });
        // These settings are applied right after Post is issued; the WebView only receives content
        // later, inside onSuccee.
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode only exists from API 21 (Lollipop), which is why the call is guarded
        // by the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            //如果不需要其他对点击链接事件的处理返回false，点击链接由系统处理。如果需要使用webview打开，则改为true
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前webview处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }

            //WebViewClient帮助WebView去处理一些页面控制和请求通知
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("tag", "=====================" + url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();        //遇到证书问题停止加载该url
            }

            // From API 24 the system calls this overload instead of the String one, so on those
            // devices it loads the tapped link in this WebView as well.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }
}
