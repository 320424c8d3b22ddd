/*
 * Shows the detail screen for one live lesson: a header filled from a detail request and two
 * tabbed fragments below it. onCreate binds the views, reads the two intent extras in init, builds
 * the tabs, and then posts the detail request. A successful reply is kept in bean and drawn by
 * setData. A click on the watch button needs that bean: for status "1" or "3" it requests a play
 * URL and hands the result, with the logged-in user's mobile and nickname, to PolyvLoginUtils.
 * setTartActivity is the launcher and writes the same extra keys that init reads.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FindAdapter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.TimeUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.library.user.FindHomeConfig;
import com.syvovia.onlineschool.fragment.MainLiveDetailsFragment1;
import com.syvovia.onlineschool.fragment.MainLiveDilsFragment2;
import com.syvovia.onlineschool.jwmodel.main.FindOfficeLiveDetail;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;
import com.syvovia.onlineschool.jwutils.TimerUtils;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainLivilsHActivity extends BaseActivity1 {

    /**
     * Read from the "officeLiveId" extra; sent as the lesson id in the detail request and passed
     * to both tab fragments.
     */
    private String officeLiveId;
    private ImageView image_pic;
    private ImageView image_gif;
    private TextView tv_gif;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RTextView tv_type;
    private TextView tv_name;
    private TextView tv_live_time;
    private TextView tv_label;
    private TextView tv_lecturer;
    private WebView webView;
    private TextView tv_sign_up;
    private TimerUtils timerUtils;
    /**
     * Read from the "dictVideoParentId" extra and only passed on to the two fragments.
     */
    private String dictVideoParentId;

    /**
     * Kept in step with titleList: title i labels fragment i, and FindAdapter receives both lists.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * The fields below are filled by ButterKnife.bind through MainLivilsHActivity_ViewBinding,
     * which throws if any of these ids is missing from the layout.
     */
    @BindView(R.id.img_liveicon)
    RoundImageView imgLiveicon;
    @BindView(R.id.tev_mianfei)
    RoundTextView tevMianfei;
    @BindView(R.id.tev_livename)
    TextView tevLivename;
    @BindView(R.id.tev_jurisdiction)
    TextView tevJurisdiction;
    @BindView(R.id.tev_time)
    TextView tevTime;
    @BindView(R.id.tev_tername)
    TextView tevTername;
    @BindView(R.id.tev_look)
    RoundTextView tevLook;
    @BindView(R.id.tev_tab1)
    TextView tevTab1;
    @BindView(R.id.tev_tab2)
    TextView tevTab2;

    /**
     * Null until the detail request succeeds; the click handler returns early while it is null.
     */
    private FindOfficeLiveDetail.DataBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind and the findViewById calls in init, or
        // the lookups find nothing.
        baseSetContentView(R.layout.activity_live_details);

        ButterKnife.bind(this);
        init();
        // Runs after init because the request body uses officeLiveId, which init reads from the
        // intent.
        getData();
    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text, then returns true so the base class shows the title bar.
        commonTitleView.setLeftString("直播课程详情");
        return true;
    }

    protected void init() {

        // A missing extra yields null, which is then passed on unchanged to the fragments and the
        // request.
        officeLiveId = getIntent().getStringExtra("officeLiveId");
        dictVideoParentId = getIntent().getStringExtra("dictVideoParentId");

        image_pic = (ImageView) findViewById(R.id.image_pic);
        image_gif = (ImageView) findViewById(R.id.image_gif);
        tv_gif = (TextView) findViewById(R.id.tv_gif);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_type = (RTextView) findViewById(R.id.tv_type);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_live_time = (TextView) findViewById(R.id.tv_live_time);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_lecturer = (TextView) findViewById(R.id.tv_lecturer);
        webView = (WebView) findViewById(R.id.webView);
        tv_sign_up = (TextView) findViewById(R.id.tv_sign_up);

        titleList.add("课程目录");
        titleList.add("包含该直播的课程");

        // Both fragments receive the same pair of ids; their order here matches the order of
        // titleList.
        fragmentList.add(MainLiveDetailsFragment1.getInstance(officeLiveId, dictVideoParentId));
        fragmentList.add(MainLiveDilsFragment2.getInstance(officeLiveId, dictVideoParentId));

        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode with fill gravity makes the two tabs share the bar width equally instead of
        // scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setCurrentItem(0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Null-guarded because the timer is optional; when present it runs only while the screen
        // is in the foreground.
        if (timerUtils != null) {
            timerUtils.startTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerUtils != null) {
            timerUtils.stopTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils = null;
        }
    }

    //数据请求
    private void getData() {
        findOfficeLiveDetail();

    }

    private void findOfficeLiveDetail() {
        Map<String, Object> params = new HashMap<>();
        // The server key differs from the extra's name, but the value is the same officeLiveId.
        params.put("dictVideoPackageLiveId", officeLiveId);
        NovateUtils.getInstance().Post(mContext, "api/live/findDictVideoPackageLiveDetail", params, true, new NovateUtils.setRequestReturn<FindOfficeLiveDetail>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                // Only a toast is shown on error, so bean stays null and the watch button does
                // nothing.
                ToastUtils.Toast(mContext, throwable.getMessage());

            }

            @Override
            public void onSuccee(FindOfficeLiveDetail findOfficeLiveDetail) {
                bean = findOfficeLiveDetail.getData();
                setData(bean);

            }
        });
    }

    /**
     * Fills the header from one detail record; expects a non-null bean and a non-null
     * getLiveIsFree value.
     */
    public void setData(FindOfficeLiveDetail.DataBean bean) {
        GlideUtils.loadRoundIMG(mContext, imgLiveicon, bean.getLiveAppPic(), 5);

        tevLivename.setText(bean.getLiveName());
        // String.valueOf turns any status type into text so it can be compared with string codes,
        // e.g. int 1 becomes "1".
        String liveStatus = String.valueOf(bean.getLiveStatus());
        // Statuses "1" and "3" share the white-on-highlight style and differ only in label; any
        // other value gets the grey style and the third label.
        if ("1".equals(liveStatus)) {
            tevLook.setText("正在直播");
            tevLook.setTextColor(getResources().getColor(R.color.white));
            tevLook.setBackgroundColor(getResources().getColor(R.color.color_00B19));
        } else if ("3".equals(liveStatus)) {
            tevLook.setText("即将开播");
            tevLook.setTextColor(getResources().getColor(R.color.white));
            tevLook.setBackgroundColor(getResources().getColor(R.color.color_00B19));
        } else {
            tevLook.setText("未开播");
            tevLook.setBackgroundColor(getResources().getColor(R.color.page_bag));
            tevLook.setTextColor(getResources().getColor(R.color.color_333333));
        }

        // Only the exact value "0" shows the free badge and the free-viewing text; every other
        // value hides the badge.
        if (bean.getLiveIsFree().equals("0")) {
            tevMianfei.setVisibility(View.VISIBLE);
            tevJurisdiction.setText("免费观看");
        } else {
            tevMianfei.setVisibility(View.GONE);
            tevJurisdiction.setText("购买班型观看");
        }
        tevTername.setText("讲师: " + bean.getLiveTeacherName());
        // Each time is parsed to a stamp and then reformatted; if either step throws, that side
        // stays empty, so a bad start and a good end shows "—" followed by the end.
        String timeStart = "";
        String timeEnd = "";
        try {
            timeStart = TimeUtil.stampToDate1(String.valueOf(TimeUtil.dateToStamp(bean.getTimeStart())));
        } catch (Exception e2) {

        }
        try {
            timeEnd = TimeUtil.stampToDate1(String.valueOf(TimeUtil.dateToStamp(bean.getTimeEnd())));
        } catch (Exception e2) {

        }
        tevTime.setText(timeStart + "—" + timeEnd);
    }

    /**
     * Opens this screen; the extra keys must match the ones init reads.
     */
    public static void setTartActivity(Context mContext, String officeLiveId, String dictVideoParentId) {
        Intent intent = new Intent(mContext, MainLivilsHActivity.class);
        intent.putExtra("officeLiveId", officeLiveId);
        intent.putExtra("dictVideoParentId", dictVideoParentId);
        mContext.startActivity(intent);
    }

    /**
     * Fetches the service phone number and shows it in a prompt dialog whose confirm button is
     * relabelled; button index 1 opens the dialer and index 0 only closes.
     */
    private void findHomeConfig() {
        Map<String, Object> params = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", params, true, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());

            }

            @Override
            public void onSuccee(FindHomeConfig findHomeConfig) {
                PromptDialog promptDialog = new PromptDialog(mContext, "客服电话：" + findHomeConfig.getData().getServiceMobile(), new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String str, int num) {
                        switch (num) {
                            case 0:
                                break;
                            case 1:
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is used; the new-task flag starts it in its
                                // own task.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + findHomeConfig.getData().getServiceMobile()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                        }
                    }
                });
                promptDialog.setTextSureBtn("呼叫");
                promptDialog.showDialog();
            }
        });

    }

    /**
     * Asks the server for the play info of one live lesson and passes it, with the current user's
     * mobile and nickname, to PolyvLoginUtils.
     */
    private void getLiveUrl(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", id);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", params, true, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(MainGetLiveUrl getLiveUrl) {
                LiveInfoBean data = getLiveUrl.getData();
                PolyvLoginUtils.requestLiveStatus(MainLivilsHActivity.this, UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), data);

            }
        });
    }


    @OnClick({R.id.tev_look})
    public void onViewClicked(View view) {
        // Clicks that arrive too soon after the previous one are dropped here, on top of the
        // debouncing in the binding class.
        if (ButtonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tev_look:
                // Prevents a click before the detail reply has arrived from dereferencing a null
                // bean.
                if (bean == null) return;
                String liveStatus = String.valueOf(bean.getLiveStatus());
                // These are the same two statuses that setData highlights; any other status
                // ignores the click.
                if ("1".equals(liveStatus) || "3".equals(liveStatus)) {
                    getLiveUrl(bean.getId());
                }
                break;
        }
    }
}
