/*
 * Runs the screen for a course the user owns: it plays the course videos, shows the course
 * summary, and hosts two tabs, a video catalogue fragment and a Q&A fragment. findViews reads the
 * intent extras and wires the views and the player. initData posts a user status and loads the
 * class info, and only that response builds the tabs. The catalogue fragment then hands its video
 * lists and adapters back through setValus, which picks the starting video and loads it with
 * findVideoUrl1. Later videos load through findVideoUrl, either when an EventBus event of type "2"
 * reports a picked video or when playback completes and moves on to the next entry of listBeans.
 * Progress goes to the server on pause, completion, error and switch, and on leaving the screen,
 * where a successful save also closes it; index, dictVideoInfoId, isInit, isBackActivity and the
 * global Const.currentPosition carry the state between these calls.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.SpeedDialog;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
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
import com.evletor.library.utils.TimeUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.activity.DownloadDirectoryActivity;
import com.syvovia.onlineschool.ui.curriculum.activity.HandoutActivity;
import com.syvovia.onlineschool.ui.curriculum.adapter.CurriculumDetailsItemAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassInfo;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.FindVideoUrl;
import com.syvovia.onlineschool.ui.home.adapter.MyClassScheduleAdapter;
import com.syvovia.onlineschool.ui.home.fragment.MyAnswerFragment;
import com.syvovia.onlineschool.ui.home.fragment.MyClassScheduleFragment;
import com.syvovia.onlineschool.ui.home.model.FindUserClassList;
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

import rx.Subscription;

/**
 * 我的课程
 */
public class MyCourseDetailsActivity1 extends BaseActivity implements View.OnClickListener, MyClassScheduleFragment.CallBackInterface {
    /**
     * The player view; findVideoUrl releases it and gives it a new URL for each video, and
     * onDestroy releases it for good.
     */
    private VideoView mVideoView;
    /**
     * Besides the playback controls, the controller supplies the thumb image view and the two
     * watermark image views that the URL callbacks fill.
     */
    private StandardVideoController controller;
    private ImageView back, download, share;
    private TextView handout;
    /**
     * The three summary labels get the total hours, the lesson count and the validity text from
     * the class info response.
     */
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    /**
     * Horizontal lists for the class info's fourth-level names, third-level names and test paper
     * names, in that order.
     */
    private RecyclerView recycler_type_1;
    private RecyclerView recycler_type_2;
    private RecyclerView recycler_type_3;
    private CurriculumDetailsItemAdapter adapter_1;
    private CurriculumDetailsItemAdapter adapter_2;
    private CurriculumDetailsItemAdapter adapter_3;
    private TextView tv_coursename;
    private TextView tv_sign_up;
    private TextView tv_name;
    private TextView tev_jindu;
    /**
     * Starts as a local adapter, but setValus replaces it with the fragment's header adapter, so
     * later highlighting acts on the list the user sees.
     */
    private HeadClassScheduleAdapter headAdapter;
    /**
     * Catalogue text of the current video, passed to the ask-question screen; it is null until a
     * video is chosen.
     */
    String videoCatalog;
    /**
     * Position in listBeans of the video now playing. getIndex sets it, and a completed video
     * moves it forward by one; if getIndex finds no match, it keeps its old value.
     */
    int index = 0;
    private AppBarLayout appBarLayout;
    private TextView examinationtime;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Class id from the intent, sent as classId or classParentId in the requests and put in the
     * share link.
     */
    private String classId;
    private String videoLength;
    /**
     * Id of the video last loaded. While it is empty, the exit paths fall back to
     * currentLearningVideoId when they save progress.
     */
    private String dictVideoInfoId;
    private LinearLayout lay_jindu;
    /**
     * Header groups received from the fragment; getOneIndex searches it by third classify id.
     */
    List<FindClassVideoList.DataBean> dataBeans = new ArrayList<>();
    /**
     * fragmentList and titleList are filled in setCustomIcon in matching order, catalogue first
     * and answers second, and FindAdapter pairs them by index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Class info from findClassInfo. findVideoUrl1 reads its class id and the download screen
     * receives it, so both rely on that response having arrived; the fragment that triggers
     * findVideoUrl1 is only created after it has.
     */
    private FindClassInfo.DataBean bean;
    private RecyclerView recyclerView;
    private RecyclerView recycler_head;
    /**
     * List of the selected header group's items; setValus swaps in the fragment's adapter.
     */
    private MyClassScheduleAdapter adapter;
    /**
     * Video id from the intent. It is the starting video when a classify id was given, and the
     * fallback id for saving progress on exit.
     */
    String currentLearningVideoId;
    /**
     * Resume point in seconds from the intent. It is used only by the first load (see isInit) and
     * is cleared once the user picks another video.
     */
    String currentLearningVideoLength = "";
    FindUserClassList.currentClassifyIdBean currentClassifyId;
    String currentLearningVideoName = "";
    /**
     * Flat, ordered list of every video received from the fragment; auto-advance walks it by
     * index.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans = new ArrayList<>();
    /**
     * "1" makes the next state-3 callback seek to Const.currentPosition, the spot saved in
     * onPause, instead of the server's learn length; it drops back to "0" once that seek is done.
     */
    String isBackActivity = "0";
    /**
     * True from the first load in findVideoUrl1 until its resume seek runs, so that seek can use
     * the intent's resume length.
     */
    private boolean isInit;
    /**
     * Cleared in onPause, so onResume can tell that the screen is returning from the background.
     */
    public boolean isForeground = true;
    /**
     * Allows one retry with the other player factory for each load; both URL loaders set it back
     * to true.
     */
    Boolean isReplay = true;
    /**
     * Latest video URL request, cancelled in onDestroy if it is still pending.
     */
    Subscription subscription;
    /**
     * Serves only as a flag: onResume and findViews make it non-null, and onPause and onDestroy
     * clear it. The URL callbacks start playback only while it is non-null, so a URL that arrives
     * while the screen is paused is set but does not play.
     */
    MyCourseDetailsActivity1 myCourseDetailsActivity1;

    /**
     * Catalogue fragment created in setCustomIcon; auto-advance scrolls it to the next video.
     */
    MyClassScheduleFragment myClassScheduleFragment;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_my_course;
    }

    /**
     * Receives the share result. On error, the message depends on whether WeChat is installed: a
     * failure toast when it is, a not-installed toast when it is not.
     */
    private UMShareListener umShareListener = new UMShareListener() {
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

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Builds a web share of the course page from the user's host name, the class id and the user's
     * mobile, with a fixed title, description and logo thumbnail. Any exception, for example from
     * a missing user, is only logged.
     */
    private void getYouMeng(SHARE_MEDIA share_media) {
        try {
            String share = "http" + "://" + UserConfig.getUser().getHostName() + "/#/coursedetails?itemid=" + classId + "&reUserMobile=" + UserConfig.getUser().getMobile();
            RLog.e(TAG, share);
            UMImage thumb = new UMImage(mContext, R.drawable.share_logo);
            UMWeb web = new UMWeb(share);
            web.setTitle("我在这学习名师课程哦");
            web.setThumb(thumb);
            web.setDescription("我在这里听课，我在这里做题，我在这里快乐通过考试！");
            // Casts mContext to Activity, so it relies on the context being this activity.
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
        } catch (Exception e) {
            RLog.e(TAG, "分享报错");
        }
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Makes the started-flag non-null before onResume, so a video URL that arrives early can
        // still start playback.
        myCourseDetailsActivity1 = new MyCourseDetailsActivity1();
        // Registration is guarded so that running this twice cannot register twice; onDestroy does
        // the matching unregister.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        // These keys must match the ones startActivity writes.
        classId = getIntent().getStringExtra("classId");
        currentClassifyId = (FindUserClassList.currentClassifyIdBean) getIntent().getSerializableExtra("currentClassifyId");
        currentLearningVideoId = getIntent().getStringExtra("currentLearningVideoId");
        currentLearningVideoLength = getIntent().getStringExtra("currentLearningVideoLength");
        currentLearningVideoName = getIntent().getStringExtra("currentLearningVideoName");
        appBarLayout = findViewById(R.id.appBarLayout);
        mVideoView = findViewById(R.id.video_view);
        tv_name = findViewById(R.id.tv_name);
        tev_jindu = findViewById(R.id.tev_jindu);
        recycler_head = findViewById(R.id.recycler_head);
        recyclerView = findViewById(R.id.recyclerView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        examinationtime = findViewById(R.id.tev_examinationtime);
        back = findViewById(R.id.img_back);
        download = findViewById(R.id.img_download);
        share = findViewById(R.id.img_share);
        handout = findViewById(R.id.img_handout);
        lay_jindu = findViewById(R.id.lay_jindu);
        // The share button is hidden when Const.isIndependentApp is set.
        if (Const.isIndependentApp) {
            share.setVisibility(View.GONE);
        }
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_coursename = findViewById(R.id.tv_coursename);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        recycler_type_1 = findViewById(R.id.recycler_type_1);
        recycler_type_2 = findViewById(R.id.recycler_type_2);
        recycler_type_3 = findViewById(R.id.recycler_type_3);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        download.setOnClickListener(this);
        download.setVisibility(View.VISIBLE);
        handout.setOnClickListener(this);
        tv_name.setText(currentLearningVideoName);
        // Each RecyclerView gets its own layout manager, because one LinearLayoutManager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager_1 = new LinearLayoutManager(mContext);
        linearLayoutManager_1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager_2 = new LinearLayoutManager(mContext);
        linearLayoutManager_2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_type_1.setLayoutManager(linearLayoutManager);
        recycler_type_2.setLayoutManager(linearLayoutManager_1);
        recycler_type_3.setLayoutManager(linearLayoutManager_2);
        adapter_1 = new CurriculumDetailsItemAdapter();
        adapter_2 = new CurriculumDetailsItemAdapter();
        adapter_3 = new CurriculumDetailsItemAdapter();
        recycler_type_1.setAdapter(adapter_1);
        recycler_type_2.setAdapter(adapter_2);
        recycler_type_3.setAdapter(adapter_3);
        // Opens the question screen for the current video. videoCatalog and dictVideoInfoId may
        // still be null if no video has loaded.
        findViewById(R.id.image_answer_questions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    //提问
                    AskingQuestionsActivity.setTartActivity(MyCourseDetailsActivity1.this, classId, "1", videoCatalog, dictVideoInfoId);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager);
        headAdapter = new HeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        adapter = new MyClassScheduleAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // A header tap highlights that group and rebuilds the lower list from its fourth-level
        // items. The double-click guard is per position, and any exception, such as a failed cast,
        // is printed and ignored.
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        FindClassVideoList.DataBean item = (FindClassVideoList.DataBean) headAdapter.getItem(position);
                        MyCourseDetailsActivity1.this.adapter.setNewData(getList(item.getFourClassifyVOList()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //创建VideoController
        controller = new StandardVideoController(this, mVideoView, new VodControlView.onSpeedClick() {
            @Override
            public void onSpeedClick() {
                new SpeedDialog(mContext, mVideoView.getSpeed() + "", new SpeedDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(float value) {
                        mVideoView.setSpeed(value);
                    }
                });
            }
        });
        controller.addDefaultControlComponent("", false, null);
        mVideoView.setVideoController(controller);
        mVideoView.setScreenScaleType(3);
        // Exo is the default player; the error branch of a state listener briefly switches to Ijk
        // for a single retry.
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
    }

    /**
     * 设置tab
     */
    private void setCustomIcon(int hasQuestion) {
        // The titles have to be added before the tabs, because makeTabView looks up titleList by
        // position. The catalogue fragment gets an empty classify id when none was passed in,
        // otherwise the third classify id, and it receives this activity as its callback, which is
        // how setValus gets called.
        titleList.add("录播目录");
        titleList.add("我的答疑");
        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(0)));
        if (Validate.isEmptyOrStrEmpty(currentClassifyId)) {
            myClassScheduleFragment = MyClassScheduleFragment.getInstance(classId, "", 1, MyCourseDetailsActivity1.this);
            fragmentList.add(myClassScheduleFragment);
        } else {
            myClassScheduleFragment = MyClassScheduleFragment.getInstance(classId, Validate.isEmptyReturnStr(currentClassifyId.getThreeClassifyId()), 1, MyCourseDetailsActivity1.this);
            fragmentList.add(myClassScheduleFragment);
        }
        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(1)));
        fragmentList.add(new MyAnswerFragment(classId, this));
        //消除滑动水波纹
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // makeTabView shows the red dot on the answers tab by default; here it stays visible only
        // when the class info reports hasQuestion as 1.
        if (hasQuestion == 1) {
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.VISIBLE);
        } else {
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.GONE);
        }
    }

    //定义函数 返回跟随滑动页面 变换样式的View
    private View makeTabView(int position) {
        // Inflates a fresh tab view with no parent. Position 0 is the catalogue and 1 the answers
        // tab, which starts with its red dot shown.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tablayout, null);
        TextView tabName = view.findViewById(R.id.tev_tabname);
        ImageView redImage = view.findViewById(R.id.imageview_red);
        tabName.setText(titleList.get(position));
        if (position == 1) {
            redImage.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 初始化tab
     */
    public void initTab() {
        // Links the pager and the tabs in both directions. Selecting a tab restyles it and moves
        // the pager, and selecting a page selects its tab. Selecting the answers tab hides its red
        // dot.
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //在选中之后，改变view中tab名称的字体颜色和样式
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs built by makeTabView already have a custom view; this covers a tab without
                // one so the name lookup still works.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tablayout);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tev_tabname);

                textView.setTextAppearance(MyCourseDetailsActivity1.this, R.style.tab_select_style);
                viewPager.setCurrentItem(tab.getPosition(), true);
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tablayout);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tev_tabname);
                textView.setTextAppearance(MyCourseDetailsActivity1.this, R.style.tab_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                tabLayout.getTabAt(arg0).select();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Turns the fourth-level groups into an expandable tree: each group gets its packages as
     * sub-items and each package gets its videos. Sub-items are cleared first because the same
     * beans are rebuilt whenever a header is picked; without the clear, a second pick would double
     * the children. For example, a group with packages of 3 and 1 videos becomes one entry with 2
     * children holding 3 and 1 items. The package and video lists must be non-null.
     */
    private ArrayList<MultiItemEntity> getList(List<FindClassVideoList.DataBean.FourClassifyVOListBean> list) {
        ArrayList<MultiItemEntity> medicineSaleManList = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean e : list) {
            if (e.hasSubItem()) {
                e.getSubItems().clear();
            }
            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = e.getClassVideoPackageListVOList();
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean e2 : classVideoPackageListVOList) {
                if (e2.hasSubItem()) {
                    e2.getSubItems().clear();
                }
                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = e2.getClassVideoInfoVOList();
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean e3 : classVideoInfoVOList) {
                    e2.addSubItem(e3);
                }
                e.addSubItem(e2);
            }
            medicineSaleManList.add(e);
        }
        return medicineSaleManList;
    }

    /**
     * Builds the same tree as getList, with the same clearing of old sub-items.
     */
    private ArrayList<MultiItemEntity> getList1(List<FindClassVideoList.DataBean.FourClassifyVOListBean> list) {
        ArrayList<MultiItemEntity> medicineSaleManList = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean e : list) {
            if (e.hasSubItem()) {
                e.getSubItems().clear();
            }
            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = e.getClassVideoPackageListVOList();
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean e2 : classVideoPackageListVOList) {
                if (e2.hasSubItem()) {
                    e2.getSubItems().clear();
                }
                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = e2.getClassVideoInfoVOList();
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean e3 : classVideoInfoVOList) {
                    e2.addSubItem(e3);
                }
                e.addSubItem(e2);
            }
            medicineSaleManList.add(e);
        }
        return medicineSaleManList;
    }

    @Override
    protected void initData() {
        addQuestion("3");
        findClassInfo();

    }

    /**
     * Fetches the class info and fills the header. The tabs are built only in the success path
     * because they need hasQuestion, so after an error only a toast appears and neither the
     * catalogue nor any video loads.
     */
    private void findClassInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, false, new NovateUtils.setRequestReturn<FindClassInfo>() {

            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());

            }

            @Override
            public void onSuccee(FindClassInfo response) {
                bean = response.getData();
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                ImageView thumb = mVideoView.findViewById(R.id.thumb);
                // Skips the image load once the activity is destroyed, because the response can
                // arrive after the user has left.
                if (!ActivityUtils.isDestroy(MyCourseDetailsActivity1.this)) {
                    GlideUtils.loadRoundIMG(mContext, thumb, bean.getAppHomePicUrl(), 0);
                }
                tv_coursename.setText(bean.getClassName());
                tv_1.setText(bean.getStrVideoTotalLength() + "小时");
                tv_2.setText(bean.getVideoTotalNumber() + "课时");
                tv_3.setText(bean.getValidTime());
                // The exam time label appears only when the value is non-empty; the sign-up count
                // is set only when it is non-empty.
                if (!Validate.isEmpty(bean.getTestTime())) {
                    examinationtime.setVisibility(View.VISIBLE);
                    examinationtime.setText("考试时间：" + bean.getTestTime());
                }
                if (!Validate.isEmpty(bean.getSaleNumber())) {
                    tv_sign_up.setText(bean.getSaleNumber() + "人已报名");
                }

                adapter_1.setNewData(bean.getFourClassifyNameList());
                adapter_2.setNewData(bean.getThreeClassifyNameList());
                adapter_3.setNewData(bean.getTestPaperNameList());
                setCustomIcon(bean.getHasQuestion());
                initTab();
            }
        });
    }

    //更新用户状态
    private void addQuestion(String userStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userStatus", userStatus);
        NovateUtils.getInstance().Post(mContext, "api/userCenter/updateUserStatus", map, false, new NovateUtils.setRequestReturn<Object>() {

            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());

            }

            @Override
            public void onSuccee(Object response) {

            }
        });
    }

    /**
     * Bundles the class id, the optional classify bean and the resume video's id, length and name,
     * then launches this screen with request code 100.
     */
    public static void startActivity(Context context, String classId, FindUserClassList.currentClassifyIdBean currentClassifyId, String currentLearningVideoId,
                                     String currentLearningVideoLength, String currentLearningVideoName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentClassifyId", currentClassifyId);

        bundle.putString("currentLearningVideoId", currentLearningVideoId);
        bundle.putString("currentLearningVideoLength", currentLearningVideoLength);
        bundle.putString("currentLearningVideoName", currentLearningVideoName);
        bundle.putString("classId", classId);
        ActivityUtils.jump(context, MyCourseDetailsActivity1.class, 100, bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        myCourseDetailsActivity1 = new MyCourseDetailsActivity1();
        if (!isForeground) {
            isBackActivity = "1";
            isForeground = true;
        }
        if (mVideoView != null) {
            mVideoView.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        myCourseDetailsActivity1 = null;
        isForeground = true;
        isForeground = false;
        if (mVideoView != null) {

            Const.currentPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myCourseDetailsActivity1 = null;
        addQuestion("1");
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        Const.currentPosition = 0;
        isBackActivity = "0";
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
    }


    @Override
    public void onBackPressed() {
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails event) {
        if (event.type.equals("2")) {
            if (!Validate.isEmpty(dictVideoInfoId)) {
                saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false);
            }
            dictVideoInfoId = event.dictVideoInfoId;
            videoCatalog = event.bean.getVideoCatalog();
            Log.d("tag", "目录==================" + videoCatalog);
            videoLength = Long.toString(mVideoView.getCurrentPosition() / 1000);
            getIndex(dictVideoInfoId);
            currentLearningVideoLength = "";
            findVideoUrl(event.dictVideoInfoId, event.bean);
        }
    }

    /**
     * Linear search of listBeans for the id that updates index and videoCatalog; if nothing
     * matches, both keep their old values. id must be non-null.
     */
    public void getIndex(String id) {

        for (int i = 0; i < listBeans.size(); i++) {
            if (id.equals(listBeans.get(i).getDictVideoInfoId())) {
                videoCatalog = listBeans.get(i).getVideoCatalog();
                index = i;
                break;
            }
        }
    }

    /**
     * Loads a video after the first one. It resets the retry allowance and asks the server for the
     * user's URL; on success it releases the old player, sets the new URL with a referer header,
     * starts playback only while the screen is resumed, and installs a fresh state listener whose
     * seeked field belongs to this load alone.
     */
    private void findVideoUrl(String dictVideoInfoId, FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean
            bean) {
        isReplay = true;
        this.dictVideoInfoId = dictVideoInfoId;
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("dictVideoInfoId", dictVideoInfoId);
        stringObjectHashMap.put("classParentId", classId);
        subscription = NovateUtils.getInstance().Post(mContext, "api/class/findUserVideoUrl", stringObjectHashMap, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl response) {
                //设置视频地址
                mVideoView.release();
                // Fills the controller's thumbnail from the video URL, with a dark gray
                // placeholder while it loads.
                ImageView thumb = controller.findViewById(R.id.thumb);
                Glide.with(mContext).load(response.getData().getVideoUrl())
                        .placeholder(android.R.color.darker_gray)
                        .into(thumb);
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                if (myCourseDetailsActivity1 != null) {
                    mVideoView.start(); //开始播放，不调用则不自动播放
                }
                mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    // True once this load has applied its resume point.
                    private boolean seeked;

                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // On state 3, a return from the background or from a 196 screen takes
                        // priority and seeks to the saved position. Otherwise the resume point is
                        // applied once per load: learnLength "125" becomes seekTo(125000) ms. A
                        // value that is not a number is printed and ignored, so playback continues
                        // from where it is.
                        if (playState == 3) {
                            if ("1".equals(isBackActivity)) {
                                Log.d("tag", "-----***********************-------" + Const.currentPosition);
                                mVideoView.seekTo(Const.currentPosition);
                                isBackActivity = "0";
                                return;
                            }
                            if (seeked) {
                                return;
                            }
                            seeked = true;
                            try {
                                // isInit is true only when the first load came from findVideoUrl1;
                                // then the intent's resume length wins, if it has one.
                                if (isInit) {
                                    if (Validate.isEmpty(currentLearningVideoLength)) {
                                        mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                    } else {
                                        mVideoView.seekTo(Long.parseLong(currentLearningVideoLength) * 1000);
                                    }
                                    isInit = false;
                                } else {
                                    mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else if (playState == 5) {
                            // On completion, the full length of the finished video is saved and
                            // its third classify id remembered before moving to the next entry.
                            // For example, with 5 videos and index 4, index becomes 5 and nothing
                            // more loads.
                            RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                            saveUserLearnRate(dictVideoInfoId, listBeans.get(index).getVideoLength(), false);
                            String threeClassifyId = listBeans.get(index).getThreeClassifyId();
                            index++;
                            if (index < listBeans.size()) {
                                myClassScheduleFragment.scrollToPos(index);
                                String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                videoCatalog = listBeans.get(index).getVideoCatalog();

                                String threeClassifyId1 = listBeans.get(index).getThreeClassifyId();
                                // When the next video belongs to another header group, the header
                                // highlight and the lower list switch to that group before the
                                // next video is marked and loaded.
                                if (!threeClassifyId1.equals(threeClassifyId)) {
                                    int oneIndex = getOneIndex(threeClassifyId1);
                                    headAdapter.setPosition(oneIndex);
                                    headAdapter.notifyDataSetChanged();
                                    FindClassVideoList.DataBean item = (FindClassVideoList.DataBean) headAdapter.getItem(oneIndex);
                                    MyCourseDetailsActivity1.this.adapter.setNewData(getList(item.getFourClassifyVOList()));

                                }
                                adapter.setDictVideoInfoId(dictVideoInfoId);
                                findVideoUrl(dictVideoInfoId, listBeans.get(index));

                            }

                        } else if (playState == 4) {
                            // On pause, progress is saved at the current second.
                            RLog.e("TAG", TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PAUSED");
                            saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false);
                        } else if (playState == -1) {
                            // On the first error of a load, it retries with the Ijk player.
                            // release drops the failed player so that start builds a new one while
                            // the Ijk factory is set, and then Exo is restored for later loads.
                            // seeked is reset so the resume point applies again; a second error
                            // only saves progress.
                            long errorPosition = mVideoView.getCurrentPosition() / 1000;
                            //重试
                            if (isReplay) {
                                mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                                mVideoView.release();
                                mVideoView.start(); //开始播放，不调用则不自动播放
                                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                                isReplay = false;
                                seeked = false;
                            }
                            RLog.e("TAG", TimeUtil.change(errorPosition) + "   STATE_ERROR");
                            saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false);
                        }
                    }
                });


                // The title and the progress percentage come from the bean passed in, not from the
                // URL response.
                tv_name.setText(bean.getVideoName());
                tev_jindu.setText(bean.getLearnRate() + "%");
                // A watermark status of "1" loads the watermark image into both overlay views; any
                // other value clears them so a previous video's watermark does not stay. The
                // status must be non-null.
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    //添加防盗水印
                    if (!ActivityUtils.isDestroy(MyCourseDetailsActivity1.this)) {
                        GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, response.getData().getVideoWatermarkUrl(), 0);
                        GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, response.getData().getVideoWatermarkUrl(), 0);
                    }

                } else {
                    Glide.clear(controller.image_watermark_1);
                    Glide.clear(controller.image_watermark_2);
                }


            }
        });
    }

    /**
     * Returns the header position of the group with the given third classify id, or 0 when no
     * group matches; e.g. with groups [a, b, c], "b" gives 1.
     */
    public int getOneIndex(String s) {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (s.equals(dataBeans.get(i).getThreeClassifyId())) {

                return i;
            }
        }
        return 0;
    }


    /**
     * Posts the video's learned seconds as text with type "0". When finish is true, a successful
     * save closes the screen with a slide-out animation, while an error only shows a toast and the
     * screen stays. With an empty id nothing is posted and the screen finishes whatever finish
     * says.
     */
    private void saveUserLearnRate(String dictVideoInfoId, String endTime, boolean finish) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        if (!Validate.isEmpty(dictVideoInfoId)) {
            stringObjectHashMap.put("dictVideoInfoId", dictVideoInfoId);
            stringObjectHashMap.put("classParentId", classId);
            stringObjectHashMap.put("learnLength", endTime);
            stringObjectHashMap.put("type", "0");
            NovateUtils.getInstance().Post(mContext, "api/userCenter/saveUserLearnRate", stringObjectHashMap, true, new NovateUtils.setRequestReturn<Object>() {
                @Override
                public void onError(com.tamic.novate.Throwable throwable) {
                    ToastUtils.Toast(mContext, throwable.getMessage());
                }

                @Override
                public void onSuccee(Object response) {
                    if (finish) {
                        finish();
                        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
                    }
                }
            });
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !mVideoView.isFullScreen()) {
            if (mVideoView.getCurrentPosition() == 0) {
                finish();
            } else {
                if (Validate.isEmpty(dictVideoInfoId)) {
                    if (Validate.isEmpty(currentLearningVideoId)) {
                        //返回键退出
                        finish();
                    } else {
                        saveUserLearnRate(currentLearningVideoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true);
                    }

                } else {
                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            switch (v.getId()) {
                case R.id.img_back:
                    //返回键退出
                    if (Validate.isEmpty(dictVideoInfoId)) {
                        if (Validate.isEmpty(currentLearningVideoId)) {
                            //返回键退出
                            finish();
                        } else {
                            saveUserLearnRate(currentLearningVideoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true);
                        }

                    } else {
                        saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true);
                    }
                    break;
                case R.id.img_download:
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1480);
                    } else {
                        toDownloadDirectoryActivity();
                    }
                    break;
                case R.id.img_handout:
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1380);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("classId", classId);
                        com.syvovia.onlineschool.utils.ActivityUtils.jump(this, HandoutActivity.class, 196, bundle);
                    }
                    break;
                case R.id.img_share:
                    DialogHelper.onShareDialog((Activity) mContext, () -> getYouMeng(SHARE_MEDIA.WEIXIN), () -> getYouMeng(SHARE_MEDIA.WEIXIN_CIRCLE));
                    break;
                default:
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1380:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    com.syvovia.onlineschool.utils.ActivityUtils.jump(this, HandoutActivity.class, 196, bundle);
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                break;
            case 1480:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toDownloadDirectoryActivity();
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 196) {
            isBackActivity = "1";
        }
    }

    /**
     * The download list receives the course name, the class id under the lowercase key "classid",
     * type "3" and the class info bean, so bean must already be loaded.
     */
    public void toDownloadDirectoryActivity() {
        //跳转到下载列表
        Bundle bundle = new Bundle();
        bundle.putString("title", tv_coursename.getText().toString().trim());
        bundle.putString("classid", classId);
        bundle.putString("type", "3");
        bundle.putSerializable("classinfo", bean);
        com.syvovia.onlineschool.utils.ActivityUtils.jump(this, DownloadDirectoryActivity.class, 196, bundle);
    }

    @Override
    public void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans, List<FindClassVideoList.DataBean> dataBeans, MyClassScheduleAdapter adapter, HeadClassScheduleAdapter headAdapter) {
        this.listBeans = listBeans;
        this.dataBeans = dataBeans;
        this.adapter = adapter;
        this.headAdapter = headAdapter;
        if (Validate.isEmptyOrStrEmpty(currentClassifyId)) {
            if (listBeans.size() > 0) {
                dictVideoInfoId = listBeans.get(0).getDictVideoInfoId();
                getIndex(dictVideoInfoId);
                findVideoUrl1(dictVideoInfoId);
                videoCatalog = listBeans.get(0).getVideoCatalog();
                tv_name.setText(listBeans.get(0).getVideoName());
                tev_jindu.setText(listBeans.get(0).getLearnRate() + "%");
            }

        } else {
            if (!Validate.isEmpty(currentClassifyId.getThreeClassifyId())) {
                this.dictVideoInfoId = currentLearningVideoId;
                getIndex(dictVideoInfoId);
                findVideoUrl1(currentLearningVideoId);
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).getDictVideoInfoId().equals(currentLearningVideoId)) {
                        videoCatalog = listBeans.get(i).getVideoCatalog();
                        tv_name.setText(listBeans.get(i).getVideoName());
                        tev_jindu.setText(listBeans.get(i).getLearnRate() + "%");
                        break;

                    }
                }

            }

        }
    }

    /**
     * Loads the first video. Unlike findVideoUrl it does not release the player first; it sets
     * isInit, highlights the current item, expands the app bar and the whole list, and uses the
     * class id from the class info. An empty id returns before any request is made.
     */
    private void findVideoUrl1(String dictVideoInfoId) {
        isReplay = true;
        if (Validate.isEmpty(dictVideoInfoId)) return;

        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("dictVideoInfoId", dictVideoInfoId);
        stringObjectHashMap.put("classParentId", bean.getClassId());
        subscription = NovateUtils.getInstance().Post(mContext, "api/class/findUserVideoUrl", stringObjectHashMap, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl response) {
                //设置视频地址
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                if (myCourseDetailsActivity1 != null) {
                    Log.d("tag", "开始播放视频======" + response.getData().getVideoUrl());
                    mVideoView.start(); //开始播放，不调用则不自动播放

                }


                // isInit is set after start, but the seek happens in a later state callback, which
                // already sees it true; an intent length of "300" then seeks to 300000 ms.
                isInit = true;
                adapter.setDictVideoInfoId(dictVideoInfoId);
                adapter.notifyDataSetChanged();
                appBarLayout.setExpanded(true);
                adapter.expandAll();
                mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    // True once this load has applied its resume point.
                    private boolean seeked;

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        Log.d("tag", "视频播放失败了======dssssssssssssweeeeeeeeeeeeeeeee");
                    }


                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == 3) {

                            Log.d("tag", "视频播放失败了======gggggggggggggggggg");
                            if ("1".equals(isBackActivity)) {
                                mVideoView.seekTo(Const.currentPosition);
                                isBackActivity = "0";
                                return;
                            }
                            if (seeked) {
                                return;
                            }
                            seeked = true;
                            try {
                                if (isInit) {
                                    if (Validate.isEmpty(currentLearningVideoLength)) {
                                        mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                    } else {
                                        mVideoView.seekTo(Long.parseLong(currentLearningVideoLength) * 1000);
                                    }
                                    isInit = false;
                                } else {
                                    mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else if (playState == 5) {
                            Log.d("tag", "视频播放失败了=========ddddddddddddddddddddd");
                            RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                            saveUserLearnRate(dictVideoInfoId, listBeans.get(index).getVideoLength(), false);
                            String threeClassifyId = listBeans.get(index).getThreeClassifyId();
                            index++;
                            if (index < listBeans.size()) {
                                myClassScheduleFragment.scrollToPos(index);
                                String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                videoCatalog = listBeans.get(index).getVideoCatalog();
                                String threeClassifyId1 = listBeans.get(index).getThreeClassifyId();
                                if (!threeClassifyId1.equals(threeClassifyId)) {
                                    int oneIndex = getOneIndex(threeClassifyId1);
                                    headAdapter.setPosition(oneIndex);
                                    headAdapter.notifyDataSetChanged();
                                    FindClassVideoList.DataBean item = (FindClassVideoList.DataBean) headAdapter.getItem(oneIndex);
                                    MyCourseDetailsActivity1.this.adapter.setNewData(getList(item.getFourClassifyVOList()));

                                }
                                adapter.setDictVideoInfoId(dictVideoInfoId);
                                findVideoUrl(dictVideoInfoId, listBeans.get(index));
                            }

                        } else if (playState == 4) {
                            // On pause, progress is saved at the current second, as in
                            // findVideoUrl.
                            saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false);
                        } else if (playState == -1) {
                            long errorPosition = mVideoView.getCurrentPosition() / 1000;

                            //重试
                            if (isReplay) {
                                mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                                mVideoView.release();

                                mVideoView.start(); //开始播放，不调用则不自动播放
                                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                                isReplay = false;
                                seeked = false;
                            }
                            saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false);
                        }
                    }

                });
                // Unlike findVideoUrl, this only loads the watermark when it is enabled and clears
                // nothing when it is not.
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    if (!ActivityUtils.isDestroy(MyCourseDetailsActivity1.this)) {
                        //如果水印开启了 那么添加水印
                        GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, response.getData().getVideoWatermarkUrl(), 0);
                        GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, response.getData().getVideoWatermarkUrl(), 0);

                    }

                }

            }
        });
    }
}
