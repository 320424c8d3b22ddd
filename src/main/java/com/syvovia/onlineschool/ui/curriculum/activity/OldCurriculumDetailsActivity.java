/*
 * Shows a course's detail screen with a trailer player, prices, tag lists and four tabs. On start
 * it sends two requests: the class info fills the header and the three horizontal lists and then
 * builds the tabs, and the home config supplies watermark images and the customer-service contact.
 * The schedule tab's fragment hands its lists and adapters back through setValus, which picks the
 * first free video and fetches its URL. findVideoUrl also runs when a CurriculumDetails event of
 * type "1" arrives on the main thread. Playback is paused, resumed and released with the activity
 * lifecycle, and back presses go to the player first.
 */
package com.syvovia.onlineschool.ui.curriculum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.SpeedDialog;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.global.Const;
import com.evletor.library.ui.adapter.FindAdapter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.RLog;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.adapter.ClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.CurriculumDetailsItemAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.fragment.ClassScheduleFragment;
import com.syvovia.onlineschool.ui.curriculum.fragment.CurriculumWebFragment;
import com.syvovia.onlineschool.ui.curriculum.fragment.ExaminationInformationFragment;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassInfo;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.FindHomeConfig;
import com.syvovia.onlineschool.ui.curriculum.model.FindVideoUrl;
import com.syvovia.onlineschool.ui.my.activity.PayDetailsActivity;
import com.syvovia.onlineschool.ui.my.model.PayOrderBean;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.ShareImageViewUtils;
import com.syvovia.onlineschool.widget.DialogHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ClassScheduleFragment.CallBackInterface so the schedule fragment built in
 * initViewPager can pass its data and adapters back to this activity.
 */
public class OldCurriculumDetailsActivity extends BaseActivity implements View.OnClickListener, ClassScheduleFragment.CallBackInterface {


    private ImageView back, share;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TextView tv_sign_up, tv_original_price, tv_1, tv_2, tv_3;
    private TextView tv_price, tv_name, tv_kefu, tv_guankan, tv_baoming, examinationtime;
    private LinearLayout lay_bottom, lay_price, lay_jindu;
    private CurriculumDetailsItemAdapter adapter_1, adapter_2, adapter_3;
    private RecyclerView recycler_type_1, recycler_type_2, recycler_type_3;
    /**
     * Class info from findClassInfo. It stays null until that request succeeds, so the watch
     * button returns early while it is null.
     */
    private FindClassInfo.DataBean bean;
    /**
     * Read from the "classId" extra that startActivity puts. It is sent with every request and
     * used in the H5 tab URLs and the share link.
     */
    private String classId;
    private VideoView mVideoView;
    private StandardVideoController controller;
    private ImageView image_tolook;

    @Override
    protected boolean isShowTitleView() {
        // Hides the base class's title bar, since this layout has its own back and share icons.
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_curriculum_details;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive CurriculumDetails events. onDestroy undoes
        // it under the same check.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        image_tolook = findViewById(R.id.image_tolook);
        image_tolook.setVisibility(View.GONE);
        classId = getIntent().getStringExtra("classId");
        mVideoView = findViewById(R.id.video_view);
        tv_name = findViewById(R.id.tv_name);
        examinationtime = findViewById(R.id.tev_examinationtime);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        back = findViewById(R.id.img_back);
        share = findViewById(R.id.img_share);
        tv_price = findViewById(R.id.tv_price);
        tv_original_price = findViewById(R.id.tv_original_price);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        appBarLayout = findViewById(R.id.appBarLayout);
        lay_bottom = findViewById(R.id.lay_bottom);
        lay_price = findViewById(R.id.lay_price);
        lay_jindu = findViewById(R.id.lay_jindu);


        // The progress block stays hidden on this screen, while the purchase bar and the price
        // block are shown.
        lay_jindu.setVisibility(View.GONE);
        lay_bottom.setVisibility(View.VISIBLE);
        lay_price.setVisibility(View.VISIBLE);

        recycler_type_1 = findViewById(R.id.recycler_type_1);
        recycler_type_2 = findViewById(R.id.recycler_type_2);
        recycler_type_3 = findViewById(R.id.recycler_type_3);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        // The share icon is hidden when Const.isIndependentApp is set, so the share dialog can't
        // be reached there.
        if (Const.isIndependentApp) {
            share.setVisibility(View.GONE);
        }

        // Each RecyclerView needs its own LayoutManager instance, so three separate horizontal
        // managers are created.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(OrientationHelper.HORIZONTAL);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(OrientationHelper.HORIZONTAL);
        recycler_type_1.setLayoutManager(manager);
        recycler_type_2.setLayoutManager(manager1);
        recycler_type_3.setLayoutManager(manager2);
        adapter_1 = new CurriculumDetailsItemAdapter();
        adapter_2 = new CurriculumDetailsItemAdapter();
        adapter_3 = new CurriculumDetailsItemAdapter();
        recycler_type_1.setAdapter(adapter_1);
        recycler_type_2.setAdapter(adapter_2);
        recycler_type_3.setAdapter(adapter_3);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tv_kefu = findViewById(R.id.tv_kefu);
        tv_guankan = findViewById(R.id.tv_guankan);
        tv_baoming = findViewById(R.id.tv_baoming);

        // The speed button opens SpeedDialog, seeded with the current speed as a string, and
        // applies the speed the user picks to the player.
        controller = new StandardVideoController(this, mVideoView, new VodControlView.onSpeedClick() {
            @Override
            public void onSpeedClick() {
                new SpeedDialog(mContext, mVideoView.getSpeed() + "", new SpeedDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(float speed) {
                        mVideoView.setSpeed(speed);
                    }
                });
            }
        });
        controller.addDefaultControlComponent("", false, null);
        mVideoView.setVideoController(controller);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
        // ORs the strike-through flag into the existing paint flags so the original price is
        // struck out without losing other flags.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_guankan.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_baoming.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        // The two requests run independently, and their callbacks may arrive in either order.
        findClassInfo();
        findHomeConfig();
    }

    /**
     * Requests the class info for classId. On success it configures the player and the header,
     * loads the tag lists and then builds the tabs. On failure it only shows the error message.
     */
    private void findClassInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, true, new NovateUtils.setRequestReturn<FindClassInfo>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindClassInfo findClassInfo) {
                bean = findClassInfo.getData();
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(bean.getHomeVideoUrl(), headers);
                videoUrl = bean.getHomeVideoUrl();
                // The thumbnail view belongs to the controller's layout, so it is looked up
                // through the video view.
                ImageView imageView = mVideoView.findViewById(R.id.thumb);
                GlideUtils.loadRoundIMG(mContext, imageView, bean.getAppHomePicUrl(), 0);
                tv_name.setText(bean.getClassName());
                tv_1.setText(bean.getStrVideoTotalLength() + "小时");
                tv_2.setText(bean.getVideoTotalNumber() + "课时");
                tv_3.setText(bean.getValidTime());
                // The exam time row is made visible only when the server sends a non-empty test
                // time.
                if (!Validate.isEmpty(bean.getTestTime())) {
                    examinationtime.setVisibility(View.VISIBLE);
                    examinationtime.setText("考试时间：" + bean.getTestTime());
                }


                tv_price.setText(bean.getSalePresentPrice());
                // Without a sale number, the sign-up label keeps its layout text.
                if (!Validate.isEmpty(bean.getSaleNumber())) {
                    tv_sign_up.setText(bean.getSaleNumber() + "人已报名");
                }

                tv_original_price.setText("￥" + bean.getSaleOriginalPrice());
                adapter_1.setNewData(bean.getFourClassifyNameList());
                adapter_2.setNewData(bean.getThreeClassifyNameList());
                adapter_3.setNewData(bean.getTestPaperNameList());
                // Runs only after bean is set, because the fourth tab needs the classify ids from
                // bean.
                initViewPager();
            }
        });
    }

    /**
     * Appends four titles and four fragments in matching order, so title i labels fragment i in
     * FindAdapter. Neither list is cleared beforehand.
     */
    private void initViewPager() {
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        titleList.add("课程介绍");
        titleList.add("课程表");
        titleList.add("常见问题");
        titleList.add("最新资讯");
        fragmentList.add(CurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassDescriptionH5?classParentId=" + classId + "&hostName=" + UserConfig.getUser().getHostName()));
        // Passes this activity as the callback, so this fragment is the one that can trigger
        // setValus.
        fragmentList.add(ClassScheduleFragment.getInstance(classId, "", 2,this));
        fragmentList.add(CurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassCommonProblemH5?classParentId=" + classId));
        fragmentList.add(ExaminationInformationFragment.getInstance(bean.getOneClassifyId(), bean.getTwoClassifyId()));
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
        // Opens on index 1, the schedule tab, instead of the first tab.
        viewPager.setCurrentItem(1);
    }


    /**
     * The URL most recently passed to mVideoView.setUrl, set by both findClassInfo and
     * findVideoUrl.
     */
    private String videoUrl = "";

    /**
     * Starts this screen and puts classId under the same "classId" key that findViews reads.
     */
    public static void startActivity(Context mContext, String classId) {
        Intent intent = new Intent(mContext, OldCurriculumDetailsActivity.class);
        intent.putExtra("classId", classId);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that comes too soon after the last one on the same view id, so one tap
        // can't fire two orders or two dialogs.
        if (ButtonUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // The dialog's first action shares to WEIXIN and its second to WEIXIN_CIRCLE, both
                // through getYouMeng.
                DialogHelper.onShareDialog((Activity) mContext, () -> {
                    getYouMeng(SHARE_MEDIA.WEIXIN);
                }, () -> {
                    getYouMeng(SHARE_MEDIA.WEIXIN_CIRCLE);
                });
                break;

            case R.id.tv_baoming://报名


                createOrder();
                break;
            case R.id.tv_guankan://观看
                if (bean == null) return;
                // isFreeId is set only by getFreeId when a free video is found. Otherwise start()
                // plays whatever URL the player was last given, which findVideoUrl with type "2"
                // sets without starting it.
                if (Validate.isEmpty(isFreeId)) {
                    ToastUtils.Toast(mContext, "暂无免费试看视频");
                    return;
                } else {
                    mVideoView.start();
                }
                break;
            case R.id.tv_kefu://客服
                // In this app variant the service value goes to KeFuActivity. Without dataBean the
                // tap falls through to the reload path below.
                if (Const.isIndependentApp && Const.isxiaozhiApp && dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("onlineservice", dataBean.getOnlineService());
                    ActivityUtils.jump(OldCurriculumDetailsActivity.this, KeFuActivity.class, -1, bundle);
                    break;
                }

                // If the home config hasn't loaded yet, the tap only sends the config request
                // again, so the user must tap again after it arrives.
                if (dataBean != null) {
                    // An empty service value shows a toast and stops before any app is opened.
                    if ("".equals(dataBean.getOnlineService())) {
                        ToastUtils.Toast(mContext, "客服小姐姐正在路上，请稍等哦！");
                        return;
                    }
                    // The chat URL is opened with ACTION_VIEW only when the client check passes.
                    // Otherwise a toast asks the user to install the client.
                    if (ShareImageViewUtils.isQQClientAvailable(mContext)) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + dataBean.getOnlineService() + "&version=1";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        ToastUtils.Toast(mContext, "请安装QQ客户端");
                    }
                } else {
                    findHomeConfig();
                }
                break;

        }
    }

    /**
     * Posts classParentId to create an order. On success it opens PayDetailsActivity with the
     * returned order data and the mode "2".
     */
    private void createOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classParentId", classId);
        NovateUtils.getInstance().Post(mContext, "api/order/createOrder", map, true, new NovateUtils.setRequestReturn<PayOrderBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {

                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(PayOrderBean bean) {
                PayOrderBean.DataBean data = bean.getData();
                PayDetailsActivity.startActivity(mContext, data, "2");

            }
        });
    }

    /**
     * Home config from findHomeConfig. It stays null until that request succeeds and is read by
     * the service button.
     */
    private FindHomeConfig.DataBean dataBean;

    /**
     * Posts an empty parameter map and stores the config. It also updates both watermark views on
     * the player controller.
     */
    private void findHomeConfig() {
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map, true, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomeConfig findHomeConfig) {
                dataBean = findHomeConfig.getData();
                // A status of "1" loads the watermark URL into both watermark views. Any other
                // value clears them through Glide.
                if (findHomeConfig.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, findHomeConfig.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, findHomeConfig.getData().getVideoWatermarkUrl(), 0);
                } else {
                    Glide.clear(controller.image_watermark_1);
                    Glide.clear(controller.image_watermark_2);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks guard lifecycle calls in case the player view was never set up.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Releases the player before unregistering from events, so no later event reaches a
            // released player.
            mVideoView.release();
        }
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The activity handles it only when there is no
        // player or the player reports it did not handle it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread because the handler ends up touching the player and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails details) {
        // Only type "1" events are handled. They go to findVideoUrl with type "1", which starts
        // playback as soon as the URL arrives.
        if (details.type.equals("1")) {
            findVideoUrl(details.dictVideoInfoId, "1");
        }
    }

    /**
     * An empty id returns before any request, so an empty result from getFreeId ends here. Type
     * "2" updates the schedule lists, and any other type starts playback.
     */
    private void findVideoUrl(String dictVideoInfoId, String type) {
        if (Validate.isEmpty(dictVideoInfoId)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dictVideoInfoId);
        map.put("classParentId", classId);
        NovateUtils.getInstance().Post(mContext, "api/class/findVideoUrl", map, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl findVideoUrl) {
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(findVideoUrl.getData().getVideoUrl(), headers);
                videoUrl = findVideoUrl.getData().getVideoUrl();
                // release() stops the current playback after the new URL is set. Type "1" then
                // starts the new video at once, while type "2" waits for the watch button.
                mVideoView.release();
                if ("2".equals(type)) {
                    // Uses the currentIndex left by getFreeId. For example, if the free video sits
                    // in dataBeans[2], header item 2 is selected and expandAll receives 3.
                    headAdapter.setPosition(currentIndex);
                    headAdapter.notifyDataSetChanged();
                    adapter.expandAll(currentIndex + 1, true);
                    adapter.setDictVideoInfoId(dictVideoInfoId);
                    adapter.notifyDataSetChanged();
                } else {
                    mVideoView.start();
                }
                // Watermarks are loaded only when the status is "1". Unlike findHomeConfig, this
                // method does not clear them for other values.
                if (findVideoUrl.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, findVideoUrl.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, findVideoUrl.getData().getVideoWatermarkUrl(), 0);
                }
            }
        });
    }


    /**
     * These fields are filled by setValus from the schedule fragment and read by getFreeId and
     * findVideoUrl.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans = new ArrayList<>();
    List<FindClassVideoList.DataBean> dataBeans = new ArrayList<>();
    ClassScheduleAdapter adapter;
    private HeadClassScheduleAdapter headAdapter;
    /**
     * Left at the index where getFreeId stopped, so the type "2" branch knows which group holds
     * the free video. When nothing is found, it ends equal to dataBeans.size().
     */
    int currentIndex;
    /**
     * Stores the fragment's lists and adapters before calling getFreeId, because both getFreeId
     * and findVideoUrl's type "2" branch read them.
     */
    @Override
    public void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans,
                         List<FindClassVideoList.DataBean> dataBeans, ClassScheduleAdapter adapter, HeadClassScheduleAdapter headClassScheduleAdapter) {
        this.listBeans=listBeans;
        this.dataBeans=dataBeans;
        this.adapter=adapter;
        this.headAdapter=headClassScheduleAdapter;
        findVideoUrl(getFreeId(), "2");

    }
    String isFreeId;
    //获取免费试看视频id
    public String getFreeId() {
        for (currentIndex = 0; currentIndex < dataBeans.size(); currentIndex++) {
            if (dataBeans.get(currentIndex).getFourClassifyVOList().isEmpty()
                    || dataBeans.get(currentIndex).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().isEmpty()
                    || dataBeans.get(currentIndex).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().isEmpty()) {
                continue;
            }
            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = dataBeans.get(currentIndex).
                    getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().get(0);
            final String fee = classVideoInfoVOListBean.getIsFree();
            // Only the exact value "0" counts as free here. An empty or any other value moves on
            // to the next group.
            if (!Validate.isEmpty(fee) && "0".equals(fee)) {
                isFreeId = classVideoInfoVOListBean.getDictVideoInfoId();
                return isFreeId;
            }
        }
        return "";
    }


    String type;


    /**
     * Reports share results with toasts. On error, the message depends on whether the Weixin
     * client is installed, and any throwable's message is logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            ToastUtils.Toast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (ShareImageViewUtils.isWeixinAvilible(mContext)) {
                ToastUtils.Toast(mContext, "分享失败");
            } else {
                ToastUtils.Toast(mContext, "未安装微信，无法分享");
            }
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtils.Toast(mContext, "分享取消了");
        }
    };

    /**
     * Builds a share link from the user's host name, classId and the user's mobile as
     * reUserMobile, with share_logo as the thumbnail, then shares it to the chosen platform. Any
     * exception is logged and goes no further.
     */
    private void getYouMeng(SHARE_MEDIA shareMedia) {
        try {
            String linkUrl = "http://" + UserConfig.getUser().getHostName() + "/#/coursedetails" +
                    "?itemid=" + classId + "&reUserMobile=" + UserConfig.getUser().getMobile();
            UMImage image = new UMImage(mContext, R.drawable.share_logo);
            UMWeb web = new UMWeb(linkUrl);
            web.setTitle("我在这学习名师课程哦");
            web.setThumb(image);
            web.setDescription("我在这里听课，我在这里做题，我在这里快乐通过考试！");
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(shareMedia).setCallback(umShareListener).share();
        } catch (Exception e) {
            RLog.e(TAG, "分享报错");
        }

    }
}
