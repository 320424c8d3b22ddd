/*
 * A background service that, one second after it is created, starts a loop that sends a heartbeat
 * request through the presenter every five minutes while the user is logged in. The loop runs on
 * the handler and is removed in onDestroy. isForce sends the app's version code to the update
 * endpoint unless the app is marked independent. The presenter's onSuccess and onFail callbacks
 * are empty, so no response is used.
 */
package com.syvovia.onlineschool.jwutils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.AppManager;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.jwapi.Interface;

import java.util.HashMap;

/**
 * 版本更新
 */


public class VersionService extends Service implements BaseContract.View {
    public BasePresenter basePresenter;
    @Override
    public void onCreate() {
        super.onCreate();

        // The presenter reports back to this service through the BaseContract.View callbacks
        // below.
        basePresenter = new BasePresenter(this);
        handler.postDelayed(task, 1000);
    }



    public void isForce() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("versionCode", AppManager.getVersionCode(this));
        if (!Const.isIndependentApp) {
            basePresenter.getPostData(getApplicationContext(), "/api/app_version/findUpdate", params, false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Removing the pending task ends the heartbeat loop; without this the handler would keep
        // rescheduling it after the service is gone.
        handler.removeCallbacks(task);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {



        }

    };

    private Runnable task = new Runnable() {
        public void run() {

            if (UserConfig.isLogin()) {
                basePresenter.getPostData(getApplicationContext(), Interface.heartbeat, new HashMap<>(), false);
            }
            // Reschedules itself every 300000 ms, which is five minutes, whether or not a request
            // was sent, so logging in later starts heartbeats without a restart.
            handler.postDelayed(this, 300000);
        }
    };


    @Override
    public void onSuccess(String url, Object data) {

    }

    @Override
    public void onFail(String msg) {

    }


}
