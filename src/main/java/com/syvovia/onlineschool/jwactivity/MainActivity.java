/*
 * Hosts the main five-tab screen: a ViewPager of fragments driven by a row of radio buttons, plus
 * the app-wide setup that runs once this activity starts. findViews posts a MyThread runnable to
 * the main looper, and that runnable runs initSDK and then init. init builds the pages, subscribes
 * to EventBus and sets the token-expiry callback, and getBut keeps the pager page and the checked
 * tab in step. Network receiver registration follows onResume/onPause, and EventBus subscription
 * is removed in onDestroy. A static instance field gives other code access to the live activity.
 */
package com.syvovia.onlineschool.jwactivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.syvovia.library.NetWorkStateReceiver;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.AppManager;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FragAdapter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.KeChengFragment;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.syvovia.onlineschool.jwactivity.main.HomeFragment;
import com.syvovia.onlineschool.jwactivity.my.MyFragment;
import com.syvovia.onlineschool.jwactivity.tiku.TKNeBkFragment;
import com.syvovia.onlineschool.jwactivity.xuexi.XueXiFragment;
import com.syvovia.onlineschool.jwdownload.DownService;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.DeviceInfoModel;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.SmartToastUtil;
import com.syvovia.onlineschool.jwutils.VersionService;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;

import imageloader.libin.com.images.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Tab buttons in page order: one to five map to pager indexes 0 to 4.
     */
    private RadioButton main_tab_one, main_tab_two, main_tab_three, main_tab_four, main_tab_five;
    /**
     * List order is the page index that getBut and onClick rely on.
     */
    private ArrayList<Fragment> fragments;
    HomeFragment mainFragment;
    MyFragment myFragment;
    XueXiFragment studyFragment;
    /**
     * Static image size, written by the Glide listener in getImgHW and read back when it returns.
     */
    private static int width;
    private static int height;
    /**
     * Latest created activity; onDestroy clears it only while it still points to that same
     * activity.
     */
    static MainActivity instance;

    /**
     * Created once, then registered in each onResume and unregistered in each onPause.
     */
    NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Bound to the main looper, so posted work runs on the UI thread after the current message
     * finishes.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns the src value of each img tag in the given HTML, in the order found; an empty list
     * when there are none.
     */
    public static List<String> getImgStr(String htmlStr) {
        List<String> imgStrList = new ArrayList<>();
        String img = "";
        Pattern p_image;
        Matcher m_image;
        // Finds whole img tags, case-insensitively; for example, it matches <img src="a.png"
        // alt=x> as one tag.
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile
                (regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(htmlStr);
        while (m_image.find()) {
            img = m_image.group();
            // The quote is optional and the lazy group stops at a quote, a > or whitespace; for
            // <img src="a.png" alt=x> it captures a.png, and for <img src=b.png> it captures
            // b.png.
            Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img); //匹配src
            while (m.find()) {
                imgStrList.add(m.group(1));
            }
        }
        return imgStrList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for request code 20216 go to the "my" page; every other code goes to the home
        // page fragment.
        if (requestCode == 20216) {
            myFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            mainFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs on the main thread from MyThread after initSDK, so the views looked up here already
     * exist.
     */
    public void init() {
        //获取分辨率
        DeviceInfoModel.getInstance().getResolution(this);
        DeviceInfoModel.getInstance().getMySystemParams(this);
        startService(new Intent(this,VersionService.class));
        // If the first block registers with the default bus, the second check finds it registered
        // and skips; this matters because EventBus throws when the same subscriber registers
        // twice.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewPager = (ViewPager) findViewById(R.id.home_viewpager);
        main_tab_one = (RadioButton) findViewById(R.id.main_tab_one);
        main_tab_two = (RadioButton) findViewById(R.id.main_tab_two);
        main_tab_three = (RadioButton) findViewById(R.id.main_tab_three);
        main_tab_four = (RadioButton) findViewById(R.id.main_tab_four);
        main_tab_five = (RadioButton) findViewById(R.id.main_tab_five);

        // This hides only the fourth tab button. Its page stays in the adapter at index 3.
        if (UserConfig.getBoolean("issh", false)) {
            main_tab_four.setVisibility(View.GONE);
        }

        mainFragment = new HomeFragment();
        myFragment = new MyFragment();
        studyFragment=new XueXiFragment();
        fragments = new ArrayList<>();
        fragments.add(mainFragment);
        fragments.add(new KeChengFragment());
        fragments.add(new XueXiFragment());
        fragments.add(new TKNeBkFragment());
        fragments.add(myFragment);

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 5 with five pages keeps every page fragment alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(5);
        main_tab_one.setOnClickListener(this);
        main_tab_two.setOnClickListener(this);
        main_tab_three.setOnClickListener(this);
        main_tab_four.setOnClickListener(this);
        main_tab_five.setOnClickListener(this);

        // When the network layer reports an expired token, this clears the stored user, opens the
        // login screen and closes this activity. The callback holds a reference to this activity.
        NovateUtils.getInstance().setSetReturnTokenInvalidation(new NovateUtils.setReturnTokenInvalidation() {
            //token失效操作，清除已登录用户信息
            @Override
            public void onTokenInvalidation(String token) {
                UserConfig.clearUser(mContext);
                Intent intent = new Intent(mContext, jwLoginActivity.class);
                startActivity(intent);
                finish();
                ToastUtils.Toast(mContext, "令牌失效请重新登录");
            }
        });

        // Opens on the home page with its tab checked.
        getBut(0);

    }

    /**
     * Configures the video, live-class and link-mic SDK clients, crash reporting, the image
     * loaders, file downloading, HTTP and the web view core. Each of these is set up once per
     * start of this activity.
     */
    public void initSDK() {
        PolyvLinkMicClient.getInstance().setAppIdSecret(Const.polyvAppId, "YOUR_POLYV_SECRET_KEY");
        PolyvLiveSDKClient.getInstance().setAppIdSecret(Const.polyvAppId, "YOUR_POLYV_SECRET_KEY");
        PolyvVodSDKClient.getInstance().initConfig(Const.polyvAppId, "YOUR_POLYV_SECRET_KEY");

        ImageLoader.init(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        RLog.setLevel(0);
        FileDownloader.setup(getApplicationContext());
        // Downsampling lets the image pipeline decode large images at a reduced size.
        Fresco.initialize(this,ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build());
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //设置Log可见性
                .setLogEnabled(false)
                .build());


        //配置Imageloader
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
        initSmartToast();
        // Initialised with the application object rather than this activity.
        OkGo.getInstance().init(MyApplication.getInstance());
        initX5Core();
    }

    //初始化SmartToast
    public void initSmartToast(){
        SmartToastUtil.initSmartToast(this,"1");
    }

    /**
     * Despite the name, this starts no thread; it is posted to the main-looper handler and runs on
     * the UI thread.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            initSDK();
            init();
        }
    }



    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

        // Execution goes on after finish(), so the service start and the posted setup below still
        // run for this instance.
        if (UserConfig.getBoolean("issh", false)) {
            startActivity(new Intent(mContext, NewMainActivity.class));
            finish();
        }
        startService(new Intent(this, DownService.class));
        instance = this;
        // This defers the SDK and UI setup until after findViews returns.
        handler.post(new MyThread());
    }


    /**
     * Allows the web view core to download on any network, then starts its initialisation;
     * onViewInitFinished logs whether that core loaded.
     */
    private void initX5Core() {
        // 允许在非wifi环境下下载内核
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("tag", "Application加载内核是否成功:" + isX5);
            }
        });
    }


    /**
     * May return null after the last instance is destroyed, or before one is created.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void initData() {
        setChoiceType();
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_five://我的信息
                getBut(4);
                break;
            case R.id.main_tab_four:
                getBut(3);
                break;
            case R.id.main_tab_three:
                getBut(2);
                break;
            case R.id.main_tab_two:
                getBut(1);
                break;
            case R.id.main_tab_one:
                getBut(0);
                break;
        }
    }

    /**
     * Moves the pager to the given index and checks only the matching tab. ViewPager clamps an
     * out-of-range index, and no case matches it, so the checked tabs stay as they were.
     */
    private void getBut(int style) {
        viewPager.setCurrentItem(style);
        switch (style) {
            case 0:
                view_head.setVisibility(View.VISIBLE);
                main_tab_one.setChecked(true);
                main_tab_two.setChecked(false);
                main_tab_three.setChecked(false);
                main_tab_four.setChecked(false);
                main_tab_five.setChecked(false);
                break;

            case 1:
                view_head.setVisibility(View.VISIBLE);
                main_tab_one.setChecked(false);
                main_tab_two.setChecked(true);
                main_tab_three.setChecked(false);
                main_tab_four.setChecked(false);
                main_tab_five.setChecked(false);
                break;

            case 2:
                view_head.setVisibility(View.VISIBLE);
                main_tab_one.setChecked(false);
                main_tab_two.setChecked(false);
                main_tab_three.setChecked(true);
                main_tab_four.setChecked(false);
                main_tab_five.setChecked(false);
                break;
            case 3:
                view_head.setVisibility(View.VISIBLE);
                main_tab_one.setChecked(false);
                main_tab_two.setChecked(false);
                main_tab_three.setChecked(false);
                main_tab_four.setChecked(true);
                main_tab_five.setChecked(false);
                break;
            case 4:
                // Only the fifth page hides the shared header view; pages 0 to 3 show it.
                view_head.setVisibility(View.GONE);
                main_tab_one.setChecked(false);
                main_tab_two.setChecked(false);
                main_tab_three.setChecked(false);
                main_tab_four.setChecked(false);
                main_tab_five.setChecked(true);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer MainActivity may already have replaced instance, so it is cleared only when it
        // still refers to this one.
        if (instance == this) {
            instance = null;
        }
        // Mirrors the registration checks in init, so unregister is called only while this
        // activity is subscribed.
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
        // Type "5" switches to page 1 and type "4" to page 4; any other type is ignored.
        if (event.type.equals("5")) {
            getBut(1);
        } else if(event.type.equals("4")){
            getBut(4);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reuses one receiver object across resume/pause cycles.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onPause, so the receiver is registered only while this
        // activity is in the foreground.
        registerReceiver(netWorkStateReceiver, filter);

    }
    
    /**
     * 功能：获取图片的高和宽
     *
     * @param context
     * @param url     图片路径
     */
    public static int[] getImgHW(Context context, String url,ImageView imageView) {
        Glide.with(context).load(url).asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    // Returning false lets Glide go on with its own failure handling after the
                    // log.
                    @Override
                    public boolean onException(Exception e, String url, Target<Bitmap> target, boolean b) {
                        Log.d("tag","onException "+e.toString());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                        // This runs when Glide finishes loading the bitmap. It stores that
                        // bitmap's size in the shared static fields.
                        width = bitmap.getWidth();
                        height = bitmap.getHeight();
                        Log.d("tag","width2 "+width);
                        Log.d("tag","height2 "+height);
                        return false;
                    }
                })
                .into(imageView);


        // The array is built from the static fields at the moment this method returns. The
        // listener above writes new values into them each time a load finishes.
        return new int[]{width, height};
    }

    @Override
    protected void onPause() {
        // Balances the registerReceiver call in onResume.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // An offline event clears the stored user, closes every activity tracked by AppManager,
        // and then starts the login screen.
        if (event.getKeysEnum() == EventKeys.OFFLINE) {
            UserConfig.clearUser(mContext);
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(mContext, jwLoginActivity.class));
        }
    }

    private void setChoiceType() {
        // If either classification id of the stored user is blank, this opens jwCeTeActivity with
        // type "1" and state "0" so one can be chosen.
        if (StringUtil.isBlank(UserConfig.getUser().getOneClassifyId()) || StringUtil.isBlank(UserConfig.getUser().getTwoClassifyId())) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("state", "0");
            ActivityUtils.jump(mContext, jwCeTeActivity.class, -1, bundle);
        }
    }
}
