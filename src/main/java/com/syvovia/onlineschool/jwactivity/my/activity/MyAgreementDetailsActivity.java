/*
 * Shows a class agreement as HTML in a WebView and lets the user sign it as party A or party B.
 * init reads isSign and id from the intent and posts one of two detail requests. onSuccess turns
 * the reply into info (unsigned detail) or info1 (signed record), fills that party's company name,
 * seal image and, for a signed record, the signer fields, then loads the contract HTML. When the
 * page finishes, the WebViewClient reveals the matching party's layout and either shows the save
 * button or locks the fields. Tapping save checks the name and ID number and posts the signing
 * request, whose success locks the form.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.MyFUKClaentInfo;
import com.syvovia.onlineschool.jwmodel.my.MyUrCntDetailInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MyAgreementDetailsActivity extends BaseActivity1 implements BaseContract.View {

    /**
     * Sets the title text as a side effect and returns true so the base class shows the title bar.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("协议详情");
        return true;
    }


    BasePresenter basePresenter;

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.img_officialsealurl)
    ImageView imgOfficialsealurl;
    @BindView(R.id.tev_save)
    RoundTextView tevSave;

    /**
     * Read from the stored user when the activity object is constructed, before onCreate runs.
     */
    String token = UserConfig.getUser().getToken();
    String type = "android";
    @BindView(R.id.text5)
    TextView text5;
    /**
     * 1 means the agreement is already signed, so the save button is hidden and the fields are
     * locked; 0, the default when the extra is absent, means it can still be signed. It is set to
     * 1 after a successful signing or a signed-record reply.
     */
    int isSign;
    public LoadingDialog progress;
    /**
     * Filled by the userClassAgreementDetail reply. info1 is filled by the findUserClassAgreement
     * reply, and onPageFinished checks both.
     */
    MyUrCntDetailInfo info;
    MyFUKClaentInfo info1;
    /**
     * Sent to the server as userClassId in every request this screen makes.
     */
    String id;
    @BindView(R.id.texta5)
    TextView texta5;
    @BindView(R.id.img_officialsealurala)
    ImageView imgOfficialsealurala;
    @BindView(R.id.edita1)
    EditText edita1;
    @BindView(R.id.edita2)
    EditText edita2;
    @BindView(R.id.ray_a)
    RelativeLayout rayA;
    @BindView(R.id.ray_b)
    RelativeLayout rayB;
    @BindView(R.id.soc)
    ScrollView soc;
    @BindView(R.id.layouts)
    LinearLayout layouts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 绘制整个文档，而不只是可见部分
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Has to run before any WebView is created, which is why it comes before
            // baseSetContentView inflates the layout.
            WebView.enableSlowWholeDocumentDraw();
        }
        baseSetContentView(R.layout.webview);
        // Binding must follow setting the content view so the annotated fields resolve against the
        // inflated layout that init uses.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        basePresenter = new BasePresenter(this);
        progress = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        // The dialog opened here is closed in onPageFinished, onReceivedSslError or onFail, or in
        // onSuccess when no page gets loaded.
        if (progress != null)
            progress.show();

        isSign = getIntent().getIntExtra("isSign", 0);
        id = getIntent().getStringExtra("id");
        /**
         * 获取合同详情
         * userClassId 人员班级ID
         */
        HashMap<String, Object> map = new HashMap<>();
        map.put("userClassId", id);
        // A signed agreement (isSign 1) fetches the stored signed record; otherwise the blank
        // detail is fetched. onSuccess tells the replies apart by the interface path.
        if (isSign == 1) {
            basePresenter.getPostData(this, Interface.findUserClassAgreement, map, false);
        } else {
            basePresenter.getPostData(this, Interface.userClassAgreementDetail, map, false);
        }


        String url = "http://" + UserConfig.getUser().getHostName() +
                Interface.electronicDetails + "?id=" + id + "&isSign=" + isSign + "&type=" + type + "&hostName=" + UserConfig.getUser().getHostName();
        Log.d("tag", "==============" + url);

        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load plain-http subresources, which Lollipop and later block by
            // default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        // Always fetches from the network and never answers from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);

        // Text zoom is a percentage: 150 scales text 1.5x on a pad and 200 scales it 2x elsewhere.
        if (ActivityUtils.isPad(this)) {
            settings.setTextZoom(150);
        } else {
            settings.setTextZoom(200);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView follow a link itself instead of passing it to
                // another app.
                return false;
            }

            // Runs after the loadDataWithBaseURL calls in onSuccess, so info or info1 is already
            // set, and each party layout is revealed only once the contract has rendered.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!Validate.isEmptyOrStrEmpty(info)) {
                    if ("A".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                        rayA.setVisibility(View.VISIBLE);
                    } else if ("B".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                        rayB.setVisibility(View.VISIBLE);
                    }
                    // Only the unsigned path decides whether save shows; the signed path already
                    // hid it and locked the fields in onSuccess.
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Aborts the load on any certificate error and closes the loading dialog as well.
                handler.cancel();
                if (progress != null) {
                    progress.dismiss();
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Content and history are cleared and the view is detached from its parent before destroy.
        // Nulling the field makes the null check skip this block if it runs again.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFail(String error) {
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onSuccess(String TAG, Object data) {
        // TAG is the interface path that was passed to getPostData, so each reply is matched
        // against those constants.
        if (TAG.equals(Interface.userClassAgreementDetail)) {
            Type type = new TypeToken<MyUrCntDetailInfo>() {
            }.getType();
            // Serialises whatever object the presenter delivered back to JSON and parses it into
            // the typed model.
            info = new Gson().fromJson(new Gson().toJson(data), type);
            if (!Validate.isEmptyOrStrEmpty(info)) {
                // Party "A" fills the A-side views (texta5, imgOfficialsealurala) and "B" fills
                // the B-side views (text5, imgOfficialsealurl). Any other value loads no page, so
                // onPageFinished never runs and the dialog is closed here instead.
                if ("A".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                    texta5.setText(info.getCompanyName());
                    // Loading the HTML triggers onPageFinished, which shows the layout and closes
                    // the dialog.
                    mWebView.loadDataWithBaseURL(null, info.getOfficeClassContract().getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(this, imgOfficialsealurala, info.getOfficialSealUrl());
                } else if ("B".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
                    text5.setText(info.getCompanyName());
                    mWebView.loadDataWithBaseURL(null, info.getOfficeClassContract().getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(this, imgOfficialsealurl, info.getOfficialSealUrl());
                } else if (progress != null) {
                    progress.dismiss();
                }
            } else if (progress != null) {
                progress.dismiss();
            }

        } else if (TAG.equals(Interface.signUserClassAgreement)) {
            SmartToast.show("协议签署成功");
            // Marks the agreement signed so a later onPageFinished keeps the form locked.
            isSign = 1;
            tevSave.setVisibility(View.GONE);
            edit1.setEnabled(false);
            edit2.setEnabled(false);
            edita1.setEnabled(false);
            edita2.setEnabled(false);
        } else if (TAG.equals(Interface.findUserClassAgreement)) {
            // A signed record is read-only, so the fields are locked before they are filled with
            // the stored signer's name and ID number.
            isSign = 1;
            Type type = new TypeToken<MyFUKClaentInfo>() {
            }.getType();
            info1 = new Gson().fromJson(new Gson().toJson(data), type);
            tevSave.setVisibility(View.GONE);
            edit1.setEnabled(false);
            edit2.setEnabled(false);
            edita1.setEnabled(false);
            edita2.setEnabled(false);
            if (!Validate.isEmptyOrStrEmpty(info1)) {
                if ("A".equals(Validate.isEmptyReturnStr(info1.getPartyType()))) {
                    texta5.setText(info1.getCompanyName());
                    edita1.setText(info1.getSignName());
                    edita2.setText(info1.getSignIdcard());
                    mWebView.loadDataWithBaseURL(null, info1.getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(this, imgOfficialsealurala, info1.getOfficialSealUrl());
                } else if ("B".equals(Validate.isEmptyReturnStr(info1.getPartyType()))) {
                    text5.setText(info1.getCompanyName());
                    edit1.setText(info1.getSignName());
                    edit2.setText(info1.getSignIdcard());
                    mWebView.loadDataWithBaseURL(null, info1.getContent(), "text/html", "utf-8", null);
                    GlideUtils.loadIMG1(this, imgOfficialsealurl, info1.getOfficialSealUrl());
                } else if (progress != null) {
                    progress.dismiss();
                }
            } else if (progress != null) {
                progress.dismiss();
            }

        }


    }


    /**
     * Relies on info having been set by the detail reply, because the party type, contract
     * content, company and seal are all read from it. The name and ID fields used depend on the
     * party type.
     */
    @OnClick(R.id.tev_save)
    public void onViewClicked() {
        HashMap<String, Object> maps = new HashMap<>();
        if ("A".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
            if (Validate.isEmpty(edita1.getText().toString().trim())
                    || Validate.isEmpty(edita2.getText().toString().trim())) {
                SmartToast.show("请完善信息后再进行保存！");
                return;
            } else if (!(Validate.isEmpty(StringUtil.IDCardValidate(edita2.getText().toString().trim())))) {
                SmartToast.show(StringUtil.IDCardValidate(edita2.getText().toString().trim()));
                return;
            }
            maps.put("signName", edita1.getText().toString().trim());
            maps.put("signIdcard", edita2.getText().toString().trim());
        } else if ("B".equals(Validate.isEmptyReturnStr(info.getPartyType()))) {
            if (Validate.isEmpty(edit1.getText().toString().trim())
                    || Validate.isEmpty(edit2.getText().toString().trim())) {
                SmartToast.show("请完善信息后再进行保存！");
                return;
            } else if (!(Validate.isEmpty(StringUtil.IDCardValidate(edit2.getText().toString().trim())))) {
                SmartToast.show(StringUtil.IDCardValidate(edit2.getText().toString().trim()));
                return;
            }
            maps.put("signName", edit1.getText().toString().trim());
            maps.put("signIdcard", edit2.getText().toString().trim());
        }
        // The contract content, company, seal URL and party type come from info, so the server
        // gets back the same contract that was displayed.
        maps.put("content", info.getOfficeClassContract().getContent());
        maps.put("userClassId", id);
        maps.put("companyName", info.getCompanyName());
        maps.put("officialSealUrl", info.getOfficialSealUrl());
        maps.put("partyType", info.getPartyType());

        // The reply comes back through onSuccess with TAG signUserClassAgreement, which locks the
        // form.
        basePresenter.getPostData(this, Interface.signUserClassAgreement, maps, false);

    }


    /**
     * JavaScript bridge object: downloadAgr shows its first argument as a short toast and ignores
     * the other three.
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            // This context is used only to build the toast.
            mContext = c;
        }

        /**
         * 以Toast显示第一个参数
         */
        @JavascriptInterface
        public void downloadAgr(String content, String courseName, String classNumber, String type) {
            Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
        }
    }
}
