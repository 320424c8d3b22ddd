/*
 * Shows one course's detail page with a video player on top. It fetches the course info and the
 * home config over HTTP, then builds catalog tabs whose layout depends on the purchase type the
 * server returns. The catalog fragments hand their flattened video lists and adapters back through
 * setValus and setLiveValus; after that, EventBus events or taps choose a video, and its URL is
 * fetched and played with a referer header. For purchased courses a player state listener seeks to
 * saved progress, reports progress on pause, completion, error and exit, and on completion moves
 * to the next entry of the current list. videoType, index, liveIndex and the static
 * dictVideoInfoId and videoCatalog carry this playback state between the paths, and findClassInfo
 * must succeed before tabs, fragment callbacks or URL loads that read bean can run.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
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
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.SpeedDialog;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.TimeUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FindAdapter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.FindHomeConfig;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.KeChengClassScheduleFragment;
import com.syvovia.onlineschool.fragment.KeChengCurriculumWebFragment;
import com.syvovia.onlineschool.fragment.KeChengLeCogFragment;
import com.syvovia.onlineschool.fragment.MainMAnerFragment;
import com.syvovia.onlineschool.fragment.MainNoteFragment;
import com.syvovia.onlineschool.jwactivity.main.activity.MainAgQnsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPaailsActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCClassScheduleAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCCurmDetilsIteAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogHeadAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassInfo;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengVideoUrl;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwmodel.my.MyPayerBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.ShareImageViewUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both catalog fragment callbacks, so the recorded schedule fragment and the live
 * catalog fragment, created with this activity as their listener, can pass their lists and
 * adapters back here for auto-advance and highlighting.
 */
public class KeChengCDetaActivity extends BaseActivity implements View.OnClickListener, KeChengClassScheduleFragment.CallBackInterface, KeChengLeCogFragment.CallBackLiveInterface {
    private AppBarLayout appBarLayout;
    private VideoView mVideoView;
    private StandardVideoController controller;
    private RecyclerView recycler_type_1;
    private RecyclerView recycler_type_2;
    private RecyclerView recycler_type_3;
    private TextView tv_name;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    /* 顶部的图片 */
    private ImageView back, download, share, looklive;
    CollapsingToolbarLayout collapsing_topbar_layout;
    private TextView tev_videoname, tev_jindu, handout, examinationtime;
    private TextView tv_price;
    private TextView tv_original_price;
    private TextView tv_sign_up;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView tv_kefu, tv_guankan, tv_baoming;
    /**
     * lay_bottom and lay_price are shown only when the course is not purchased, and lay_jindu
     * stays hidden until a video has been chosen and its name and learn rate are filled in.
     */
    private LinearLayout lay_bottom, linlay_time, lay_price, lay_jindu;
    /*顶部试题快速进入*/
    RTextView image_answer_questions;
    /**
     * Parallel lists: the title at position i labels the fragment at position i. Both only grow,
     * in initViewPager and setCustomIcon, and makeTabView reads titleList by tab index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Three horizontal tag rows, filled by findClassInfo with the fourth-level classify names, the
     * third-level classify names and the test paper names of the course.
     */
    private KCCurmDetilsIteAdapter adapter_1;
    private KCCurmDetilsIteAdapter adapter_2;
    private KCCurmDetilsIteAdapter adapter_3;
    private String classId;
    /**
     * Null until findClassInfo succeeds. The watch button ignores taps while it is null, and the
     * purchased-course URL requests read the class id from it.
     */
    private KeChengClassInfo.DataBean bean;
    /**
     * Home config from findHomeConfig, null until that request returns. The customer-service tap
     * starts the request again when it finds this still null.
     */
    private FindHomeConfig.DataBean dataBean;
    /**
     * Purchase state from the server: 1 builds the purchased layout with custom tabs and progress
     * tracking, and 2 or 3 build the four standard tabs. Also stored in shared preferences and
     * pushed into KeChengLeCogFragment.
     */
    private int userBuyType;
    /**
     * Id of a live lesson, set only by a type "3" event. While it is empty the live button shows a
     * toast instead of requesting a live URL.
     */
    private String dictVideoInfoIdss = "";
    /**
     * Static, so the getters and the quick-question entry see the video most recently chosen. They
     * are set by findVideoUrl, by getIndex, by the completion handlers and by events.
     */
    static String dictVideoInfoId = "", videoCatalog;
    /**
     * Positions of the playing video in listBeans and liveListBeans. The completion handlers
     * increment them to pick the next entry, and getIndex and getLiveIndex reset them when a video
     * is chosen by id.
     */
    private int index = 0, liveIndex = 0;
    /**
     * "1" means the playing video comes from the recorded list and is saved with progress type
     * "0"; "4" means the replay list and progress type "1". It starts as "1".
     */
    private String videoType = "1";
    /**
     * Last URL fetched, reset to "" when class info arrives. MONITOR_VIDEO_START for a
     * non-purchased course plays only when this is non-empty.
     */
    String videoUrl;
    /**
     * Flattened video lists and group lists supplied by the two fragments through setValus and
     * setLiveValus. They are empty until those callbacks run, and the completion handlers index
     * into them.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans = new ArrayList<>();
    List<KeChengClassVideoList.DataBean> dataBeans = new ArrayList<>();
    List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans = new ArrayList<>();
    List<KeChengLiveCatalogBean> liveDataBeans = new ArrayList<>();
    KCClassScheduleAdapter adapter;
    /**
     * Intent extra, 1 when absent. It picks which empty-list message the watch button shows.
     */
    private int liveAndRecord;
    /**
     * "1" opens the purchased layout on its second tab. Any other value, including null, opens the
     * first tab.
     */
    String tabIndex = "0";
    /*跳转传入的分类id*/
    MainFindOfficeLivePageList.currentClassifyIdBean currentClassifyId;
    private KCHeadClassScheduleAdapter headAdapter;
    private KCLiveCatalogHeadAdapter liveHeadAdapter;
    KCLiveCatalogAdapter lAdapter;
    /*跳转传入的课程视频id*/
    String currentLearningVideoId = "";
    String currentLearningVideoLength = "";
    String currentLearningVideoName = "";
    /*是否从其他页面返回  0 不是  1 是 */
    String isBackActivity = "0";
    /**
     * Kept so the completion handlers can scroll the matching catalog to the next entry. Both are
     * assigned when the tabs are built.
     */
    KeChengClassScheduleFragment classScheduleFragment;
    KeChengLeCogFragment liveCatalogFragment;

    /**
     * Returns the static field and creates an instance with new when it is null.
     */
    public static KeChengCDetaActivity getInstance() {
        if (curriculumDetailsActivity == null) {
            curriculumDetailsActivity = new KeChengCDetaActivity();
        }
        return curriculumDetailsActivity;
    }

    /**
     * Used as a foreground flag: onResume sets it, onPause and onDestroy null it, and the URL
     * callbacks call start only while it is non-null. A URL that arrives while the page is paused
     * is therefore set but not played.
     */
    static KeChengCDetaActivity curriculumDetailsActivity;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_curriculum_details;
    }
    /**
     * Returns the static catalog value of the current video, which is null until a video is
     * chosen.
     */
    public String  getvideoCatalog() {
        return  videoCatalog;
    }
    public String  getdictVideoInfoId() {
        return  dictVideoInfoId;
    }
    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        curriculumDetailsActivity = new KeChengCDetaActivity();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        // These keys match the ones startActivity writes. The string extras may be null, and
        // tabIndex and currentLearningVideoId are only ever compared with "1".equals or equals on
        // the other operand.
        liveAndRecord = getIntent().getIntExtra("liveAndRecord", 1);
        classId = getIntent().getStringExtra("classId");
        tabIndex = getIntent().getStringExtra("tabIndex");
        currentClassifyId = (MainFindOfficeLivePageList.currentClassifyIdBean) getIntent().getSerializableExtra("currentClassifyId");
        currentLearningVideoId = getIntent().getStringExtra("currentLearningVideoId");
        currentLearningVideoLength = getIntent().getStringExtra("currentLearningVideoLength");
        currentLearningVideoName = getIntent().getStringExtra("currentLearningVideoName");
        mVideoView = findViewById(R.id.video_view);
        tv_name = findViewById(R.id.tv_name);
        image_answer_questions = findViewById(R.id.image_answer_questions);
        examinationtime = (TextView) findViewById(R.id.tev_examinationtime);
        collapsing_topbar_layout = findViewById(R.id.collapsing_topbar_layout);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tev_videoname = (TextView) findViewById(R.id.tev_videoname);
        tev_jindu = (TextView) findViewById(R.id.tev_jindu);

        back = (ImageView) findViewById(R.id.img_back);
        download = (ImageView) findViewById(R.id.img_download);
        share = (ImageView) findViewById(R.id.img_share);
        handout = (TextView) findViewById(R.id.img_handout);
        // The share icon is hidden in the independent-app build.
        if (Const.isIndependentApp) {
            share.setVisibility(View.GONE);
        }
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_original_price = (TextView) findViewById(R.id.tv_original_price);
        tv_sign_up = (TextView) findViewById(R.id.tv_sign_up);
        appBarLayout = findViewById(R.id.appBarLayout);
        lay_bottom = findViewById(R.id.lay_bottom);
        linlay_time = findViewById(R.id.linlay_time);
        lay_price = findViewById(R.id.lay_price);
        lay_jindu = findViewById(R.id.lay_jindu);
        // The time row is always hidden here, and the progress row stays hidden until a video is
        // picked.
        linlay_time.setVisibility(View.GONE);

        recycler_type_1 = findViewById(R.id.recycler_type_1);
        recycler_type_2 = findViewById(R.id.recycler_type_2);
        recycler_type_3 = findViewById(R.id.recycler_type_3);
        looklive = (ImageView) findViewById(R.id.image_tolook);
        back.setOnClickListener(this);
        download.setOnClickListener(this);
        share.setOnClickListener(this);
        looklive.setOnClickListener(this);
        handout.setOnClickListener(this);
        image_answer_questions.setOnClickListener(this);//顶部试题快速进入
        lay_jindu.setVisibility(View.GONE);
        // Each RecyclerView needs its own LayoutManager, because one manager instance cannot be
        // attached to two RecyclerViews, so three horizontal managers are created.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager manager_1 = new LinearLayoutManager(mContext);
        manager_1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager manager_2 = new LinearLayoutManager(mContext);
        manager_2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_type_1.setLayoutManager(manager);
        recycler_type_2.setLayoutManager(manager_1);
        recycler_type_3.setLayoutManager(manager_2);
        // When the stored "issh" flag is set, the download icon, the collapsing header and the
        // live-entry icon are hidden.
        if (UserConfig.getBoolean("issh", false)) {
            download.setVisibility(View.GONE);
            image_answer_questions.setVisibility(View.GONE);
            image_answer_questions.setVisibility(View.VISIBLE);
            collapsing_topbar_layout.setVisibility(View.GONE);
            looklive.setVisibility(View.GONE);
        }
        adapter_1 = new KCCurmDetilsIteAdapter();
        adapter_2 = new KCCurmDetilsIteAdapter();
        adapter_3 = new KCCurmDetilsIteAdapter();
        recycler_type_1.setAdapter(adapter_1);
        recycler_type_2.setAdapter(adapter_2);
        recycler_type_3.setAdapter(adapter_3);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tv_kefu = (TextView) findViewById(R.id.tv_kefu);
        tv_guankan = (TextView) findViewById(R.id.tv_guankan);
        tv_baoming = (TextView) findViewById(R.id.tv_baoming);
        /*播放器设置*/
        controller = new StandardVideoController(this, mVideoView, new VodControlView.onSpeedClick() {
            @Override
            public void onSpeedClick() {
                SpeedDialog speedDialog = new SpeedDialog(mContext, mVideoView.getSpeed() + "", new SpeedDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(float mSpeed) {
                        mVideoView.setSpeed(mSpeed);
                    }
                });
            }
        });
        controller.addDefaultControlComponent("", false, null);
        mVideoView.setVideoController(controller);
        mVideoView.setScreenScaleType(0);
        //线条
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_guankan.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_baoming.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * True for null, for "" and for strings made only of spaces, tabs, carriage returns and line
     * feeds. For example, " \t\n" gives true and " a" gives false; other whitespace such as a form
     * feed counts as content.
     */
    public static boolean isEmptyok(String str) {
        if (str == null || "".equals(str))
            return true;
        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
                return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        findClassInfo();
        findHomeConfig();
    }

    /*获得课程详情数据*/
    private void findClassInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classId", classId);
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", paramsMap, true, new NovateUtils.setRequestReturn<KeChengClassInfo>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(KeChengClassInfo response) {
                bean = response.getData();
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                // Cleared so that a later MONITOR_VIDEO_START sees no playable free video until
                // one of the URL loaders stores a new one.
                videoUrl = "";
                // The cover goes into the player's thumb view, so something is shown before any
                // URL is set.
                ImageView imageView = mVideoView.findViewById(R.id.thumb);
                //封面先进行展示
                GlideUtils.loadRoundIMG(mContext, imageView, bean.getAppHomePicUrl(), 0);
                tv_name.setText(bean.getClassName());
                tv_1.setText(bean.getStrVideoTotalLength() + "小时");
                tv_2.setText(bean.getVideoTotalNumber() + "课时");
                tv_3.setText(bean.getValidTime());
                if (!Validate.isEmpty(bean.getTestTime())) {
                    examinationtime.setVisibility(View.VISIBLE);
                    examinationtime.setText("考试时间：" + bean.getTestTime());
                }
                tv_price.setText(bean.getSalePresentPrice());
                // The sign-up count is written only when the server sends one.
                if (!Validate.isEmpty(bean.getSaleNumber())) {
                    tv_sign_up.setText(bean.getSaleNumber() + "人已报名");
                }
                // The yuan sign is added here, but not to the sale price above.
                tv_original_price.setText("￥" + bean.getSaleOriginalPrice());
                userBuyType = bean.getUserBuyType();
                SharedPreferencesUtil.saveData(KeChengCDetaActivity.this, "userBuyType", userBuyType);
                KeChengLeCogFragment.seteUserBuyType(userBuyType);
                adapter_1.setNewData(bean.getFourClassifyNameList());
                adapter_2.setNewData(bean.getThreeClassifyNameList());
                adapter_3.setNewData(bean.getTestPaperNameList());
                // A purchased course hides the buy bar and the price row, and it shows the
                // download icon unless the "issh" flag is set.
                if (userBuyType == 1) {
                    lay_bottom.setVisibility(View.GONE);
                    lay_price.setVisibility(View.GONE);
                    if (UserConfig.getBoolean("issh", false)) {
                        download.setVisibility(View.GONE);
                    } else {
                        download.setVisibility(View.VISIBLE);
                    }
                } else {
                    lay_bottom.setVisibility(View.VISIBLE);
                    lay_price.setVisibility(View.VISIBLE);
                }
                // hasQuestion is passed through only for the purchased layout, where it decides
                // the red dot on the answers tab.
                initViewPager(userBuyType, bean.getHasQuestion());
            }
        });
    }

    /**
     * Inserts insert into soure at character offset start; for example ("abcd", 2, "X") gives
     * "abXcd". An offset below 0 or beyond the length makes StringBuilder.insert throw
     * StringIndexOutOfBoundsException, and a null soure throws NullPointerException.
     */
    public static String strPositionInsertionok(String soure, int start, String insert) {
        StringBuilder sb = new StringBuilder(soure);
        sb.insert(start, insert);//在第start处插入
        return sb.toString();
    }

    /**
     * Builds one of two layouts. For purchase type 1, setCustomIcon adds four custom tab views,
     * and the ViewPager and TabLayout are linked by the two listeners below so the custom views
     * stay. For types 2 and 3, four plain tabs come from setupWithViewPager. Any other type builds
     * no pages.
     */
    private void initViewPager(int userBuyType, int hasQuestion) {
        tabLayout.setOverScrollMode(TabLayout.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(TabLayout.OVER_SCROLL_NEVER);
        if (userBuyType == 1) {
            image_answer_questions.setVisibility(View.VISIBLE);
            handout.setVisibility(View.VISIBLE);
            // Must run before the adapter is made, because it fills titleList and fragmentList,
            // which the adapter receives.
            setCustomIcon(hasQuestion);
            FindAdapter adapter = new FindAdapter(getSupportFragmentManager(), titleList, fragmentList);
            viewPager.setAdapter(adapter);
            // Tab 0 is the live catalog: it switches videoType to "4" and clears the stored
            // currentLearningVideoId. Tab 1 switches to recorded videos, and tab 2 drops its red
            // dot. Every selection then restyles the label and moves the pager.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        KeChengCDetaActivity.this.videoType = "4";
                        SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", "");

                    } else if (tab.getPosition() == 1) {
                        KeChengCDetaActivity.this.videoType = "1";
                    } else if (tab.getPosition() == 2) {
                        tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.GONE);
                    }
                    // The tabs made in setCustomIcon already carry custom views, so this only
                    // inflates one for a tab that has none, before its label is looked up.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.item_tablayout);
                    }
                    TextView textView = tab.getCustomView().findViewById(R.id.tev_tabname);
                    textView.setTextAppearance(KeChengCDetaActivity.this,
                            R.style.tab_select_style);
                    // Switching the page calls onPageSelected, which selects this same tab again.
                    // Because the tab is already selected, TabLayout reports a reselect rather
                    // than a new select, so the two listeners do not loop.
                    KeChengCDetaActivity.this.viewPager.setCurrentItem(tab.getPosition(), true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.item_tablayout);
                    }
                    TextView textView = tab.getCustomView().findViewById(R.id.tev_tabname);
                    textView.setTextAppearance(KeChengCDetaActivity.this,
                            R.style.tab_normal_style);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab strip in step when the user swipes the pager instead of
                    // tapping a tab.
                    tabLayout.getTabAt(position).select();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The first tab was already selected when it was added, before the listener existed,
            // so select() on it reaches onTabReselected and not onTabSelected. For that reason its
            // text colour is set directly, and videoType keeps its initial "1".
            if ("1".equals(tabIndex)) {
                tabLayout.getTabAt(1).select();
            } else {
                TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tev_tabname);
                tv.setTextColor(getResources().getColor(R.color.main_tab_text));
                tabLayout.getTabAt(0).select();
            }
            // Sets the limit to the page count, for example 4 here, so every page keeps its view
            // while the user swipes. The catalog fragments whose adapters this activity drives are
            // then not torn down.
            viewPager.setOffscreenPageLimit(fragmentList.size());
        } else if (userBuyType == 2 || userBuyType == 3) {
            // Title order must match the fragment order added below: description page, live
            // catalog, recorded schedule and common problems.
            titleList.add("课程介绍");
            titleList.add("直播目录");
            titleList.add("录播目录");
            titleList.add("常见问题");
            liveCatalogFragment = KeChengLeCogFragment.getInstance(classId, this);
            classScheduleFragment = KeChengClassScheduleFragment.getInstance(classId, "", userBuyType, this);
            // The description page URL carries classId and the host name, and the common-problems
            // URL below carries only classId.
            fragmentList.add(KeChengCurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassDescriptionH5?classParentId=" + classId + "&hostName=" + UserConfig.getUser().getHostName()));
            fragmentList.add(liveCatalogFragment);
            fragmentList.add(classScheduleFragment);
            fragmentList.add(KeChengCurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassCommonProblemH5?classParentId=" + classId));
            FindAdapter adapter = new FindAdapter(getSupportFragmentManager(), titleList, fragmentList);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(fragmentList.size());
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Shows a non-cancelable dialog whose two buttons both just dismiss it. The caller learns
     * nothing about which button was pressed.
     */
    public static void showAlertok(Activity activity, String title, String message, String btn1, String btn2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btn1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(btn2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /*录播课程目录*/
    private void setCustomIcon(int hasQuestion) {
        titleList.add("直播目录");
        titleList.add("录播目录");
        titleList.add("我的答疑");
        titleList.add("笔记");
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(makeTabView(0));
        tabLayout.addTab(tab);
        liveCatalogFragment = KeChengLeCogFragment.getInstance(classId, this);
        fragmentList.add(liveCatalogFragment);
        TabLayout.Tab tab_2 = tabLayout.newTab().setCustomView(makeTabView(1));
        tabLayout.addTab(tab_2);
        // With no classify target, the schedule fragment gets an empty three-classify id.
        // Otherwise it gets the target's id, turned into a string by Validate.isEmptyReturnStr.
        if (Validate.isEmptyOrStrEmpty(currentClassifyId)) {
            classScheduleFragment = KeChengClassScheduleFragment.getInstance(classId, "", userBuyType, this);
            fragmentList.add(classScheduleFragment);
        } else {
            classScheduleFragment = KeChengClassScheduleFragment.getInstance(classId, Validate.isEmptyReturnStr(currentClassifyId.getThreeClassifyId()), userBuyType, this);
            fragmentList.add(classScheduleFragment);
        }
        TabLayout.Tab tab_3 = tabLayout.newTab().setCustomView(makeTabView(2));
        tabLayout.addTab(tab_3);
        TabLayout.Tab tab_4 = tabLayout.newTab().setCustomView(makeTabView(3));
        tabLayout.addTab(tab_4);
        fragmentList.add(new MainMAnerFragment(classId, this));
        fragmentList.add(new MainNoteFragment(classId, "2", this));
        tabLayout.setOverScrollMode(TabLayout.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(TabLayout.OVER_SCROLL_NEVER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // makeTabView always makes the dot visible for index 2, so this line sets its real state
        // from hasQuestion, where 1 means show it.
        if (hasQuestion == 1) {
            tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.VISIBLE);
        } else {
            tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.GONE);
        }
    }

    /**
     * Inflated with a null parent, so TabLayout applies its own layout params when the view is set
     * on a tab. Only index 2 starts with its red dot visible.
     */
    private View makeTabView(int index) {
        View customView = LayoutInflater.from(this).inflate(R.layout.item_tablayout, null);
        TextView textView = customView.findViewById(R.id.tev_tabname);
        ImageView imageView = customView.findViewById(R.id.imageview_red);
        textView.setText(titleList.get(index));
        if (index == 2) {
            imageView.setVisibility(View.VISIBLE);
        }
        return customView;
    }

    /**
     * Writes the extras under the keys that findViews reads back. ActivityUtils.jump receives
     * request code 100.
     */
    public static void startActivity(Context context, String tabIndex, String classId, int liveAndRecord, MainFindOfficeLivePageList.currentClassifyIdBean currentClassifyId, String currentLearningVideoId,
                                     String currentLearningVideoLength, String currentLearningVideoName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentClassifyId", currentClassifyId);
        bundle.putString("tabIndex", tabIndex);
        bundle.putString("currentLearningVideoId", currentLearningVideoId);
        bundle.putInt("liveAndRecord", liveAndRecord);
        bundle.putString("currentLearningVideoLength", currentLearningVideoLength);
        bundle.putString("currentLearningVideoName", currentLearningVideoName);
        bundle.putString("classId", classId);
        ActivityUtils.jump(context, KeChengCDetaActivity.class, 100, bundle);
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.image_answer_questions://试题
                // Passes the static catalog and video id, which are null or empty until some video
                // has been chosen.
                MainAgQnsActivity.setTartActivity(this, classId, "1", videoCatalog, dictVideoInfoId);
                break;
            // Requests storage permission with code 1480 for download and 1380 for handout.
            // onRequestPermissionsResult resumes the matching action only when the permission is
            // granted.
            case R.id.img_download://下载视频
                //permission required for Android SDK version>=6.0
                if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1480);
                } else {
                    //have permission already.
                    toDownloadDirectoryActivity();
                }
                break;
            case R.id.img_handout://讲义
                if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1380);
                } else {
                    //have permission already.
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    ActivityUtils.jump(this, KeChengHtActivity.class, 196 , bundle);
                }
                break;
            case R.id.img_back:
                // A purchased course with at least one second played saves progress with isFinish
                // set, so the page closes only after the save answers. Whole seconds are compared,
                // so 800 ms gives 0 and the page closes without saving. videoType "1" saves as
                // type "0", and anything else saves as "1".
                if (userBuyType == 1) {
                    if (mVideoView.getCurrentPosition() / 1000 == 0) {
                        finish();
                    } else {
                        if ("1".equals(videoType)) {
                            saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "0");
                        } else {
                            saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "1");
                        }

                    }
                } else {
                    finish();
                }
                break;
            case R.id.image_tolook://看直播
                // The live id exists only after a type "3" event, so until then the live button
                // shows a toast.
                if ("".equals(dictVideoInfoIdss)) {
                    ToastUtils.Toast(KeChengCDetaActivity.this, "暂无直播");
                } else {
                    getLiveUrl(dictVideoInfoIdss);
                }
                break;
            case R.id.tv_kefu://客服
                // The independent build with the extra flag opens KeChengKActivity with the
                // service value. Otherwise an empty value shows a toast, a present value opens a
                // chat link built from it through ACTION_VIEW when the client app is installed,
                // and a missing config is re-requested, so the user has to tap again.
                if (Const.isIndependentApp && Const.isxiaozhiApp && dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("onlineservice", dataBean.getOnlineService());
                    ActivityUtils.jump(this, KeChengKActivity.class, 196, bundle);
                } else {
                    if (dataBean != null) {
                        if ("".equals(dataBean.getOnlineService())) {
                            ToastUtils.Toast(mContext, "客服小姐姐正在路上，请稍等哦！");
                        } else {
                            if (ShareImageViewUtils.isQQClientAvailable(mContext)) {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + dataBean.getOnlineService() + "&version=1";
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else {
                                ToastUtils.Toast(mContext, "请安装QQ客户端");
                            }
                        }
                    } else {
                        findHomeConfig();
                    }
                }
                break;
            case R.id.tv_guankan:
                // A tap made before class info has loaded is ignored.
                if (bean == null) {
                    return;
                }
                // isLiveFreeId is set only by getLiveFreeId, so the watch button plays only after
                // a free entry was found there. start then plays whatever URL the player currently
                // holds.
                if (liveAndRecord == 1) {
                    if (Validate.isEmpty(isLiveFreeId)) {
                        ToastUtils.Toast(mContext, "暂无免费试看视频");
                    } else {
                        mVideoView.start();
                    }
                } else {
                    if (Validate.isNotEmpty(liveListBeans)) {
                        if (Validate.isEmpty(isLiveFreeId)) {
                            ToastUtils.Toast(mContext, "暂无直播课免费视频，请选择录播课免费视频");
                        } else {
                            mVideoView.start();
                        }
                    } else {
                        ToastUtils.Toast(mContext, "暂无直播课视频，请选择录播课免费视频");
                    }
                }

                break;
            case R.id.tv_baoming://报名
                // Places an order for this class; the payment page is opened from the response.
                createOrder();
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1480: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission granted.
                    toDownloadDirectoryActivity();
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 1380: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission granted.
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    ActivityUtils.jump(this, KeChengHtActivity.class, 196, bundle);
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Passes the trimmed course title, the class id, liveAndRecord as a string and the class info
     * bean, which is still null if findClassInfo has not returned. Request code 196 marks the
     * return in onActivityResult.
     */
    public void toDownloadDirectoryActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("title", tv_name.getText().toString().trim());
        bundle.putString("classid", classId);
        bundle.putString("type", String.valueOf(liveAndRecord));
        bundle.putSerializable("classinfo", bean);
        ActivityUtils.jump(this, DowfhvctoryActivity.class, 196, bundle);
    }

    /*得到直播地址*/
    private void getLiveUrl(String lieId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("liveId", lieId);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", paramsMap, true, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(MainGetLiveUrl response) {
                LiveInfoBean d = response.getData();
                PolyvLoginUtils.requestLiveStatus(KeChengCDetaActivity.this, UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), d);
            }
        });
    }

    /**
     * Linear search for the first entry whose id matches, which sets index and videoCatalog. For
     * example, ids [a, b, c] with "b" give index 1. With no match both keep their old values, and
     * a null argument throws NullPointerException.
     */
    public void getIndex(String dictVideoInfoId) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (dictVideoInfoId.equals(listBeans.get(i).getDictVideoInfoId())) {
                videoCatalog = listBeans.get(i).getVideoCatalog();
                index = i;
                break;
            }
        }
    }

    /**
     * Same search over the replay list, but it updates only liveIndex and leaves videoCatalog
     * unchanged.
     */
    public void getLiveIndex(String dictVideoInfoId) {
        for (int i = 0; i < liveListBeans.size(); i++) {
            if (dictVideoInfoId.equals(liveListBeans.get(i).getDictVideoInfoId())) {
                liveIndex = i;
                break;
            }
        }
    }

    /**
     * Single-button variant of showAlertok; the dialog cannot be cancelled by back or by an
     * outside tap.
     */
    public static void showAlert(Activity activity, String title, String message, String btn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /*下单*/
    private void createOrder() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classParentId", classId);
        NovateUtils.getInstance().Post(mContext, "api/order/createOrder", paramsMap, true, new NovateUtils.setRequestReturn<MyPayerBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(final MyPayerBean response) {
                MyPayerBean.DataBean data = response.getData();
                MyPaailsActivity.startActivity(mContext, data, "2");
            }
        });
    }

    /*查找配置  --客服号*/
    private void findHomeConfig() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", paramsMap, true, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(final FindHomeConfig response) {
                dataBean = response.getData();
                //视频水印
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, response.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, response.getData().getVideoWatermarkUrl(), 0);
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
        curriculumDetailsActivity = new KeChengCDetaActivity();
        if (!isForeground) {
            isBackActivity = "1";
        }
        isForeground = true;
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    /**
     * Set true again in onResume and false in onPause. It only decides whether onResume treats the
     * resume as a return.
     */
    public boolean isForeground = true;//处于前台为 true，否则为 false

    @Override
    protected void onPause() {
        super.onPause();
        curriculumDetailsActivity = null;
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
        curriculumDetailsActivity = null;
        SharedPreferencesUtil.saveData(mContext, "isshowbut", "0");
        if (mVideoView != null) {
            mVideoView.release();
        }
        Const.currentPosition = 0;
        isBackActivity = "0";
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", "");
        setResult(RESULT_OK);
        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_STUDY_DATA, null));
    }

    @Override
    public void onBackPressed() {
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails event) {
        videoCatalog = event.bean.getVideoCatalog();
        if (event.type.equals("1")) {
            videoType = "1";
            lay_jindu.setVisibility(View.VISIBLE);
            tev_videoname.setText(event.bean.getVideoName());
            tev_jindu.setText(event.bean.getLearnRate() + "%");
            findVideoUrl(event.dictVideoInfoId);
        } else if (event.type.equals("4")) {
            videoType = "4";
            lay_jindu.setVisibility(View.VISIBLE);
            tev_videoname.setText(event.bean.getVideoName());
            tev_jindu.setText(event.bean.getLearnRate() + "%");
            findVideoUrl(event.dictVideoInfoId);
        } else if (event.type.equals("2")) {
            getLiveUrl(event.dictVideoInfoId);
        } else if (event.type.equals("3")) {
            dictVideoInfoIdss = event.dictVideoInfoId;
            looklive.setImageResource(R.drawable.zhengzaizhibo1);
        }
    }

    /**
     * True from a findVideoUrl1 success until that player's first prepared state. Only that first
     * seek may use currentLearningVideoLength from the launch intent.
     */
    private boolean isInit;

    /**
     * Stores the id in the static field and finds its position in the list that videoType selects.
     * Purchased courses use the user endpoint and need bean for the class id, while others use the
     * public one. isReplay is reset so each load gets one player fallback on error.
     */
    private void findVideoUrl(final String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        String url = "";
        if ("1".equals(videoType)) {
            getIndex(dictVideoInfoId);
        } else if ("4".equals(videoType)) {
            getLiveIndex(dictVideoInfoId);
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dictVideoInfoId", dictVideoInfoId);
        if (userBuyType == 1) {
            url = "api/class/findUserVideoUrl";
            paramsMap.put("classParentId", bean.getClassId());
        } else {
            url = "api/class/findVideoUrl";
        }
        isReplay = true;
        NovateUtils.getInstance().Post(mContext, url, paramsMap, true, new NovateUtils.setRequestReturn<KeChengVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(final KeChengVideoUrl response) {
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                // release stops whatever was playing. start then opens the URL set just above, and
                // it runs only while the static field shows the page is in the foreground.
                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                videoUrl = response.getData().getVideoUrl();
                mVideoView.release();
                if (curriculumDetailsActivity != null) {
                    mVideoView.start();
                }
                // Only purchased courses get a state listener, so free viewing saves no progress
                // and does not auto-advance.
                if (userBuyType == 1) {
                    mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                        @Override
                        public void onPlayerStateChanged(int playerState) {
                        }

                        @Override
                        public void onPlayStateChanged(int playState) {
                            // State 3 leads to a seek. After a return from another page it seeks
                            // to the position saved in onPause; otherwise it seeks to the server's
                            // learn length in seconds times 1000, so "125" gives 125000 ms. A
                            // non-numeric length is caught and no seek happens.
                            if (playState == 3) {
                                if ("1".equals(isBackActivity)) {
                                    mVideoView.seekTo(Const.currentPosition);
                                    isBackActivity = "0";
                                } else {
                                    try {
                                        mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (playState == 5) {
                                RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                                // For recorded videos, the full video length is saved as progress,
                                // then index advances. If a next entry exists, the catalog scrolls
                                // to it, the header switches group when the third classify id
                                // changes, and the next URL is loaded. With 5 entries, finishing
                                // index 4 makes index 5, and playback stops there.
                                if ("1".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, listBeans.get(index).getVideoLength(), false, "0");
                                    String threeClassifyId = listBeans.get(index).getThreeClassifyId();
                                    index++;
                                    if (index < listBeans.size()) {
                                        classScheduleFragment.scrollToPos(index);
                                        String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                        videoCatalog = listBeans.get(index).getVideoCatalog();
                                        String threes = listBeans.get(index).getThreeClassifyId();
                                        if (!threes.equals(threeClassifyId)) {
                                            int i = getOneIndex(threes);
                                            headAdapter.setPosition(i);
                                            headAdapter.notifyDataSetChanged();
                                            KeChengClassVideoList.DataBean item = headAdapter.getItem(i);
                                            // A fresh fragment instance is created only to call
                                            // getList, which rebuilds the item list of the newly
                                            // selected group for the shared adapter.
                                            adapter.setNewData(new KeChengClassScheduleFragment().getList(item.getThreeClassifyName(), item.getFourClassifyVOList()));
                                        }
                                        adapter.setDictVideoInfoId(dictVideoInfoId);
                                        adapter.notifyDataSetChanged();
                                        findVideoUrl(dictVideoInfoId);
                                    }
                                } else if ("4".equals(videoType)) {
                                    // For replays, finishing the last entry, or having liveIndex
                                    // already past the end, shows a toast that the replay is
                                    // finished instead of loading another video.
                                    if (liveIndex < liveListBeans.size()) {
                                        String threeClassifyId = liveListBeans.get(liveIndex).getThreeClassifyId();
                                        saveUserLearnRate(dictVideoInfoId, liveListBeans.get(liveIndex).getVideoLength(), false, "1");
                                        liveIndex++;
                                        if (liveIndex < liveListBeans.size()) {
                                            liveCatalogFragment.scrollToPos(liveIndex);
                                            String dictVideoInfoId = liveListBeans.get(liveIndex).getDictVideoInfoId();
                                            videoCatalog = liveListBeans.get(liveIndex).getVideoCatalog();
                                            String threes = liveListBeans.get(liveIndex).getThreeClassifyId();
                                            if (!threes.equals(threeClassifyId)) {
                                                int i = getLiveOneIndex(threes);
                                                liveHeadAdapter.setPosition(i);
                                                liveHeadAdapter.notifyDataSetChanged();
                                                KeChengLiveCatalogBean item = liveHeadAdapter.getItem(i);
                                                lAdapter.setNewData(new KeChengLeCogFragment().getList(item.getThreeClassifyName(), item.getFourClassifyVOList()));

                                            }
                                            KCLiveCatalogAdapter.setDictVideoInfoId(dictVideoInfoId);
                                            lAdapter.notifyDataSetChanged();
                                            findVideoUrl(dictVideoInfoId);
                                        } else {
                                            ToastUtils.Toast(KeChengCDetaActivity.this, "回放播放完成");
                                        }
                                    } else {
                                        ToastUtils.Toast(KeChengCDetaActivity.this, "回放播放完成");
                                    }
                                }

                            } else if (playState == 4) {
                                if ("1".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "0");
                                } else if ("4".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "1");
                                }

                            } else if (playState == VideoView.STATE_ERROR) {
                                long errorPosition = mVideoView.getCurrentPosition() / 1000;
                                if (isReplay) {
                                    mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                    mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                                    mVideoView.release();
                                    mVideoView.start();
                                    mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                                    isReplay = false;
                                }
                                if ("1".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false, "0");
                                } else if ("4".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false, "1");
                                }
                            }
                        }
                    });
                }
                // The watermark is loaded only when the status is "1". Unlike findHomeConfig, this
                // never clears an earlier watermark.
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, response.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, response.getData().getVideoWatermarkUrl(), 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 196) {
            isBackActivity = "1";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoView.onBackPressed()) {
                return true;
            }
            if (userBuyType == 2) {
                finish();
            } else {
                if (mVideoView.getCurrentPosition() == 0) {
                    finish();
                } else {
                    if ("1".equals(videoType)) {
                        saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "0");
                    } else {
                        saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "1");
                    }
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Reset to true by every URL load, and set false after the one player fallback in the error
     * branch.
     */
    Boolean isReplay = true;
    /**
     * Progress is posted only when a video id is known; with an empty id nothing is sent and, even
     * with isFinish set, the page stays open. With isFinish the page closes once the server
     * answers; on an error the message is shown and the page still closes. type "0" goes with
     * recorded videos (videoType "1") and "1" with replays (videoType "4").
     */
    private void saveUserLearnRate(String dictVideoInfoId, String learnLength, boolean isFinish, String type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (!Validate.isEmpty(dictVideoInfoId)) {
            paramsMap.put("dictVideoInfoId", dictVideoInfoId);
            paramsMap.put("classParentId", classId);
            paramsMap.put("learnLength", learnLength);
            paramsMap.put("type", type);
            NovateUtils.getInstance().Post(mContext, "api/userCenter/saveUserLearnRate", paramsMap, true, new NovateUtils.setRequestReturn<Object>() {
                @Override
                public void onError(com.tamic.novate.Throwable throwable) {
                    if (isFinish) {
                        ToastUtils.Toast(mContext, throwable.getMessage());
                        finish();
                        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
                    }
                }

                @Override
                public void onSuccee(Object response) {
                    if (isFinish) {
                        finish();
                        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
                    }
                }
            });
        }
    }

    /**
     * Returns the position of the first group with this third classify id, or 0 when none matches,
     * so an unknown id highlights the first header.
     */
    public int getOneIndex(String threeClassifyId) {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (threeClassifyId.equals(dataBeans.get(i).getThreeClassifyId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same lookup over the replay groups, with 0 as the fallback.
     */
    public int getLiveOneIndex(String threeClassifyId) {
        for (int i = 0; i < liveDataBeans.size(); i++) {
            if (threeClassifyId.equals(liveDataBeans.get(i).getThreeClassifyId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans, List<KeChengClassVideoList.DataBean> dataBeans, KCClassScheduleAdapter adapter, KCHeadClassScheduleAdapter headAdapter) {
        this.listBeans = listBeans;
        this.dataBeans = dataBeans;
        this.adapter = adapter;
        this.headAdapter = headAdapter;
        if (Validate.isEmptyOrStrEmpty(currentClassifyId) || Validate.isEmpty(currentClassifyId.getThreeClassifyId())) {
            return;
        } else {
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getDictVideoInfoId().equals(currentLearningVideoId)) {
                    videoCatalog = listBeans.get(i).getVideoCatalog();
                    lay_jindu.setVisibility(View.VISIBLE);
                    tev_jindu.setText(listBeans.get(i).getLearnRate() + "%");
                    tev_videoname.setText(listBeans.get(i).getVideoName());
                    break;
                }
            }
            getIndex(currentLearningVideoId);
            dictVideoInfoId = currentLearningVideoId;
            findVideoUrl1(currentLearningVideoId);
        }
    }

    /**
     * Loader for the resume entry from the launch intent. It uses the user endpoint, starts
     * without a release, and expands all schedule groups. Its listener mirrors findVideoUrl but
     * also updates the name and rate on auto-advance, and the next videos then load through
     * findVideoUrl.
     */
    private void findVideoUrl1(final String dictVideoInfoId) {
        if (Validate.isEmpty(dictVideoInfoId)) {
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dictVideoInfoId", dictVideoInfoId);
        paramsMap.put("classParentId", bean.getClassId());
        isReplay = true;
        NovateUtils.getInstance().Post(mContext, "api/class/findUserVideoUrl", paramsMap, true, new NovateUtils.setRequestReturn<KeChengVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(final KeChengVideoUrl response) {
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                videoUrl = response.getData().getVideoUrl();
                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                if (curriculumDetailsActivity != null) {
                    mVideoView.start();
                }
                isInit = true;
                adapter.setDictVideoInfoId(dictVideoInfoId);
                adapter.notifyDataSetChanged();
                adapter.expandAll();
                mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == 3) {
                            if ("1".equals(isBackActivity)) {
                                mVideoView.seekTo(Const.currentPosition);
                                isBackActivity = "0";
                            } else {
                                try {
                                    // The first prepared state after this load resumes from the
                                    // launch extra when one is given, for example "90" gives 90000
                                    // ms. Otherwise it uses the server's learn length, and later
                                    // prepared states always use the server's value.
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
                            }
                        } else if (playState == 5) {
                            RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                            if ("1".equals(videoType)) {
                                Log.d("tag", "xxxxxxxxxxxxxxxxxxxxxxx======1111111111111============" + dictVideoInfoId);
                                saveUserLearnRate(dictVideoInfoId, listBeans.get(index).getVideoLength(), false, "0");
                                String threeClassifyId = listBeans.get(index).getThreeClassifyId();
                                index++;
                                if (index < listBeans.size()) {
                                    classScheduleFragment.scrollToPos(index);
                                    lay_jindu.setVisibility(View.VISIBLE);
                                    String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                    Log.d("tag", "xxxxxxxxxxxxxxxxxxxxxxx==========22222222222222222222========" + dictVideoInfoId);
                                    tev_jindu.setText(listBeans.get(index).getLearnRate() + "%");
                                    tev_videoname.setText(listBeans.get(index).getVideoName());
                                    videoCatalog = listBeans.get(index).getVideoCatalog();
                                    Log.d("tag", "++++++++++++++++++++++++++" + videoCatalog);
                                    String threes = listBeans.get(index).getThreeClassifyId();
                                    if (!threes.equals(threeClassifyId)) {
                                        int i = getOneIndex(threes);
                                        headAdapter.setPosition(i);
                                        headAdapter.notifyDataSetChanged();
                                        KeChengClassVideoList.DataBean item = headAdapter.getItem(i);
                                        adapter.setNewData(new KeChengClassScheduleFragment().getList(item.getThreeClassifyName(), item.getFourClassifyVOList()));
                                    }
                                    adapter.setDictVideoInfoId(dictVideoInfoId);
                                    adapter.notifyDataSetChanged();
                                    findVideoUrl(dictVideoInfoId);
                                }
                            } else if ("4".equals(videoType)) {
                                if (liveIndex < liveListBeans.size()) {
                                    String threeClassifyId = liveListBeans.get(liveIndex).getThreeClassifyId();
                                    saveUserLearnRate(dictVideoInfoId, liveListBeans.get(liveIndex).getVideoLength(), false, "1");
                                    liveIndex++;
                                    if (liveIndex < liveListBeans.size()) {
                                        liveCatalogFragment.scrollToPos(liveIndex);
                                        lay_jindu.setVisibility(View.VISIBLE);
                                        String dictVideoInfoId = liveListBeans.get(liveIndex).getDictVideoInfoId();
                                        videoCatalog = liveListBeans.get(liveIndex).getVideoCatalog();
                                        tev_jindu.setText(liveListBeans.get(liveIndex).getLearnRate() + "%");
                                        tev_videoname.setText(liveListBeans.get(liveIndex).getVideoName());
                                        String threes = liveListBeans.get(liveIndex).getThreeClassifyId();
                                        if (!threes.equals(threeClassifyId)) {
                                            int i = getLiveOneIndex(threes);
                                            liveHeadAdapter.setPosition(i);
                                            liveHeadAdapter.notifyDataSetChanged();
                                            KeChengLiveCatalogBean item = liveHeadAdapter.getItem(i);
                                            lAdapter.setNewData(new KeChengLeCogFragment().getList(item.getThreeClassifyName(), item.getFourClassifyVOList()));

                                        }
                                        KCLiveCatalogAdapter.setDictVideoInfoId(dictVideoInfoId);
                                        lAdapter.notifyDataSetChanged();
                                        findVideoUrl(dictVideoInfoId);
                                    } else {
                                        ToastUtils.Toast(KeChengCDetaActivity.this, "回放播放完成");
                                    }
                                } else {
                                    ToastUtils.Toast(KeChengCDetaActivity.this, "回放播放完成");
                                }
                            }

                        } else if (playState == 4) {
                            if ("1".equals(videoType)) {
                                saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "0");
                            } else if ("4".equals(videoType)) {
                                saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "1");
                            }

                        } else if (playState == VideoView.STATE_ERROR) {
                            long errorPosition = mVideoView.getCurrentPosition() / 1000;
                            if (isReplay) {
                                mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                                mVideoView.release();
                                mVideoView.start();
                                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                                isReplay = false;
                            }
                            if ("1".equals(videoType)) {
                                saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false, "0");
                            } else if ("4".equals(videoType)) {
                                saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false, "1");
                            }
                        }
                    }
                });
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, response.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, response.getData().getVideoWatermarkUrl(), 0);
                }
            }
        });
    }

    /**
     * Called by the live catalog fragment. With no classify target, or a target without a
     * three-classify id, the first free replay is preloaded with type "1", which makes videoType
     * "4". With a full target nothing is preloaded, because setValus handles that launch.
     */
    @Override
    public void setLiveValus(List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans, List<KeChengLiveCatalogBean> liveDataBeans, KCLiveCatalogAdapter lAdapter, KCLiveCatalogHeadAdapter liveHeadAdapter) {
        this.liveListBeans = liveListBeans;
        this.liveDataBeans = liveDataBeans;
        this.lAdapter = lAdapter;
        this.liveHeadAdapter = liveHeadAdapter;
        if (Validate.isEmptyOrStrEmpty(currentClassifyId)) {
            findVideoUrl(getLiveFreeId(liveListBeans), "1");
        } else {
            if (Validate.isEmpty(currentClassifyId.getThreeClassifyId())) {
                findVideoUrl(getLiveFreeId(liveListBeans), "1");
            }
        }
    }

    /**
     * Loop counter kept as a field, so after getLiveFreeId it still holds the group that
     * findVideoUrl(id, "1") highlights and expands.
     */
    int lives;

    /**
     * For purchased courses this returns the first entry of the flat replay list, and lives keeps
     * its previous value. Otherwise it checks the first video of the first package in each group
     * and returns the first one whose isFree is "0". If groups 0 and 1 fail and group 2 passes,
     * lives ends at 2; with no match, lives equals the group count and "" is returned.
     */
    public String getLiveFreeId(List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans) {
        if (userBuyType == 1) {
            isLiveFreeId = liveListBeans.get(0).getDictVideoInfoId();
            return isLiveFreeId;
        }
        for (lives = 0; lives < liveDataBeans.size(); lives++) {
            KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean twobean = liveDataBeans.get(lives).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(
                    0).getClassVideoInfoVOList().get(0);
            String isfree = String.valueOf(twobean.getIsFree());
            if (!Validate.isEmpty(isfree)) {
                if ("0".equals(isfree)) {
                    isLiveFreeId = twobean.getDictVideoInfoId();
                    return isLiveFreeId;
                }
            }
        }
        return "";
    }

    /**
     * Hold the last ids returned by getFreeId and getLiveFreeId. The watch button tests
     * isLiveFreeId.
     */
    String isFreeId, isLiveFreeId;
    int sIndex;

    /**
     * Recorded-list counterpart of getLiveFreeId. It leaves sIndex at the matching group for the
     * header highlight in findVideoUrl(id, type), or at the group count when nothing matches.
     */
    public String getFreeId() {
        for (sIndex = 0; sIndex < dataBeans.size(); sIndex++) {
            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean twobean = dataBeans.get(sIndex).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().get(0);
            String isfree = twobean.getIsFree();
            if (!Validate.isEmpty(isfree)) {
                if ("0".equals(isfree)) {
                    isFreeId = twobean.getDictVideoInfoId();
                    return isFreeId;
                }
            }
        }
        return "";
    }

    /**
     * @param type =1 去做直播列表展开
     */
    private void findVideoUrl(final String dictVideoInfoId, String type) {
        if (Validate.isEmpty(dictVideoInfoId)) {
            return;
        }
        this.dictVideoInfoId = dictVideoInfoId;
        if ("1".equals(type)) {
            videoType = "4";
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dictVideoInfoId", dictVideoInfoId);
        String url = "";
        if (userBuyType == 1) {
            url = "api/class/findUserVideoUrl";
            paramsMap.put("classParentId", bean.getClassId());
        } else {
            url = "api/class/findVideoUrl";
        }
        isReplay = true;
        NovateUtils.getInstance().Post(mContext, url, paramsMap, true, new NovateUtils.setRequestReturn<KeChengVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                ToastUtils.Toast(mContext, throwable.getMessage());
            }

            @Override
            public void onSuccee(final KeChengVideoUrl response) {
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                videoUrl = response.getData().getVideoUrl();
                mVideoView.setUrl(response.getData().getVideoUrl(), headers);
                mVideoView.release();

                // Type "1" marks and expands the entry in the live catalog, and any other type
                // does so in the recorded schedule, at the group stored in lives or sIndex
                // respectively. This path only sets the URL, and playback waits for a start call.
                if ("1".equals(type)) {
                    liveHeadAdapter.setPosition(lives);
                    liveHeadAdapter.notifyDataSetChanged();
                    lAdapter.expandAll(lives + 1, true);
                    KCLiveCatalogAdapter.setDictVideoInfoId(dictVideoInfoId);
                    lAdapter.notifyDataSetChanged();
                } else {
                    headAdapter.setPosition(sIndex);
                    headAdapter.notifyDataSetChanged();
                    adapter.expandAll(sIndex + 1, true);
                    adapter.setDictVideoInfoId(dictVideoInfoId);
                    adapter.notifyDataSetChanged();
                }
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, response.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, response.getData().getVideoWatermarkUrl(), 0);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (msg.getKeysEnum() == EventKeys.MONITOR_VIDEO_START) {
            if (liveAndRecord == 1) {
                if (userBuyType == 1) {
                    if (Validate.isNotEmpty(liveListBeans)) {
                        videoType = "4";
                        KCLiveCatalogAdapter.setDictVideoInfoId(liveListBeans.get(0).getDictVideoInfoId());
                        lAdapter.notifyDataSetChanged();
                        findVideoUrl(liveListBeans.get(0).getDictVideoInfoId());
                    } else {
                        ToastUtils.Toast(mContext, "暂无回放视频");
                    }
                } else {
                    if (Validate.isNotEmpty(liveListBeans)) {
                        if (Validate.isEmpty(videoUrl)) {
                            ToastUtils.Toast(mContext, "暂无直播课免费视频，请选择录播课免费视频");
                        } else {
                            mVideoView.start();
                        }
                    } else {
                        ToastUtils.Toast(mContext, "暂无直播课视频，请选择录播课免费视频");
                    }
                }

            } else {
                if (userBuyType == 1) {
                    if (Validate.isNotEmpty(liveListBeans)) {
                        videoType = "4";
                        KCLiveCatalogAdapter.setDictVideoInfoId(liveListBeans.get(0).getDictVideoInfoId());
                        lAdapter.notifyDataSetChanged();
                        findVideoUrl(liveListBeans.get(0).getDictVideoInfoId());
                    } else {
                        ToastUtils.Toast(mContext, "暂无回放视频");
                    }
                } else {
                    if (Validate.isNotEmpty(liveListBeans)) {
                        if (Validate.isEmpty(videoUrl)) {
                            ToastUtils.Toast(mContext, "暂无直播课免费视频，请选择录播课免费视频");
                        } else {
                            mVideoView.start();
                        }
                    } else {
                        ToastUtils.Toast(mContext, "暂无直播课视频，请选择录播课免费视频");
                    }
                }
            }
        }
    }

    private void getData3() {
    }
}
