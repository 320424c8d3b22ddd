/*
 * Shows one course and plays its videos. Class info fetched by classId decides the layout:
 * userBuyType 1 gets live, recorded and question tabs built by hand, while 2 or 3 get four tabs
 * plus a price and sign-up bar. Catalog fragments call back through setValus and setLiveValus with
 * their lists and adapters. These are kept here as shared state that the findVideoUrl methods use
 * to fetch a stream URL, load it with a referer header and, for buyers, save progress on pause,
 * error and completion before moving on. EventBus events pick videos or start playback, and a
 * buyer's back press closes only after the position save answers.
 */
package com.syvovia.onlineschool.ui.curriculum.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import com.google.android.material.tabs.TabLayout;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.global.Const;
import com.evletor.library.ui.adapter.FindAdapter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.RLog;
import com.evletor.library.utils.SharedPreferencesUtil;
import com.evletor.library.utils.TimeUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.adapter.ClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.CurriculumDetailsItemAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogHeadAdapter;
import com.syvovia.onlineschool.ui.curriculum.fragment.ClassScheduleFragment;
import com.syvovia.onlineschool.ui.curriculum.fragment.CurriculumWebFragment;
import com.syvovia.onlineschool.ui.curriculum.fragment.LiveCatalogFragment;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassInfo;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.FindHomeConfig;
import com.syvovia.onlineschool.ui.curriculum.model.FindVideoUrl;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.ui.home.activity.AskingQuestionsActivity;
import com.syvovia.onlineschool.ui.home.fragment.MyAnswerFragment;
import com.syvovia.onlineschool.ui.home.model.FindOfficeLivePageList;
import com.syvovia.onlineschool.ui.home.model.GetLiveUrl;
import com.syvovia.onlineschool.ui.home.model.LiveInfoBean;
import com.syvovia.onlineschool.ui.my.activity.PayDetailsActivity;
import com.syvovia.onlineschool.ui.my.model.PayOrderBean;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.PolyvLoginUtils;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.ShareImageViewUtils;
import com.syvovia.onlineschool.widget.DialogHelper;
import com.ruffian.library.widget.RTextView;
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
 * Implements both catalog fragment callback interfaces so the fragments can hand their flattened
 * video lists and adapters back here; the playback code then drives those adapters directly when
 * it advances to the next video.
 */
public class CurriculumDetailsActivity extends BaseActivity implements View.OnClickListener, ClassScheduleFragment.CallBackInterface, LiveCatalogFragment.CallBackLiveInterface {
    private TextView tv_name, tv_1, tv_2, tv_3, tv_guankan, tv_kefu, tv_baoming, tev_videoname, tev_jindu;
    private LinearLayout lay_bottom, linlay_time, lay_price, lay_jindu;
    private ImageView back, download, share, looklive;
    private TextView handout;
    private AppBarLayout appBarLayout;
    private RecyclerView recycler_type_1, recycler_type_2, recycler_type_3;
    private CurriculumDetailsItemAdapter adapter_1, adapter_2, adapter_3;
    private TextView tv_price, tv_original_price, tv_sign_up;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private VideoView mVideoView;
    private StandardVideoController controller;
    /**
     * dictVideoInfoId is the video whose progress gets saved and which is passed to the question
     * screen. dictVideoInfoIdss holds the live id from a type "3" event; while it is empty, the
     * look-live button only shows a toast.
     */
    private String dictVideoInfoId = "", dictVideoInfoIdss = "";
    /**
     * Positions of the current video in listBeans and liveListBeans; completion handlers increment
     * them to find the next entry, and getIndex and getLiveIndex reset them when a video is
     * picked.
     */
    private int index = 0;
    private int liveIndex = 0;
    /**
     * "1" marks on-demand playback and "4" live playback, following the event handler's own
     * labels; it chooses which list advances on completion and whether progress is saved with type
     * "0" or "1".
     */
    private String videoType = "1";
    ClassScheduleFragment classScheduleFragment;
    LiveCatalogFragment liveCatalogFragment;
    private HeadClassScheduleAdapter headAdapter;
    ClassScheduleAdapter adapter;
    /**
     * Empty until the recorded catalog fragment calls setValus; completion handlers index into
     * these lists, so they only advance once the fragment has reported.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans = new ArrayList<>();
    List<FindClassVideoList.DataBean> dataBeans = new ArrayList<>();
    /**
     * Filled by setLiveValus from the live catalog fragment; getLiveFreeId and the
     * MONITOR_VIDEO_START handler read the first entry from here.
     */
    List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans = new ArrayList<>();
    List<LiveCatalogBean> liveDataBeans = new ArrayList<>();
    private LiveCatalogHeadAdapter liveHeadAdapter;
    LiveCatalogAdapter lAdapter;//直播直播目录
    /**
     * userBuyType comes from the class info response and selects the buyer layout (1) or the
     * purchase layout (2 or 3); liveAndRecord comes from the intent and defaults to 1.
     */
    private int userBuyType, liveAndRecord;
    private String classId;
    /**
     * Launch values from the intent: tabIndex "1" opens the recorded tab for buyers, and the
     * currentLearning* values let setValus resume a specific video at a given second.
     */
    String tabIndex = "0", currentLearningVideoId = "", currentLearningVideoLength = "", currentLearningVideoName = "";
    /**
     * isLiveFreeId and isFreeId cache the ids found by getLiveFreeId and getFreeId; videoUrl is
     * the last URL fetched, and an empty value tells the start event that nothing playable is
     * loaded.
     */
    String videoCatalog, videoUrl, isFreeId, isLiveFreeId;
    /**
     * Loop counters kept as fields on purpose: after getLiveFreeId or getFreeId returns, they
     * still hold the group index where the search stopped, which findVideoUrl(dicId, type) uses to
     * highlight that group.
     */
    int lives, sIndex;
    private TextView examinationtime;
    FindOfficeLivePageList.currentClassifyIdBean currentClassifyId;
    private FindClassInfo.DataBean bean;
    private FindHomeConfig.DataBean dataBean;
    /**
     * Used as a foreground marker: it is non-null after findViews and onResume and null after
     * onPause and onDestroy, and the URL callbacks start playback only while it is non-null.
     */
    CurriculumDetailsActivity curriculumDetailsActivity;

    /**
     * Packs the launch values under the same keys that findViews reads back and opens this screen
     * with request code 110; currentClassifyId must be Serializable to fit in the bundle.
     */
    public static void startActivity(Context context, String tabIndex, String classId, int liveAndRecord, FindOfficeLivePageList.currentClassifyIdBean currentClassifyId, String currentLearningVideoId, String currentLearningVideoLength, String currentLearningVideoName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentClassifyId", currentClassifyId);
        bundle.putString("tabIndex", tabIndex);
        bundle.putString("currentLearningVideoId", currentLearningVideoId);
        bundle.putInt("liveAndRecord", liveAndRecord);
        bundle.putString("currentLearningVideoLength", currentLearningVideoLength);
        bundle.putString("currentLearningVideoName", currentLearningVideoName);
        bundle.putString("classId", classId);
        ActivityUtils.jump(context, CurriculumDetailsActivity.class, 110, bundle);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_curriculum_details;
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Marks the screen active so a URL that arrives before the first onResume can still start
        // playing.
        curriculumDetailsActivity = new CurriculumDetailsActivity();
        // Registers for the @Subscribe handlers below; the isRegistered guard matters because
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        // Without the extra, liveAndRecord falls back to 1, which only changes how the trial
        // button decides between its toasts.
        liveAndRecord = getIntent().getIntExtra("liveAndRecord", 1);
        classId = getIntent().getStringExtra("classId");
        tabIndex = getIntent().getStringExtra("tabIndex");
        currentClassifyId = (FindOfficeLivePageList.currentClassifyIdBean) getIntent().getSerializableExtra("currentClassifyId");
        currentLearningVideoId = getIntent().getStringExtra("currentLearningVideoId");
        currentLearningVideoLength = getIntent().getStringExtra("currentLearningVideoLength");
        currentLearningVideoName = getIntent().getStringExtra("currentLearningVideoName");


        mVideoView = findViewById(R.id.video_view);
        tv_name = findViewById(R.id.tv_name);
        image_answer_questions = findViewById(R.id.image_answer_questions);
        examinationtime = findViewById(R.id.tev_examinationtime);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tev_videoname = findViewById(R.id.tev_videoname);
        tev_jindu = findViewById(R.id.tev_jindu);
        back = findViewById(R.id.img_back);
        download = findViewById(R.id.img_download);
        share = findViewById(R.id.img_share);
        handout = findViewById(R.id.img_handout);
        // Independent app builds hide sharing, so the share click case never runs there.
        if (Const.isIndependentApp) {
            share.setVisibility(View.GONE);
        }
        tv_price = findViewById(R.id.tv_price);
        tv_original_price = findViewById(R.id.tv_original_price);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        appBarLayout = findViewById(R.id.appBarLayout);
        lay_bottom = findViewById(R.id.lay_bottom);
        linlay_time = findViewById(R.id.linlay_time);
        lay_price = findViewById(R.id.lay_price);
        lay_jindu = findViewById(R.id.lay_jindu);
        // The time row and the progress row stay hidden until a video is chosen; the event handler
        // and setValus show the progress row again.
        linlay_time.setVisibility(View.GONE);
        recycler_type_1 = findViewById(R.id.recycler_type_1);
        recycler_type_2 = findViewById(R.id.recycler_type_2);
        recycler_type_3 = findViewById(R.id.recycler_type_3);
        looklive = findViewById(R.id.image_tolook);

        back.setOnClickListener(this);
        download.setOnClickListener(this);
        share.setOnClickListener(this);
        looklive.setOnClickListener(this);
        handout.setOnClickListener(this);
        image_answer_questions.setOnClickListener(this);
        lay_jindu.setVisibility(View.GONE);

        // Each horizontal list gets its own LinearLayoutManager because RecyclerView refuses a
        // layout manager that is already attached to another list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycler_type_1.setLayoutManager(layoutManager);
        recycler_type_2.setLayoutManager(layoutManager2);
        recycler_type_3.setLayoutManager(layoutManager3);

        // The three adapters start empty and receive the four-level names, three-level names and
        // test paper names once class info arrives.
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

        // The speed button opens a dialog seeded with the current speed as text; the chosen value
        // goes straight to the video view.
        controller = new StandardVideoController(this, mVideoView, new VodControlView.onSpeedClick() {
            @Override
            public void onSpeedClick() {
                new SpeedDialog(mContext, "" + mVideoView.getSpeed(), new SpeedDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(float speed) {
                        mVideoView.setSpeed(speed);
                    }
                });
            }
        });
        controller.addDefaultControlComponent("", false, null);
        mVideoView.setVideoController(controller);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        // ORs the strike-through flag into the existing paint flags so the original price is
        // crossed out without losing other text flags.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tv_guankan.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_baoming.setOnClickListener(this);


        // This first listener does nothing; buyers get the working tab listener in initViewPager,
        // and non-buyers rely on setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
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

        // Fixed mode with fill gravity spreads the tabs evenly across the width instead of letting
        // them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


    }

    @Override
    protected void initData() {
        // The two requests run independently: class info builds the tabs and header, while home
        // config supplies the watermark and the support contact used by the support button.
        findClassInfo();
        findHomeConfig();
    }

    /**
     * Fetches class details for classId and fills the header, price bar and chip lists. Only after
     * this response does initViewPager create the tabs and fragments, so no catalog callback can
     * arrive before bean and userBuyType are set.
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
            public void onSuccee(FindClassInfo entity) {
                // bean is read later by findVideoUrl for the buyer endpoint and by the download
                // screen; until it is set, the trial button returns early.
                bean = entity.getData();
                Map<String, String> header = new HashMap<>();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                // Cleared so the start event treats the player as empty until a findVideoUrl call
                // stores a real stream URL.
                videoUrl = "";
                // The thumbnail view lives inside the video view's controller layout, so it is
                // looked up from mVideoView rather than from the activity.
                ImageView view = mVideoView.findViewById(R.id.thumb);
                GlideUtils.loadRoundIMG(mContext, view, bean.getAppHomePicUrl(), 0);

                tv_name.setText(bean.getClassName());
                // Appends fixed unit text to the server values, for example a total length of "12"
                // and a count of "30" are shown with their hour and lesson suffixes.
                tv_1.setText(bean.getStrVideoTotalLength() + "小时");
                tv_2.setText(bean.getVideoTotalNumber() + "课时");
                tv_3.setText(bean.getValidTime());
                // The exam time row stays hidden unless the server sends a non-empty test time.
                if (!Validate.isEmpty(bean.getTestTime())) {
                    examinationtime.setVisibility(View.VISIBLE);
                    examinationtime.setText("考试时间：" + bean.getTestTime());
                }

                tv_price.setText(bean.getSalePresentPrice());
                // The sign-up count is only written when present; otherwise the layout's own text
                // remains.
                if (!Validate.isEmpty(bean.getSaleNumber())) {
                    tv_sign_up.setText(bean.getSaleNumber() + "人已报名");
                }
                tv_original_price.setText("￥" + bean.getSaleOriginalPrice());
                userBuyType = bean.getUserBuyType();
                // userBuyType is saved to preferences and pushed to LiveCatalogFragment's static
                // setter before initViewPager creates the fragments, so the live catalog knows the
                // buy state when it loads.
                SharedPreferencesUtil.saveData(CurriculumDetailsActivity.this, "userBuyType", userBuyType);
                LiveCatalogFragment.seteUserBuyType(userBuyType);
                adapter_1.setNewData(bean.getFourClassifyNameList());
                adapter_2.setNewData(bean.getThreeClassifyNameList());
                adapter_3.setNewData(bean.getTestPaperNameList());

                // Buyers lose the price and sign-up bar and gain the download button; other types
                // keep the purchase bar visible.
                if (userBuyType == 1) {
                    lay_bottom.setVisibility(View.GONE);
                    lay_price.setVisibility(View.GONE);
                    download.setVisibility(View.VISIBLE);
                } else {
                    lay_bottom.setVisibility(View.VISIBLE);
                    lay_price.setVisibility(View.VISIBLE);
                }

                // Passes hasQuestion so the question tab's red dot reflects unanswered replies
                // from the start.
                initViewPager(userBuyType, bean.getHasQuestion());

            }
        });
    }


    /**
     * Builds tabs and pages according to userBuyType. Buyers get hand-made tab views kept in step
     * with the pager by two listeners, other types 2 and 3 use setupWithViewPager with four pages,
     * and any other value leaves the pager without an adapter.
     */
    private void initViewPager(int userBuyType, int hasQuestion) {
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滑动渐变
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (userBuyType == 1) {


            // Only buyers see the ask-question and handout buttons, since both act on a class they
            // own.
            image_answer_questions.setVisibility(View.VISIBLE);
            handout.setVisibility(View.VISIBLE);
            setCustomIcon(hasQuestion);

            // setCustomIcon has already filled titleList and fragmentList in matching order, which
            // FindAdapter pairs by position.
            FindAdapter mFindAdapter = new FindAdapter(getSupportFragmentManager(), titleList, fragmentList);
            viewPager.setAdapter(mFindAdapter);


            //给titlelayout标签中添加onTabSelectedListener监听事件，再将viewpager与titlelayout关联在一起，simple。
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                // Tab 0 is the live catalog, so videoType becomes "4" and the stored current video
                // id is cleared; tab 1 is the recorded catalog with videoType "1"; tab 2 only
                // hides its red dot. Every selection also switches the text style and moves the
                // pager.
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        videoType = "4";
                        SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", "");
                    } else if (tab.getPosition() == 1) {
                        videoType = "1";
                    } else if (tab.getPosition() == 2) {
                        View view = tabLayout.getTabAt(2).getCustomView();
                        view.findViewById(R.id.imageview_red).setVisibility(View.GONE);

                    }
                    // Tabs created by makeTabView already have a custom view; this covers any tab
                    // without one so findViewById below does not hit null.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.item_tablayout);
                    }
                    TextView textView = tab.getCustomView().findViewById(R.id.tev_tabname);
                    textView.setTextAppearance(CurriculumDetailsActivity.this, R.style.tab_select_style);
                    // Moving the pager fires onPageSelected, which selects the same tab again;
                    // that lands in the empty onTabReselected, so the two listeners do not loop.
                    viewPager.setCurrentItem(tab.getPosition(), true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.item_tablayout);
                    }
                    TextView textView = tab.getCustomView().findViewById(R.id.tev_tabname);
                    textView.setTextAppearance(CurriculumDetailsActivity.this, R.style.tab_normal_style);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    // Keeps the tab strip following swipes on the pager; the tab listener then
                    // applies the styling and videoType.
                    tabLayout.getTabAt(arg0).select();

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });

            // A launch tabIndex of "1" opens the recorded catalog directly; any other value
            // colours and selects the first tab, the live catalog.
            if ("1".equals(tabIndex)) {
                tabLayout.getTabAt(1).select();

            } else {
                TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tev_tabname);
                textView.setTextColor(getResources().getColor(R.color.main_tab_text));
                tabLayout.getTabAt(0).select();
            }

            // Keeping every page alive means each catalog fragment loads once and the adapters it
            // handed back through the callbacks stay the ones on screen.
            viewPager.setOffscreenPageLimit(fragmentList.size());
        } else if (userBuyType == 2 || userBuyType == 3) {
            // Four titles for four pages, matched by position; setupWithViewPager takes tab titles
            // from the pager adapter built from these lists.
            titleList.add("课程介绍");
            titleList.add("直播目录");
            titleList.add("录播目录");
            titleList.add("常见问题");

            // Both catalog fragments receive this activity as callback so setLiveValus and
            // setValus fire once their data loads.
            liveCatalogFragment = LiveCatalogFragment.getInstance(classId, CurriculumDetailsActivity.this);
            classScheduleFragment = ClassScheduleFragment.getInstance(classId, "", userBuyType, CurriculumDetailsActivity.this);

            // The description page URL carries classId and the user's host name; the common
            // questions page carries only classId.
            fragmentList.add(CurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassDescriptionH5?classParentId=" + classId + "&hostName=" + UserConfig.getUser().getHostName()));
            fragmentList.add(liveCatalogFragment);
            fragmentList.add(classScheduleFragment);
            fragmentList.add(CurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassCommonProblemH5?classParentId=" + classId));

            viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));

            viewPager.setOffscreenPageLimit(fragmentList.size());
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Adds the buyer tabs and their fragments in lockstep, title first, because makeTabView looks
     * the title up in titleList by the same position.
     */
    private void setCustomIcon(int hasQuestion) {

        titleList.add("直播目录");
        titleList.add("录播目录");
        titleList.add("我的答疑");
        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(0)));

        liveCatalogFragment = LiveCatalogFragment.getInstance(classId, CurriculumDetailsActivity.this);
        fragmentList.add(liveCatalogFragment);

        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(1)));
        // Without a launch classify id the recorded fragment gets an empty filter; otherwise it
        // gets the three-level classify id, with isEmptyReturnStr turning a missing value into a
        // string.
        if (Validate.isEmptyOrStrEmpty(currentClassifyId)) {
            classScheduleFragment = ClassScheduleFragment.getInstance(classId, "", userBuyType, CurriculumDetailsActivity.this);
        } else {
            classScheduleFragment = ClassScheduleFragment.getInstance(classId, Validate.isEmptyReturnStr(currentClassifyId.getThreeClassifyId()), userBuyType, CurriculumDetailsActivity.this);
        }
        fragmentList.add(classScheduleFragment);

        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(2)));
        // The question tab's fragment also gets this activity, so it is the third page paired with
        // the third tab.
        fragmentList.add(new MyAnswerFragment(classId, CurriculumDetailsActivity.this));

        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滑动渐变
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Overrides the dot that makeTabView always shows on position 2: hasQuestion 1 keeps it
        // visible, any other value hides it.
        if (hasQuestion == 1) {
            tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.VISIBLE);
        } else {
            tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one tab view with no parent and labels it from titleList, so the title at that
     * position must already exist; position 2 starts with its red dot visible.
     */
    private View makeTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tablayout, null);
        TextView textView = view.findViewById(R.id.tev_tabname);
        ImageView imageView = view.findViewById(R.id.imageview_red);
        textView.setText(titleList.get(position));
        if (position == 2) {
            imageView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * The fast double click guard is per view id, so one quick repeat on the same button is
     * ignored while other buttons still respond.
     */
    @Override
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                // Buyers save the position in whole seconds before leaving; integer division makes
                // anything under 1000 ms count as 0 and close at once. For example 65400 ms is
                // saved as "65".
                if (userBuyType == 1) {
                    if (mVideoView.getCurrentPosition() / 1000 == 0) {
                        finish();
                    } else if ("1".equals(videoType)) {
                        // With isFinish true, the screen closes in the save's callback. If the
                        // request fails, the error is shown and the screen still closes.
                        saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "0");
                    } else {
                        // Any videoType other than "1" is saved as a live record with type "1".
                        saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "1");
                    }
                } else {
                    // Non-buyers have no progress to save and leave directly.
                    finish();
                }

                break;
            case R.id.img_handout:
                // The handout and download screens both need storage permission; request codes
                // 1380 and 1480 let onRequestPermissionsResult run the matching action once the
                // user grants it.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1380);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    ActivityUtils.jump(CurriculumDetailsActivity.this, HandoutActivity.class, 196, bundle);
                }
                break;
            case R.id.img_download:
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1480);
                } else {
                    toDownloadDirectoryActivity();

                }
                break;
            case R.id.img_share:
                // The share dialog takes two actions, one sharing to a WeChat chat and one to
                // WeChat Moments, both through getYouMeng.
                DialogHelper.onShareDialog((Activity) mContext, () -> {
                    getYouMeng(SHARE_MEDIA.WEIXIN);
                }, () -> {
                    getYouMeng(SHARE_MEDIA.WEIXIN_CIRCLE);
                });
                break;
            case R.id.tv_guankan:
                // The trial button does nothing until class info has loaded.
                if (bean == null) {
                    return;
                }
                // When liveAndRecord is 1 only a free live id is needed; otherwise the live list
                // must also be non-empty. In both cases start() plays whatever URL was loaded
                // last, usually the one setLiveValus preloaded.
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
            case R.id.tv_kefu:  //官方客服
                // Independent builds of this variant open the in-app support screen with the
                // configured service value; when config has not arrived yet the tap just refetches
                // it and the user must tap again.
                if (Const.isIndependentApp && Const.isxiaozhiApp) {
                    if (dataBean == null) {
                        findHomeConfig();
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("onlineservice", dataBean.getOnlineService());
                    ActivityUtils.jump(CurriculumDetailsActivity.this, KeFuActivity.class, 196, bundle);
                } else {
                    if (dataBean != null) {
                        // The other builds treat the service value as a QQ number and open a chat
                        // through the mqqwpa scheme, falling back to toasts when it is empty or QQ
                        // is missing.
                        if ("".equals(dataBean.getOnlineService())) {
                            ToastUtils.Toast(mContext, "客服小姐姐正在路上，请稍等哦！");
                        } else {
                            boolean installQq = ShareImageViewUtils.isQQClientAvailable(mContext);
                            if (installQq) {
                                String url3 = "mqqwpa://im/chat?chat_type=wpa&uin=" + dataBean.getOnlineService() + "&version=1";
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url3)));
                            } else {
                                ToastUtils.Toast(mContext, "请安装QQ客户端");
                            }
                        }
                    } else {
                        findHomeConfig();
                    }
                }
                break;
            case R.id.tv_baoming:
                createOrder();
                break;
            case R.id.image_tolook:
                // dictVideoInfoIdss is filled only by a type "3" event; before that the button
                // shows a toast.
                if ("".equals(dictVideoInfoIdss)) {
                    ToastUtils.Toast(this, "暂无直播");
                } else {
                    getLiveUrl(dictVideoInfoIdss);
                }
                break;
            case R.id.image_answer_questions:
                // Passes the catalog and video id of the video now playing so the question is tied
                // to it; both may still be unset if nothing has played.
                AskingQuestionsActivity.setTartActivity(this, classId, "1", videoCatalog, dictVideoInfoId);
                break;

        }
    }

    /**
     * Only one permission is requested per code, so the first entry decides; the length check
     * covers an empty result array, which Android delivers when the request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1380:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    ActivityUtils.jump(CurriculumDetailsActivity.this, HandoutActivity.class, 196, bundle);
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1480:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toDownloadDirectoryActivity();
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Hands the download screen the title shown on screen, the class id, liveAndRecord as text and
     * the whole class info bean; request code 196 makes onActivityResult flag a resume on return.
     */
    public void toDownloadDirectoryActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("title", tv_name.getText().toString().trim());
        bundle.putString("classid", classId);
        bundle.putString("type", String.valueOf(liveAndRecord));
        bundle.putSerializable("classinfo", bean);
        ActivityUtils.jump(CurriculumDetailsActivity.this, DownloadDirectoryActivity.class, 196, bundle);

    }

    /**
     * Posts the live id, then passes the returned live info with the user's mobile and nickname to
     * PolyvLoginUtils, which handles entering the live room.
     */
    private void getLiveUrl(String liveId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", map, true, new NovateUtils.setRequestReturn<GetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(GetLiveUrl entity) {
                LiveInfoBean liveInfoBean = entity.getData();
                PolyvLoginUtils.requestLiveStatus(CurriculumDetailsActivity.this, UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), liveInfoBean);
            }
        });
    }

    /**
     * Linear scan for the first entry with this id, setting index and videoCatalog; with no match
     * both keep their old values. The id must be non-null because equals is called on it.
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
     * Same scan over the live list, updating only liveIndex; videoCatalog for live videos comes
     * from the event or the completion handler instead.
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
     * Creates an order for the class and opens payment details with the returned order data and
     * the mode value "2".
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
            public void onSuccee(PayOrderBean entity) {
                PayOrderBean.DataBean dataBean = entity.getData();
                PayDetailsActivity.startActivity(mContext, dataBean, "2");
            }
        });
    }

    /**
     * Stores the home config for the support button and applies the watermark: status "1" loads
     * the image into both controller watermark views, any other status clears them. The status
     * must be non-null since equals is called on it.
     */
    private void findHomeConfig() {
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map, true, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomeConfig entity) {
                dataBean = entity.getData();
                if (entity.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, entity.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, entity.getData().getVideoWatermarkUrl(), 0);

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
        // Sets the foreground marker again so URL callbacks may start playback.
        curriculumDetailsActivity = new CurriculumDetailsActivity();
        // isForeground is false only after onPause, so a return from the background flags
        // isBackActivity and the next STATE_PLAYING seeks to the position stored in onPause.
        if (!isForeground) {
            isBackActivity = "1";
            isForeground = true;
        }
        if (mVideoView != null) {
            // Resumes the player that onPause paused.
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the marker stops any URL callback that lands while paused from starting
        // playback.
        curriculumDetailsActivity = null;
        isForeground = true;
        isForeground = false;
        if (mVideoView != null) {
            // Stores the position in milliseconds in the static Const field before pausing, so the
            // resume seek can restore it.
            Const.currentPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, resets the shared resume position and flag, and clears the stored
        // current video id so the next launch does not resume from this screen's state.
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
        // Reports RESULT_OK to the caller that started this screen with request code 110.
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave full screen; the activity
        // only handles it when the player declines.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Handles catalog taps: "1" and "4" show the name and progress and fetch the video, "2" opens
     * a live room, and "3" stores a live id and switches the look-live icon. videoCatalog is read
     * first for every type, so event.bean must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails event) {
        videoCatalog = event.bean.getVideoCatalog();
        if (event.type.equals("1")) {//点播
            videoType = "1";
            lay_jindu.setVisibility(View.VISIBLE);
            tev_videoname.setText(event.bean.getVideoName());
            tev_jindu.setText(event.bean.getLearnRate() + "%");
            findVideoUrl(event.dictVideoInfoId);
        } else if (event.type.equals("4")) {//直播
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
     * Fetches and plays one catalog video. It records the id, updates index or liveIndex for the
     * current videoType, and for buyers calls the user endpoint with the class id, which needs
     * bean to be loaded. isReplay is reset so each new video gets one retry with the other player.
     */
    private void findVideoUrl(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        if ("1".equals(videoType)) {
            getIndex(dictVideoInfoId);
        } else if ("4".equals(videoType)) {
            getLiveIndex(dictVideoInfoId);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dictVideoInfoId);
        String url;
        if (userBuyType == 1) {
            map.put("classParentId", bean.getClassId());
            url = "api/class/findUserVideoUrl";
        } else {
            url = "api/class/findVideoUrl";
        }
        isReplay = true;
        NovateUtils.getInstance().Post(mContext, url, map, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl entity) {
                Map<String, String> header = new HashMap<>();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                // release drops the previous player so that start opens the new URL from scratch
                // rather than continuing the old stream.
                mVideoView.setUrl(entity.getData().getVideoUrl(), header);
                videoUrl = entity.getData().getVideoUrl();
                mVideoView.release();
                // Autoplay happens only while the activity is in the foreground; otherwise the URL
                // just waits in the view.
                if (CurriculumDetailsActivity.this.curriculumDetailsActivity != null) {
                    mVideoView.start();
                }
                // Only buyers get progress tracking and auto-advance; for other types the video
                // simply plays.
                if (userBuyType == 1) {
                    mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                        @Override
                        public void onPlayerStateChanged(int playerState) {
                        }

                        @Override
                        public void onPlayStateChanged(int playState) {

                            // On entering PLAYING after a return flag, it seeks once to the stored
                            // millisecond position and clears the flag; otherwise it seeks to the
                            // server's learned length in seconds times 1000, so "90" becomes 90000
                            // ms. A non-numeric length is logged and ignored.
                            if (playState == VideoView.STATE_PLAYING) {//开始播放状态
                                if ("1".equals(isBackActivity)) {
                                    mVideoView.seekTo(Const.currentPosition);
                                    isBackActivity = "0";
                                } else {
                                    try {
                                        mVideoView.seekTo(Long.parseLong(entity.getData().getLearnLength()) * 1000);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                                // On completion of an on-demand video it saves the full length and
                                // moves index on. If the next entry has a different three-level
                                // classify id, the header and list adapters switch to that group
                                // first; then it highlights the entry and calls findVideoUrl
                                // again, which installs a fresh listener.
                                RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                                if ("1".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, listBeans.get(index).getVideoLength(), false, "0");
                                    String threeClassifyId = listBeans.get(index).getThreeClassifyId();
                                    index++;
                                    if (index < listBeans.size()) {
                                        classScheduleFragment.scrollToPos(index);
                                        String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                        videoCatalog = listBeans.get(index).getVideoCatalog();
                                        String threeClassifyId2 = listBeans.get(index).getThreeClassifyId();
                                        if (!threeClassifyId2.equals(threeClassifyId)) {
                                            int threeIndex = getOneIndex(threeClassifyId2);
                                            headAdapter.setPosition(threeIndex);
                                            headAdapter.notifyDataSetChanged();
                                            FindClassVideoList.DataBean bean = (FindClassVideoList.DataBean) headAdapter.getItem(threeIndex);
                                            // A throwaway ClassScheduleFragment is built only to
                                            // reuse its getList flattening of the group's nested
                                            // lists.
                                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list = new ClassScheduleFragment().getList(bean.getThreeClassifyName(), bean.getFourClassifyVOList());
                                            adapter.setNewData(list);
                                        }
                                        adapter.setDictVideoInfoId(dictVideoInfoId);
                                        adapter.notifyDataSetChanged();
                                        findVideoUrl(dictVideoInfoId);
                                    }
                                } else if ("4".equals(videoType)) {
                                    // The live path bounds-checks liveIndex before and after
                                    // advancing, and shows a finished toast when the last live
                                    // video ends.
                                    if (liveIndex < liveListBeans.size()) {
                                        String threeClassifyId = liveListBeans.get(liveIndex).getThreeClassifyId();
                                        saveUserLearnRate(dictVideoInfoId, liveListBeans.get(liveIndex).getVideoLength(), false, "1");
                                        liveIndex++;
                                        if (liveIndex < liveListBeans.size()) {
                                            liveCatalogFragment.scrollToPos(liveIndex);
                                            String dictVideoInfoId = liveListBeans.get(liveIndex).getDictVideoInfoId();
                                            videoCatalog = liveListBeans.get(liveIndex).getVideoCatalog();
                                            String threeClassifyId2 = liveListBeans.get(liveIndex).getThreeClassifyId();
                                            if (!threeClassifyId2.equals(threeClassifyId)) {
                                                int twoIndex = getLiveOneIndex(threeClassifyId2);
                                                liveHeadAdapter.setPosition(twoIndex);
                                                liveHeadAdapter.notifyDataSetChanged();
                                                LiveCatalogBean bean = (LiveCatalogBean) liveHeadAdapter.getItem(twoIndex);
                                                lAdapter.setNewData(new LiveCatalogFragment().getList(bean.getThreeClassifyName(), bean.getFourClassifyVOList()));
                                            }
                                            lAdapter.setDictVideoInfoId(dictVideoInfoId);
                                            lAdapter.notifyDataSetChanged();

                                            findVideoUrl(dictVideoInfoId);
                                        } else {
                                            ToastUtils.Toast(CurriculumDetailsActivity.this, "回放播放完成");
                                        }
                                    } else {
                                        ToastUtils.Toast(CurriculumDetailsActivity.this, "回放播放完成");
                                    }
                                }
                            } else if (playState == VideoView.STATE_PAUSED) {//暂停播放状态
                                if ("1".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "0");
                                } else if ("4".equals(videoType)) {
                                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "1");
                                }
                            } else if (playState == VideoView.STATE_ERROR) {
                                // The position is read before the retry below resets the player,
                                // so the save reports where the error happened.
                                long errorPosition = mVideoView.getCurrentPosition() / 1000;
                                // The first error on a video retries once with the Ijk player,
                                // then puts the Exo factory back for later starts; isReplay false
                                // stops repeated retries.
                                if (isReplay) {
                                    mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                    mVideoView.setUrl(entity.getData().getVideoUrl(), header);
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

                // Only status "1" loads the watermark here; other statuses leave whatever
                // findHomeConfig last set.
                if (entity.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, entity.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, entity.getData().getVideoWatermarkUrl(), 0);
                }
            }
        });
    }

    /**
     * "1" makes the next STATE_PLAYING seek to Const.currentPosition instead of the server's saved
     * length; onResume and onActivityResult set it, the seek clears it.
     */
    String isBackActivity = "0";
    /**
     * Becomes false in onPause and true again in onResume, which lets onResume tell a return from
     * the background apart from the first start.
     */
    public boolean isForeground = true;//这个标志可以用于区分进入后台还是切到前台
    RTextView image_answer_questions;
    /**
     * Allows one player switch retry per fetched video; each findVideoUrl variant sets it back to
     * true.
     */
    Boolean isReplay = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen opened from here uses request code 196, so coming back from the handout,
        // download or support screen resumes playback at the stored position.
        if (requestCode == 196) {
            isBackActivity = "1";
        }
    }

    /**
     * Maps share outcomes to toasts; on error it checks whether WeChat is installed to choose the
     * message, and logs the throwable when present.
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
            if (!ShareImageViewUtils.isWeixinAvilible(mContext)) {
                ToastUtils.Toast(mContext, "未安装微信，无法分享");
            } else {
                ToastUtils.Toast(mContext, "分享失败");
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
     * Builds a share link from the user's host name, the class id and the user's mobile, with a
     * local logo as thumbnail, and sends it to the chosen platform; any exception is only logged.
     */
    private void getYouMeng(SHARE_MEDIA share_media) {
        try {
            String url = "http://" + UserConfig.getUser().getHostName() + "/#/broadcastdetail?itemid=" + classId + "&reUserMobile=" + UserConfig.getUser().getMobile();
            UMImage image = new UMImage(mContext, R.drawable.share_logo);
            UMWeb web = new UMWeb(url);
            web.setTitle("我在这学习名师课程哦");//标题
            web.setThumb(image);  //缩略图
            web.setDescription("我在这里听课，我在这里做题，我在这里快乐通过考试！");//描述
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
        } catch (Exception e) {
            RLog.e(TAG, "分享报错");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key follows the back button's logic with small differences: type 2 closes at
        // once, and other types close only at exactly 0 ms, otherwise saving and closing after the
        // save answers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoView != null && mVideoView.onBackPressed()) {
                return true;
            }
            if (userBuyType == 2) {
                finish();
            } else {
                if (mVideoView.getCurrentPosition() == 0) {
                    finish();
                } else if ("1".equals(videoType)) {
                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "0");
                } else {
                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true, "1");
                }
            }


            // Returning true consumes the key so the system never finishes the activity before the
            // save request completes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the watched seconds for one video with type "0" for on-demand or "1" for live. With an
     * empty id no request is sent, so even with isFinish true the screen stays open.
     */
    private void saveUserLearnRate(String dictVideoInfoId, String learnLength, boolean isFinish, String type) {
        HashMap<String, Object> map = new HashMap<>();
        if (!Validate.isEmpty(dictVideoInfoId)) {
            map.put("dictVideoInfoId", dictVideoInfoId);
            map.put("classParentId", classId);
            map.put("learnLength", learnLength);
            map.put("type", type);
            NovateUtils.getInstance().Post(mContext, "api/userCenter/saveUserLearnRate", map, true, new NovateUtils.setRequestReturn<Object>() {
                @Override
                public void onSuccee(Object entity) {
                    // With isFinish the screen closes on success, and on error after a toast, so
                    // the exit waits for the request either way; plain progress saves ignore the
                    // result.
                    if (isFinish) {
                        finish();
                        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
                    }
                }

                @Override
                public void onError(com.tamic.novate.Throwable e) {
                    if (isFinish) {
                        ToastUtils.Toast(mContext, e.getMessage());
                        finish();
                        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
                    }
                }
            });
        }
    }

    /**
     * Returns the position of the recorded group with this classify id, or 0 when none matches,
     * which moves the header to the first group.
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
     * Same lookup over the live groups, also falling back to 0 when the id is not found.
     */
    public int getLiveOneIndex(String threeClassifyId) {
        for (int i = 0; i < liveDataBeans.size(); i++) {
            if (threeClassifyId.equals(liveDataBeans.get(i).getThreeClassifyId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 点播目录回调
     *
     * @param listBeans 当前周list
     * @param dataBeans 一级标题list
     * @param adapter   当前周Adapter
     */
    @Override
    public void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans, List<FindClassVideoList.DataBean> dataBeans, ClassScheduleAdapter adapter, HeadClassScheduleAdapter headAdapter) {
        // The recorded catalog fragment hands over its flattened list, groups and adapters here,
        // which the completion handlers then mutate. When launched with a three-level classify id,
        // it shows progress for the last learned video and resumes it through findVideoUrl1.
        this.listBeans = listBeans;
        this.dataBeans = dataBeans;
        this.adapter = adapter;
        this.headAdapter = headAdapter;
        if (!Validate.isEmptyOrStrEmpty(currentClassifyId)) {
            if (!Validate.isEmpty(currentClassifyId.getThreeClassifyId())) {
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).getDictVideoInfoId().equals(currentLearningVideoId)) {
                        videoCatalog = listBeans.get(i).getVideoCatalog();
                        lay_jindu.setVisibility(View.VISIBLE);
                        tev_jindu.setText(listBeans.get(i).getLearnRate() + "%");
                        tev_videoname.setText(listBeans.get(i).getVideoName());
                        break;
                    }
                }
                // The assignment inside the call also stores the id as the current video, so
                // progress saves use it from the start.
                getIndex(dictVideoInfoId = currentLearningVideoId);
                findVideoUrl1(currentLearningVideoId);
            }
        }
    }

    /**
     * Resumes a video chosen at launch. It always uses the user endpoint, sets isInit so the first
     * PLAYING seeks to the launch length when one was passed, else to the server's, and highlights
     * and expands the recorded list. Following videos go through findVideoUrl.
     */
    private void findVideoUrl1(String dicId) {
        if (Validate.isEmpty(dicId)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dicId);
        map.put("classParentId", bean.getClassId());

        String url = "api/class/findUserVideoUrl";
        isReplay = true;
        NovateUtils.getInstance().Post(mContext, url, map, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl entity) {
                Map<String, String> header = new HashMap<>();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                videoUrl = entity.getData().getVideoUrl();
                mVideoView.setUrl(entity.getData().getVideoUrl(), header);
                if (CurriculumDetailsActivity.this.curriculumDetailsActivity != null) {
                    mVideoView.start();
                }
                // isInit is true only until the first PLAYING after this fetch; later PLAYING
                // states seek to the server's learned length.
                isInit = true;
                adapter.setDictVideoInfoId(dicId);
                adapter.notifyDataSetChanged();
                adapter.expandAll();

                mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {

                        if (playState == VideoView.STATE_PLAYING) {//开始播放状态
                            if ("1".equals(isBackActivity)) {
                                mVideoView.seekTo(Const.currentPosition);
                                isBackActivity = "0";
                            } else {
                                try {
                                    if (isInit) {
                                        if (Validate.isEmpty(currentLearningVideoLength)) {
                                            mVideoView.seekTo(Long.parseLong(entity.getData().getLearnLength()) * 1000);
                                        } else {
                                            mVideoView.seekTo(Long.parseLong(currentLearningVideoLength) * 1000);
                                        }
                                        isInit = false;
                                    } else {
                                        mVideoView.seekTo(Long.parseLong(entity.getData().getLearnLength()) * 1000);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                            RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                            if ("1".equals(videoType)) {
                                Log.d("tag", "xxxxxxxxxxxxxxxxxxxxxxx======1111111111111============" + dicId);
                                saveUserLearnRate(dicId, listBeans.get(index).getVideoLength(), false, "0");
                                String threeClassifyId = listBeans.get(index).getThreeClassifyId();
                                index++;
                                if (index < listBeans.size()) {
                                    classScheduleFragment.scrollToPos(index);
                                    // Unlike findVideoUrl's handler, this one also refreshes the
                                    // progress row with the next video's name and rate before
                                    // fetching it.
                                    lay_jindu.setVisibility(View.VISIBLE);
                                    String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                    Log.d("tag", "xxxxxxxxxxxxxxxxxxxxxxx==========22222222222222222222========" + dictVideoInfoId);
                                    tev_jindu.setText(listBeans.get(index).getLearnRate() + "%");
                                    tev_videoname.setText(listBeans.get(index).getVideoName());
                                    videoCatalog = listBeans.get(index).getVideoCatalog();
                                    Log.d("tag", "++++++++++++++++++++++++++" + videoCatalog);
                                    String threeClassifyId2 = listBeans.get(index).getThreeClassifyId();
                                    if (!threeClassifyId2.equals(threeClassifyId)) {
                                        int threeIndex = getOneIndex(threeClassifyId2);
                                        headAdapter.setPosition(threeIndex);
                                        headAdapter.notifyDataSetChanged();
                                        FindClassVideoList.DataBean bean = (FindClassVideoList.DataBean) headAdapter.getItem(threeIndex);
                                        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list = new ClassScheduleFragment().getList(bean.getThreeClassifyName(), bean.getFourClassifyVOList());
                                        adapter.setNewData(list);
                                    }
                                    adapter.setDictVideoInfoId(dictVideoInfoId);
                                    adapter.notifyDataSetChanged();
                                    findVideoUrl(dictVideoInfoId);
                                }
                            } else if ("4".equals(videoType)) {
                                if (liveIndex < liveListBeans.size()) {
                                    String threeClassifyId = liveListBeans.get(liveIndex).getThreeClassifyId();
                                    saveUserLearnRate(dicId, liveListBeans.get(liveIndex).getVideoLength(), false, "1");
                                    liveIndex++;
                                    if (liveIndex < liveListBeans.size()) {
                                        liveCatalogFragment.scrollToPos(liveIndex);
                                        lay_jindu.setVisibility(View.VISIBLE);
                                        String dictVideoInfoId = liveListBeans.get(liveIndex).getDictVideoInfoId();
                                        videoCatalog = liveListBeans.get(liveIndex).getVideoCatalog();
                                        tev_jindu.setText(liveListBeans.get(liveIndex).getLearnRate() + "%");
                                        tev_videoname.setText(liveListBeans.get(liveIndex).getVideoName());
                                        String threeClassifyId2 = liveListBeans.get(liveIndex).getThreeClassifyId();
                                        if (!threeClassifyId2.equals(threeClassifyId)) {
                                            int threeIndex = getLiveOneIndex(threeClassifyId2);
                                            liveHeadAdapter.setPosition(threeIndex);
                                            liveHeadAdapter.notifyDataSetChanged();
                                            LiveCatalogBean bean = (LiveCatalogBean) liveHeadAdapter.getItem(threeIndex);
                                            // A throwaway LiveCatalogFragment is created only to
                                            // flatten the group's nested lists through getList.
                                            LiveCatalogFragment catalogFragment = new LiveCatalogFragment();
                                            List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> list = catalogFragment.getList(bean.getThreeClassifyName(), bean.getFourClassifyVOList());
                                            lAdapter.setNewData(list);
                                        }
                                        lAdapter.setDictVideoInfoId(dictVideoInfoId);
                                        lAdapter.notifyDataSetChanged();
                                        findVideoUrl(dictVideoInfoId);
                                    } else {
                                        ToastUtils.Toast(CurriculumDetailsActivity.this, "回放播放完成");
                                    }
                                } else {
                                    ToastUtils.Toast(CurriculumDetailsActivity.this, "回放播放完成");
                                }
                            }

                        } else if (playState == VideoView.STATE_PAUSED) {//暂停播放状态
                            if ("1".equals(videoType)) {
                                saveUserLearnRate(dicId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "0");
                            } else if ("4".equals(videoType)) {
                                saveUserLearnRate(dicId, Long.toString(mVideoView.getCurrentPosition() / 1000), false, "1");
                            }
                        } else if (playState == VideoView.STATE_ERROR) {
                            long errorPosition = mVideoView.getCurrentPosition() / 1000;
                            if (isReplay) {
                                mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                mVideoView.setUrl(entity.getData().getVideoUrl(), header);
                                mVideoView.release();
                                mVideoView.start();
                                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                                isReplay = false;
                            }

                            if ("1".equals(videoType)) {
                                saveUserLearnRate(dicId, Long.toString(errorPosition), false, "0");


                            } else if ("4".equals(videoType)) {
                                saveUserLearnRate(dicId, Long.toString(errorPosition), false, "1");
                            }
                        }
                    }
                });
                if (entity.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, entity.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, entity.getData().getVideoWatermarkUrl(), 0);

                }


            }
        });
    }

    private boolean isInit;

    /**
     * 直播目录
     */
    @Override
    public void setLiveValus(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans, List<LiveCatalogBean> liveDataBeans, LiveCatalogAdapter lAdapter, LiveCatalogHeadAdapter liveHeadAdapter) {
        // The live catalog fragment hands over its data here. Unless the screen resumes a recorded
        // video from a launch classify id, it preloads the first playable live entry with type
        // "1", which sets videoType to "4" without starting playback.
        this.liveListBeans = liveListBeans;
        this.liveDataBeans = liveDataBeans;
        this.lAdapter = lAdapter;
        this.liveHeadAdapter = liveHeadAdapter;
        if (!Validate.isEmptyOrStrEmpty(currentClassifyId)) {
            if (Validate.isEmpty(currentClassifyId.getThreeClassifyId())) {
                findVideoUrl(getLiveFreeId(liveListBeans), "1");
            }
        } else {
            findVideoUrl(getLiveFreeId(liveListBeans), "1");
        }
    }

    /**
     * Buyers start from the first entry of the flattened live list; an empty list returns "".
     * Non-buyers get the first group whose first video has isFree "0". If none has it, "" is
     * returned and findVideoUrl does nothing.
     */
    public String getLiveFreeId(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans) {
        if (userBuyType == 1) {
            if (!Validate.isNotEmpty(liveListBeans)) {
                return "";
            }
            LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean entity = liveListBeans.get(0);
            isLiveFreeId = entity.getDictVideoInfoId();
            return isLiveFreeId;
        } else {
            for (lives = 0; lives < liveDataBeans.size(); lives++) {
                LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean date = liveDataBeans.get(lives).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().get(0);
                String isFree = String.valueOf(date.getIsFree());
                if (!Validate.isEmpty(isFree) && "0".equals(isFree)) {
                    isLiveFreeId = date.getDictVideoInfoId();
                    return isLiveFreeId;
                }
            }
        }
        return "";
    }

    /**
     * Returns the id of the first recorded group whose first video in the first package of the
     * first four-level entry has isFree "0", or "" when none does; sIndex keeps the group index.
     * Every nested list must be non-empty because each level is read with get(0).
     */
    public String getFreeId() {
        for (sIndex = 0; sIndex < dataBeans.size(); sIndex++) {
            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean date = dataBeans.get(sIndex).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().get(0);
            String isFree = date.getIsFree();
            if (!Validate.isEmpty(isFree) && "0".equals(isFree)) {
                isFreeId = date.getDictVideoInfoId();
                return isFreeId;
            }
        }
        return "";
    }

    /**
     * Preloads a video without playing it: the URL is set but never started and no state listener
     * is attached, so the trial button or start event starts it later. Type "1" highlights the
     * live group at lives, any other type the recorded group at sIndex.
     */
    private void findVideoUrl(String dicId, String type) {
        if (Validate.isEmpty(dicId)) return;
        dictVideoInfoId = dicId;
        if ("1".equals(type)) {
            // Type "1" means the live catalog, so later progress saves and auto-advance use the
            // live list.
            videoType = "4";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dicId);
        String url;
        if (userBuyType == 1) {
            map.put("classParentId", bean.getClassId());
            url = "api/class/findUserVideoUrl";
        } else {
            url = "api/class/findVideoUrl";
        }
        isReplay = true;
        NovateUtils.getInstance().Post(mContext, url, map, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl entity) {
                Map<String, String> header = new HashMap<>();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                videoUrl = entity.getData().getVideoUrl();
                mVideoView.setUrl(entity.getData().getVideoUrl(), header);
                mVideoView.release();
                if ("1".equals(type)) {
                    // lives is the group index getLiveFreeId last stopped at. After a full loop
                    // with no free entry it equals liveDataBeans.size().
                    liveHeadAdapter.setPosition(lives);
                    liveHeadAdapter.notifyDataSetChanged();
                    lAdapter.expandAll(lives + 1, true);
                    lAdapter.setDictVideoInfoId(dicId);
                    lAdapter.notifyDataSetChanged();
                } else {
                    // sIndex is the group where getFreeId stopped, so this branch expects
                    // getFreeId to have run before the call.
                    headAdapter.setPosition(sIndex);
                    headAdapter.notifyDataSetChanged();
                    adapter.expandAll(sIndex + 1, true);
                    adapter.setDictVideoInfoId(dicId);
                    adapter.notifyDataSetChanged();

                }

                if (entity.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, entity.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, entity.getData().getVideoWatermarkUrl(), 0);

                }
            }
        });
    }

    /**
     * Handles the start-video event; the two liveAndRecord branches run the same steps. Buyers
     * play the first live entry, setting videoType "4" and highlighting it, while non-buyers start
     * the preloaded free URL or get a toast when there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.getKeysEnum() == EventKeys.MONITOR_VIDEO_START) {
            if (liveAndRecord == 1) {
                if (userBuyType == 1) {
                    if (Validate.isNotEmpty(liveListBeans)) {
                        videoType = "4";
                        lAdapter.setDictVideoInfoId(liveListBeans.get(0).getDictVideoInfoId());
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
                        lAdapter.setDictVideoInfoId(liveListBeans.get(0).getDictVideoInfoId());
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
}
