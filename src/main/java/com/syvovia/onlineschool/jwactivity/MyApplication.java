/*
 * Sets up process-wide services on start. attachBaseContext installs MultiDex and Tinker first.
 * onCreate then does the following: registers this object on the default EventBus; initialises
 * both image loaders, user config, downloads, Fresco, the video player config, a greenDAO session
 * and OkGo. The static getters for the instance, app context and DaoSession return null until
 * onCreate has run. The video and live SDK clients and the QbSdk browser core are started only
 * when an EventMessage with key INIT_SDK arrives.
 */
package com.syvovia.onlineschool.jwactivity;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.onlineschool.gen.DaoMaster;
import com.syvovia.onlineschool.gen.DaoSession;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.SmartToastUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.PlatformConfig;

import imageloader.libin.com.images.loader.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplication extends Application {


    private static DaoSession daoSession;
    private static Context context;

    private static MyApplication instance;


    public static MyApplication getInstance() {
        return instance;
    }

    // 微信支付AppId
    public static final String APP_ID = "YOUR_WX_APP_ID";

    {
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 注册接受eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getApplicationContext();
        ImageLoader.init(this);//初始化数据图片加载器
        RangerEvent.init(); // eventbus模式
        UserConfig.init(this);
        RLog.setLevel(100);
        FileDownloader.setup(getApplicationContext());//初始化下载
        // Downsampling lets Fresco decode images closer to the size of the target view.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).
                setDownsampleEnabled(true).       // 自动适配图片控件
                        build()
        );
        // 使用DK播放器
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false) //调试的时候请打开日志，方便排错
                .build());
        initDb();
        //初始化ImageLoad
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
        initSmartToast();
        // 初始化OKGo
        OkGo.getInstance().init(this);
    }


    /**
     * Opens the "juewonlineschool.db" file through greenDAO's DevOpenHelper, creating it if
     * needed, and keeps one shared DaoSession in a static field. With DevOpenHelper, a schema
     * version change drops and recreates every table, so stored rows are lost.
     */
    public void initDb() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "juewonlineschool.db");
        // The writable database is opened synchronously on the thread calling onCreate.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    /*
     * 初始化穿插吐司
     */
    public void initSmartToast() {
        SmartToastUtil.initSmartToast(this, "1");
    }


    // 腾讯浏览服务的初始化
    private void initX5Core() {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.e("tag", "Application加载内核是否成功:" + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(base);
        // 安装tinker
        Beta.installTinker();
    }

    public static Context getApplication() {
        return context;
    }

    /**
     * Runs on the main thread and acts only on INIT_SDK. Each such event repeats the whole
     * initialisation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getKeysEnum() == EventKeys.INIT_SDK) {
            Log.d("tag", "开始初始化保利威了");
            initX5Core(); //初始化
            PolyvCloudClassApp.init(this);
            // All three SDK clients get the same Const.polyvAppId and secret.
            PolyvLinkMicClient.getInstance().setAppIdSecret(Const.polyvAppId, "YOUR_POLYV_APP_SECRET");
            PolyvLiveSDKClient.getInstance().setAppIdSecret(Const.polyvAppId, "YOUR_POLYV_APP_SECRET");
            PolyvVodSDKClient.getInstance().initConfig(Const.polyvAppId, "YOUR_POLYV_APP_SECRET");
        }
    }
}
