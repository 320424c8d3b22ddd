/*
 * Shows a three-tab screen: a ViewPager of fragments with radio buttons that switch pages. This is
 * the screen MainActivity starts when the "issh" flag is set. findViews starts the download and
 * version services and posts a runnable. On the main thread, that runnable builds the pages,
 * subscribes to EventBus, sets the token-expiry callback and selects the first tab. A static
 * instance field gives other code access to the activity.
 */
package com.syvovia.onlineschool.jwactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syvovia.library.baseutils.AppManager;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FragAdapter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.OneFragment;
import com.syvovia.onlineschool.fragment.TwoFragment;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.syvovia.onlineschool.jwactivity.my.OldMyFragment;
import com.syvovia.onlineschool.jwdownload.DownService;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.VersionService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager myviewPager;
    private RadioButton tab_one,  tab_two, tab_three;
    /**
     * Page order is the index used by check and onClick: one, two, then the OldMyFragment page.
     */
    private ArrayList<Fragment> fragmentList;
    OneFragment oneFragment;
    OldMyFragment threeFragment;
    TwoFragment twoFragment;
    /**
     * Main-looper handler, so posted work runs on the UI thread after findViews returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    static NewMainActivity instance;
    @Override
    protected int setLayoutRes() {
        return R.layout.activity_newmain;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        startService(new Intent(this, DownService.class));
        startService(new Intent(this,VersionService.class));
        instance = this;
        // This defers page and listener setup until after findViews returns.
        handler.post(new MyThread());
    }

    /**
     * This runs on the main looper through the handler, not on a separate thread.
     */
    class MyThread implements Runnable{
        @Override
        public void run(){
            initdata();
        }
    }

    public void initdata(){
        myviewPager=  findViewById(R.id.viewpager);
        tab_one=  findViewById(R.id.tab_one);
        tab_two=  findViewById(R.id.tab_two);
        tab_three=  findViewById(R.id.tab_three);
        oneFragment=new OneFragment();
        threeFragment=new OldMyFragment();
        twoFragment=new TwoFragment();


        fragmentList = new ArrayList<>();
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);

        // The second check keeps the activity from registering twice with the default bus, which
        // EventBus would reject with an exception.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // On token expiry, this clears the stored user, opens login and closes this activity.
        NovateUtils.getInstance().setSetReturnTokenInvalidation(new NovateUtils.setReturnTokenInvalidation() {
            //token失效操作，清除已登录用户信息
            @Override
            public void onTokenInvalidation(String token) {
                UserConfig.clearUser(mContext);
                Intent intent=new Intent(mContext,jwLoginActivity.class);
                startActivity(intent);
                finish();
                ToastUtils.Toast(mContext, "请重新登录");
            }
        });

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        myviewPager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page fragment in memory.
        myviewPager.setOffscreenPageLimit(3);
        tab_one.setOnClickListener(this);
        tab_two.setOnClickListener(this);
        tab_three.setOnClickListener(this);
        check(0);


    }

    /**
     * Moves the pager to the index and checks only its tab; the header is shown for all three
     * pages.
     */
    private void check(int i) {
        myviewPager.setCurrentItem(i);
        switch (i) {
            case 0:
                tab_one.setChecked(true);
                tab_two.setChecked(false);
                tab_three.setChecked(false);
                view_head.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab_one.setChecked(false);
                tab_two.setChecked(true);
                tab_three.setChecked(false);
                view_head.setVisibility(View.VISIBLE);
                break;
            case 2:
                tab_one.setChecked(false);
                tab_two.setChecked(false);
                tab_three.setChecked(true);
                view_head.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static NewMainActivity getInstance() {
        return instance;
    }


    @Override
    protected void initData() {
        setChoiceType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters under the same conditions that initdata used to register.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_one:
                check(0);
                break;
            case R.id.tab_two:
                check(1);
                break;
            case R.id.tab_three:
                check(2);
                break;
        }
    }
    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    private void setChoiceType() {
        // If either classification id is blank, this opens jwCeTeActivity with type "1" and state
        // "0".
        if (StringUtil.isBlank(UserConfig.getUser().getOneClassifyId()) || StringUtil.isBlank(UserConfig.getUser().getTwoClassifyId())) {
            Bundle b = new Bundle();
            b.putString("type", "1");
            b.putString("state", "0");
            ActivityUtils.jump(mContext, jwCeTeActivity.class, -1, b);
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 20216 is sent to the third page's fragment; every other code goes to the first
        // page.
        if (requestCode ==20216){
            threeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }else {
            oneFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // On an offline event, this clears the user, closes all tracked activities and opens
        // login.
        if (event.getKeysEnum() == EventKeys.OFFLINE) {
            UserConfig.clearUser(mContext);
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(mContext, jwLoginActivity.class));
        }
    }
}
