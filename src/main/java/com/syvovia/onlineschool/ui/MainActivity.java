/*
 * Hosts the app's four main pages in a ViewPager driven by radio-button tabs, and reacts to
 * app-wide events. findViews only stores the instance and posts init. init posts INIT_SDK,
 * collects device info, starts VersionService and DownService, registers for EventBus events,
 * builds the four fragments, wires tab clicks and the token-expiry callback, then selects page 0.
 * initData creates the presenter, asks the server for an update when online, and routes users
 * missing a classify id to ChoiceTypeActivity. Connectivity receiver registration is paired
 * between onResume and onPause.
 */
package com.syvovia.onlineschool.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evletor.library.NetWorkStateReceiver;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.global.Const;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.adapter.FragAdapter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.AppManager;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.UserAgreementDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.download.DownService;
import com.syvovia.onlineschool.ui.curriculum.CurriculumFragment;
import com.syvovia.onlineschool.ui.home.HomeFragment;
import com.syvovia.onlineschool.ui.login.ChoiceTypeActivity;
import com.syvovia.onlineschool.ui.login.LoginActivity;
import com.syvovia.onlineschool.ui.my.MyFragment;
import com.syvovia.onlineschool.ui.newquestionbank.NewQuestionBankFragment;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.DeviceInfoModel;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.VersionService;
import com.tamic.novate.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: MainActivity
 * @Description:主页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, BaseContract.View {
    private ViewPager viewPager;
    private RadioButton main_tab_home;
    private RadioButton main_tab_curriculum;
    private RadioButton main_tab_questionbank;
    private RadioButton main_tab_my;
    HomeFragment homeFragment;
    NetWorkStateReceiver netWorkStateReceiver;
    private ArrayList<Fragment> fragments;
    BasePresenter nqbFragmentPresenter;
    /**
     * Holds the activity set in findViews, so other classes can reach it through getInstance.
     */
    static MainActivity instance;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_main;
    }


    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {


        instance = this;
        // init is posted to the main looper, so findViews returns before the pager and tabs are set up.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Until this runs, viewPager, the tab buttons, fragments and homeFragment are
                // null.
                init();
            }
        });

    }

    public void init() {
        //初始化保利威SDK
        EventBus.getDefault().post(new EventMessage(EventKeys.INIT_SDK, null));
        DeviceInfoModel.getInstance().getResolution(this);
        DeviceInfoModel.getInstance().getMySystemParams(this);

        startService(new Intent(this, VersionService.class));
        // Both blocks register with EventBus.getDefault(). The second block's isRegistered check
        // keeps it from registering again when the first block already did.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this); // 注册接受刷新数据eventbus
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //设置视图
        viewPager = (ViewPager) findViewById(R.id.home_viewpager);
        main_tab_home = (RadioButton) findViewById(R.id.main_tab_home);
        main_tab_curriculum = (RadioButton) findViewById(R.id.main_tab_curriculum);
        main_tab_questionbank = (RadioButton) findViewById(R.id.main_tab_questionbank);
        main_tab_my = (RadioButton) findViewById(R.id.main_tab_my);
        homeFragment = new HomeFragment();
        // List order fixes the page indexes used by getBut: 0 home, 1 curriculum, 2 question bank,
        // 3 my.
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(new CurriculumFragment());
        fragments.add(new NewQuestionBankFragment());
        fragments.add(new MyFragment());
        FragAdapter mFragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mFragAdapter);
        // With four pages and a limit of 4, every fragment stays alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);

        main_tab_home.setOnClickListener(this);
        main_tab_curriculum.setOnClickListener(this);
        main_tab_questionbank.setOnClickListener(this);
        main_tab_my.setOnClickListener(this);
        //设置token失效的操作
        NovateUtils.getInstance().setSetReturnTokenInvalidation(new NovateUtils.setReturnTokenInvalidation() {
            @Override
            public void onTokenInvalidation(String msg) {
                //token失效
                UserConfig.clearUser(mContext);
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                ToastUtils.Toast(mContext, "令牌失效请重新登录");
            }
        });
        // Selecting page 0 here also checks the home radio button and shows view_head.
        getBut(0);
        //添加服务
        try {
            // A failure to start DownService is caught and ignored, so init still completes.
            startService(new Intent(MyApplication.getInstance().getApplicationContext(), DownService.class));
        } catch (Exception e) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to the home fragment, which is assigned in init.
        homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the activity stored by findViews when there is one.
     */
    public static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }


    @Override
    protected void initData() {
        //初始化P层
        nqbFragmentPresenter = new BasePresenter(this);


        // The update check runs only if the network is up at this moment; setChoiceType runs
        // either way.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            isForce();
        }
        setChoiceType();
    }


    /**
     * Maps each tab button id to its page index and delegates to getBut.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_home:
                getBut(0);
                break;
            case R.id.main_tab_curriculum:
                getBut(1);
                break;
            case R.id.main_tab_questionbank:
                getBut(2);
                break;
            case R.id.main_tab_my:
                getBut(3);
                break;
        }
    }

    /**
     * Moves the pager to the given index and leaves exactly one radio button checked. For example,
     * getBut(2) shows page 2, checks only the question-bank tab and keeps view_head visible.
     * view_head is hidden only for index 3. Any index outside 0–3 still moves the pager, which
     * clamps it, but changes no checks.
     */
    private void getBut(int fragmentID) {
        viewPager.setCurrentItem(fragmentID);
        switch (fragmentID) {
            case 0:
                view_head.setVisibility(View.VISIBLE);
                main_tab_home.setChecked(true);
                main_tab_curriculum.setChecked(false);
                main_tab_questionbank.setChecked(false);
                main_tab_my.setChecked(false);
                break;
            case 1:
                view_head.setVisibility(View.VISIBLE);
                main_tab_home.setChecked(false);
                main_tab_curriculum.setChecked(true);
                main_tab_questionbank.setChecked(false);
                main_tab_my.setChecked(false);
                break;
            case 2:
                view_head.setVisibility(View.VISIBLE);
                main_tab_home.setChecked(false);
                main_tab_curriculum.setChecked(false);
                main_tab_questionbank.setChecked(true);
                main_tab_my.setChecked(false);
                break;
            case 3:
                view_head.setVisibility(View.GONE);
                main_tab_home.setChecked(false);
                main_tab_curriculum.setChecked(false);
                main_tab_questionbank.setChecked(false);
                main_tab_my.setChecked(true);
                break;
            default:
                break;
        }
    }


    /**
     * Type "5" switches to the curriculum page (1) and "4" to the my page (3). Any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData messageEvent) {
        // 刷新数据
        if (messageEvent.type.equals("5")) {
            getBut(1);//跳转到课程
        } else if (messageEvent.type.equals("4")) {
            getBut(3);//跳转到我的
        }
    }

    /**
     * 首次点击类型的时候
     */
    private void setChoiceType() {
        // If either classify id is blank, ChoiceTypeActivity is opened with type "1" so the user
        // can pick a category.
        if (StringUtil.isBlank(UserConfig.getUser().getOneClassifyId()) || StringUtil.isBlank(UserConfig.getUser().getTwoClassifyId())) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            ActivityUtils.jump(mContext, ChoiceTypeActivity.class, -1, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();  // 关闭dialog
            }
        }
        // Mirrors the registration in init. The second check keeps the default bus from being
        // unregistered twice.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private UserAgreementDialog dialog;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // One receiver instance is reused across resumes, so the unregister in onPause always
        // refers to the object registered here.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
    }

    @Override
    protected void onPause() {
        // Each pause removes the registration made in the matching onResume. Unregistering a
        // receiver that is not registered throws IllegalArgumentException, so the two must stay
        // paired.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
    }

    /**
     * Sends the current versionCode to the update endpoint; the answer comes back in onSuccess.
     * Nothing is sent when Const.isIndependentApp is true.
     */
    public void isForce() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("versionCode", AppManager.getVersionCode(this));
        if (!Const.isIndependentApp) {//判断是否是独立app
            nqbFragmentPresenter.getPostData(mContext, "/api/app_version/findUpdate", params, false);
        }
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Only the update endpoint is handled. The data object is turned into JSON and parsed back
        // into Bean, copying its status and versionPicUrl. Any status other than 2 opens SplashA.
        // For example, status 1 passes "data"="1" and the picture URL. A response with no status
        // leaves the int at 0, which also opens SplashA.
        if ("/api/app_version/findUpdate".equals(url)) {
            Gson gson = new Gson();
            String jsonString = gson.toJson(data);  // 转化为json格式字符串
            Bean studyNotesBean = gson.fromJson(jsonString, Bean.class);  // 反转为对象
            if (studyNotesBean.getStatus() != 2) {
                Bundle bundle = new Bundle();
                bundle.putString("data", String.valueOf(studyNotesBean.getStatus()));
                bundle.putString("versionPicUrl", studyNotesBean.getVersionPicUrl());
                ActivityUtils.jump(this, SplashA.class, -1, bundle);
            }
        }
    }

    /**
     * Failed requests are ignored, so no update screen appears.
     */
    @Override
    public void onFail(String msg) {

    }

    /**
     * On OFFLINE, the stored user is cleared and every activity tracked by AppManager is finished.
     * Only then is LoginActivity started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getKeysEnum() == EventKeys.OFFLINE) {
            //单点登录下线监听
            UserConfig.clearUser(mContext);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Gson target for the update response. Fields are filled by matching the JSON keys "status"
     * and "versionPicUrl".
     */
    public class Bean {
        private int status;
        private String versionPicUrl;  // 图片地址

        public String getVersionPicUrl() {
            return versionPicUrl;
        }

        public void setVersionPicUrl(String versionPicUrl) {
            this.versionPicUrl = versionPicUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
