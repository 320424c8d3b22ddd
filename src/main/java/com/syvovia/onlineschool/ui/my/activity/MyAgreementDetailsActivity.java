/*
 * Shows one class agreement as HTML in a WebView, with party A or party B signing fields below it,
 * and lets the user sign. init reads isSign and id from the intent, shows a loading dialog and
 * posts either findUserClassAgreement (isSign 1) or userClassAgreementDetail (any other value).
 * onSuccess stores the parsed result in info or info1, fills in the company name and seal image,
 * and loads the HTML; the WebViewClient's onPageFinished then reveals the matching party panel,
 * locks the inputs unless isSign is 0, and closes the dialog. The save button checks the name and
 * ID card fields, posts signUserClassAgreement built from info, and a successful reply locks the
 * form.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.my.model.findUserClassAgreementInfo;
import com.syvovia.onlineschool.ui.my.model.userClassAgreementDetailInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 协议详情
 */
public class MyAgreementDetailsActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.img_officialsealurala)
    ImageView imgOfficialsealurala;
    @BindView(R.id.texta5)
    TextView texta5;
    @BindView(R.id.img_officialsealurl)
    ImageView imgOfficialsealurl;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.edita1)
    EditText edita1;
    @BindView(R.id.edita2)
    EditText edita2;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.tev_save)
    RoundTextView tevSave;
    @BindView(R.id.ray_a)
    RelativeLayout rayA;
    @BindView(R.id.ray_b)
    RelativeLayout rayB;
    @BindView(R.id.layouts)
    LinearLayout layouts;
    @BindView(R.id.soc)
    ScrollView soc;

    /**
     * Read once, when the activity object is created, from the current user in UserConfig.
     */
    String token = UserConfig.getUser().getToken(); // 用户登录标识 - 必须传的参数
    String type = "android"; // 登录类型  android  ios  - 必须传的参数
    String id;
    /**
     * Copied from the intent in init; a sign or find response later sets it to 1.
     */
    int isSign;
    BasePresenter basePresenter;

    /**
     * Set only by the userClassAgreementDetail response; both onPageFinished and the save click
     * read it.
     */
    userClassAgreementDetailInfo info;
    /**
     * Set only by the findUserClassAgreement response, which carries the stored signer name and ID
     * card.
     */
    findUserClassAgreementInfo info1;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("协议详情");
        return true;
    }

    /**
     * Shown in init and closed by onPageFinished, an SSL error, onFail, onDestroy, or any
     * onSuccess branch that loads no page.
     */
    public LoadingDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw has to be called before any WebView is created, so it runs
        // before the layout holding the WebView is inflated.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        baseSetContentView(R.layout.webview);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        basePresenter = new BasePresenter(this);
        progress = new LoadingDialog.Builder(MyAgreementDetailsActivity.this).setMessage("加载中...").create();
        if (progress != null) {
            progress.show();
        }

        // Defaults to 0 when the extra is absent, which takes the userClassAgreementDetail path
        // and later shows the save button.
        isSign = getIntent().getIntExtra("isSign", 0);
        id = getIntent().getStringExtra("id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userClassId", id);

        // isSign 1 fetches the signed copy; 0 and 2 both go to userClassAgreementDetail.
        if (isSign == 1) {
            basePresenter.getPostData(this, BaseUrl.findUserClassAgreement, map, false);
        } else {
            basePresenter.getPostData(this, BaseUrl.userClassAgreementDetail, map, false);
        }

        String url = "http://" + UserConfig.getUser().getHostName() + BaseUrl.electronicDetails + "?id=" + id + "&isSign=" + isSign + "&token=" + token + "&type=" + type + "&hostName=" + UserConfig.getUser().getHostName();

        WebSettings webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // Allows HTTP subresources inside HTTPS pages; the setting exists only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        // Text zoom is a percentage of the page's default size: 150 on devices ActivityUtils.isPad
        // reports as tablets, 200 on all others.
        if (ActivityUtils.isPad(this)) { // 设置网页字体大小
            webSettings.setTextZoom(150);
        } else {
            webSettings.setTextZoom(200);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation inside this WebView rather than handing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) { //h5数据加载完成时调用
                super.onPageFinished(view, url);
                if (!Validate.isEmptyOrStrEmpty(info)) {
                    if ("A".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                        rayA.setVisibility(View.VISIBLE);
                    } else if ("B".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                        rayB.setVisibility(View.VISIBLE);
                    }
                    // isSign 0 is the only state with the save button and editable inputs; any
                    // other value disables all four fields.
                    if (isSign == 0) {
                        tevSave.setVisibility(View.VISIBLE);
                    } else {
                        tevSave.setVisibility(View.GONE);
                        edit1.setEnabled(false);
                        edit2.setEnabled(false);
                        edita1.setEnabled(false);
                        edita2.setEnabled(false);
                    }
                }

                // For a signed copy only the panel is revealed here, because onSuccess has already
                // disabled the inputs.
                if (!Validate.isEmptyOrStrEmpty(info1)) {
                    if ("A".equals(Validate.isEmptyReturnStr(info1.getPartyType()))) {
                        rayA.setVisibility(View.VISIBLE);
                    } else if ("B".equals(Validate.isEmptyReturnStr(info1.getPartyType()))) {
                        rayB.setVisibility(View.VISIBLE);
                    }
                }

                if (progress != null) {
                    progress.dismiss();
                }
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { // h5证书验证失败时调用
                // The dialog is closed here as well, so it is not left open after the load is
                // cancelled.
                handler.cancel(); // 证书无效时不继续加载
                if (progress != null) {
                    progress.dismiss();
                }
            }
        });
    }

    /**
     * 协议信息下载
     */
    public class WebAppInterface {
        /**
         * Context the toast is shown in, fixed at construction.
         */
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Show a toast from the web page
         */
        @JavascriptInterface
        public void downloadAgr(String toast, String url, String userAgent, String contentDisposition) {
            // Only the first argument is used and it is shown as a short toast; url, userAgent and
            // contentDisposition are not read.
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog first keeps it from outliving the activity window.
        if (progress != null) {
            progress.dismiss();
        }
        if (mWebView != null) {
            // Blanks the page and clears history, then detaches the WebView from its parent before
            // destroy, since a WebView should be out of the view hierarchy when destroyed;
            // mWebView is set to null afterwards, and all of this happens before super.onDestroy.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 接口请求结果
     */

    @Override
    public void onSuccess(String urlType, Object object) {
        // Each response is identified by the endpoint string it came back with.
        if (urlType.equals(BaseUrl.userClassAgreementDetail)) {
            Type type = new TypeToken<userClassAgreementDetailInfo>() {
            }.getType();
            // The response is serialized back to JSON and re-parsed with a TypeToken to obtain a
            // typed userClassAgreementDetailInfo.
            info = new Gson().fromJson(new Gson().toJson(object), type);
            if (!Validate.isEmptyOrStrEmpty(info)) {
                if ("A".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                    // Party A fills texta5 and imgOfficialsealurala, while party B fills text5 and
                    // imgOfficialsealurl; both load the contract HTML, and the dialog is closed in
                    // onPageFinished for that load.
                    texta5.setText(info.getCompanyName());
                    mWebView.loadDataWithBaseURL(null, info.getOfficeClassContract().getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(MyAgreementDetailsActivity.this, imgOfficialsealurala, info.getOfficialSealUrl());

                } else if ("B".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                    text5.setText(info.getCompanyName());
                    mWebView.loadDataWithBaseURL(null, info.getOfficeClassContract().getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(MyAgreementDetailsActivity.this, imgOfficialsealurl, info.getOfficialSealUrl());
                } else if (progress != null) {
                    progress.dismiss();
                }
            } else if (progress != null) {
                progress.dismiss();
            }

        } else if (urlType.equals(BaseUrl.signUserClassAgreement)) {
            SmartToast.show("协议签署成功");
            // After a successful sign, isSign becomes 1 and every input is disabled, so the save
            // button cannot be pressed a second time.
            isSign = 1;
            tevSave.setVisibility(View.GONE);
            edit1.setEnabled(false);
            edit2.setEnabled(false);
            edita1.setEnabled(false);
            edita2.setEnabled(false);

        } else if (urlType.equals(BaseUrl.findUserClassAgreement)) {
            // A find response always describes a signed copy, so isSign is forced to 1 and the
            // form is locked before the fields are filled.
            isSign = 1;
            Type type = new TypeToken<findUserClassAgreementInfo>() {
            }.getType();
            info1 = new Gson().fromJson(new Gson().toJson(object), type);
            tevSave.setVisibility(View.GONE);
            edit1.setEnabled(false);
            edit2.setEnabled(false);
            edita1.setEnabled(false);
            edita2.setEnabled(false);

            if (!Validate.isEmptyOrStrEmpty(info1)) {
                if ("A".equals(Validate.isEmptyReturnStr(info1.getPartyType()))) {
                    texta5.setText(info1.getCompanyName());

                    // The stored signer name and ID card go into the A-side inputs here and into
                    // the B-side inputs below.
                    edita1.setText(info1.getSignName());
                    edita2.setText(info1.getSignIdcard());
                    mWebView.loadDataWithBaseURL(null, info1.getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(MyAgreementDetailsActivity.this, imgOfficialsealurala, info1.getOfficialSealUrl());

                } else if ("B".equals(Validate.isEmptyReturnStr(info1.getPartyType()))) {
                    text5.setText(info1.getCompanyName());

                    edit1.setText(info1.getSignName());
                    edit2.setText(info1.getSignIdcard());
                    mWebView.loadDataWithBaseURL(null, info1.getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(MyAgreementDetailsActivity.this, imgOfficialsealurl, info1.getOfficialSealUrl());
                } else if (progress != null) {
                    progress.dismiss();
                }
            } else if (progress != null) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // Failure only closes the dialog; whatever the WebView and form already show stays as it
        // is.
        if (progress != null) {
            progress.dismiss();
        }
    }

    @OnClick(R.id.tev_save)
    public void onViewClicked() {
        HashMap<String, Object> map = new HashMap<>();

        // The party type in info decides which pair of inputs is read: edita1 and edita2 for A,
        // edit1 and edit2 for B.
        if ("A".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
            // Both fields must be non-empty after trimming, or a toast is shown and nothing is
            // posted.
            if (Validate.isEmpty(edita1.getText().toString().trim()) ||
                    Validate.isEmpty(edita2.getText().toString().trim())) {
                SmartToast.show("请完善信息后再进行保存！");
                return;
            }
            // StringUtil.IDCardValidate returns a message when the number fails its check; a
            // non-empty message is shown as a toast and the save stops.
            if (!Validate.isEmpty(StringUtil.IDCardValidate(edita2.getText().toString().trim()))) {
                SmartToast.show(StringUtil.IDCardValidate(edita2.getText().toString().trim()));
                return;
            }
            map.put("signName", edita1.getText().toString().trim());
            map.put("signIdcard", edita2.getText().toString().trim());

        } else if ("B".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {

            if (Validate.isEmpty(edit1.getText().toString().trim()) ||
                    Validate.isEmpty(edit2.getText().toString().trim())) {
                SmartToast.show("请完善信息后再进行保存！");
                return;
            }
            if (!Validate.isEmpty(StringUtil.IDCardValidate(edit2.getText().toString().trim()))) {
                SmartToast.show(StringUtil.IDCardValidate(edit2.getText().toString().trim()));
                return;
            }
            map.put("signName", edit1.getText().toString().trim());
            map.put("signIdcard", edit2.getText().toString().trim());
        }

        // The rest of the request comes from the loaded detail info (contract content, company
        // name, seal URL and party type), plus userClassId from the intent.
        map.put("content", info.getOfficeClassContract().getContent());
        map.put("userClassId", id);
        map.put("companyName", info.getCompanyName());
        map.put("officialSealUrl", info.getOfficialSealUrl());
        map.put("partyType", info.getPartyType());

        // The reply arrives in onSuccess under signUserClassAgreement, which locks the form.
        basePresenter.getPostData(this, BaseUrl.signUserClassAgreement, map, false);
    }
}
