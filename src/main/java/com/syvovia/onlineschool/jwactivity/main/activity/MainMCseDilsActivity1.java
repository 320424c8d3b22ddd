/*
 * Runs the detail screen for a course the user is enrolled in: a video player on top, course
 * summary rows under it, and three tabs (video catalog, Q&A, notes) in a ViewPager. findViews
 * reads the launch extras and wires the views and the player, then initData loads the class info,
 * and its success builds the tabs and pager. setValus, the callback given to the schedule
 * fragment, receives the flattened video list and starts the chosen video through findVideoUrl1.
 * Later video changes come from EventBus events or from playback completion, and both go through
 * findVideoUrl. Progress is posted by saveUserLearnRate on pause, error, completion and exit.
 * Shared state (the static dictVideoInfoId and videoCatalog, index into listBeans, and the isInit,
 * isBackActivity and Const.currentPosition flags) decides where each new playback seeks to.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.TimeUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FindAdapter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.MainMAnerFragment;
import com.syvovia.onlineschool.fragment.MainMyClassScheduleFragment;
import com.syvovia.onlineschool.fragment.MainNoteFragment;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.DowfhvctoryActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengHtActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCCurmDetilsIteAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwadapter.main.MainMyClassScheduleAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassInfo;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengVideoUrl;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 我的课程详情
 */
public class MainMCseDilsActivity1 extends BaseActivity implements View.OnClickListener, MainMyClassScheduleFragment.CallBackInterface {
    /**
     * Player controller; its thumb view and its two watermark image views are filled after each
     * video URL arrives.
     */
    private StandardVideoController controller;
    /**
     * Set to true by findVideoUrl1's success handler. The first STATE_PLAYING after that seeks to
     * the launch-supplied length, or else to the server's learnLength, and then clears the flag.
     */
    private boolean isInit;
    private VideoView mVideoView;
    private String classId;
    MainFindOfficeLivePageList.currentClassifyIdBean currentClassifyId;
    /**
     * Id of the video currently loaded. It is static, so it outlives this instance and is read by
     * getdictVideoInfoId. While it is empty, the back paths fall back to currentLearningVideoId or
     * finish without saving.
     */
    static String dictVideoInfoId;
    /**
     * Static reference that onResume fills and that onPause and onDestroy set to null. The video
     * URL handlers call start() only while it is non-null, so a response that arrives while the
     * screen is paused loads the URL without playing it.
     */
    static MainMCseDilsActivity1 myCourseDetailsActivity1;
    String currentLearningVideoId;
    /**
     * Resume point in seconds, taken from the launch intent. It is used only on the first play
     * after findVideoUrl1 and is cleared when the user picks another video, so later seeks use the
     * server's learnLength.
     */
    String currentLearningVideoLength = "";
    private AppBarLayout appBarLayout;
    private RecyclerView recycler_head, recyclerView;
    Subscription subscription;
    MainMyClassScheduleFragment myClassScheduleFragment;

    /**
     * Returns the static field, first filling it with a newly constructed instance when it is
     * null.
     */
    public static MainMCseDilsActivity1 getInstance() {
        if (myCourseDetailsActivity1 == null) {
            myCourseDetailsActivity1 = new MainMCseDilsActivity1();
        }
        return myCourseDetailsActivity1;
    }


    /**
     * Returns the static catalog name of the current video and logs it. The answer-questions
     * button passes this same value on.
     */
    public String getvideoCatalog(){
        Log.d("tag","目录名称是==========="+videoCatalog);
        return videoCatalog;
    }
    /**
     * Returns the shared static video id, which is empty until a video has been chosen.
     */
    public String getdictVideoInfoId(){
        return dictVideoInfoId;
    }

    /**
     * Replaces whatever is in the container and pushes the transaction onto the back stack under
     * the fragment's class name. commitAllowingStateLoss lets the commit go through even after the
     * state has been saved, without throwing. A null bundle leaves the fragment's existing
     * arguments untouched.
     */
    public static void startFragmentAdd(FragmentActivity activity, Fragment fragment, int containerId, Bundle bundle) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Setup runs in this order: read the extras written by startActivity, bind every view, then
     * build the tag lists, the head and schedule lists, and the player controller. No network data
     * is needed here; initData fetches it afterwards.
     */
    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        myCourseDetailsActivity1 = new MainMCseDilsActivity1();
        // Registering makes onEventMainThread receive CurriculumDetails events; onDestroy performs
        // the matching unregister.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These keys must match the ones startActivity puts in its bundle, otherwise the fields
        // stay null.
        classId = getIntent().getStringExtra("classId");
        currentClassifyId = (MainFindOfficeLivePageList.currentClassifyIdBean) getIntent().getSerializableExtra("currentClassifyId");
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
        image_answer_questions=findViewById(R.id.image_answer_questions);
        collapsing_topbar_layout=findViewById(R.id.collapsing_topbar_layout);
        // Builds flagged by Const.isIndependentApp hide the share icon.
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


        // When the stored "issh" flag is true, the download icon, the answer-questions button and
        // the collapsing header are hidden. A missing flag counts as false.
        if (UserConfig.getBoolean("issh", false)) {
            download.setVisibility(View.GONE);
            image_answer_questions.setVisibility(View.GONE);
            collapsing_topbar_layout.setVisibility(View.GONE);
        }


        // Each of the three horizontal tag lists gets its own LinearLayoutManager, because one
        // layout manager cannot be attached to two RecyclerViews at once.
        LinearLayoutManager linearLayoutManager_1 = new LinearLayoutManager(mContext);
        linearLayoutManager_1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager_2 = new LinearLayoutManager(mContext);
        linearLayoutManager_2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager_3 = new LinearLayoutManager(mContext);
        linearLayoutManager_3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_type_1.setLayoutManager(linearLayoutManager_1);
        recycler_type_2.setLayoutManager(linearLayoutManager_2);
        recycler_type_3.setLayoutManager(linearLayoutManager_3);
        adapter_1 = new KCCurmDetilsIteAdapter();
        adapter_2 = new KCCurmDetilsIteAdapter();
        adapter_3 = new KCCurmDetilsIteAdapter();
        recycler_type_1.setAdapter(adapter_1);
        recycler_type_2.setAdapter(adapter_2);
        recycler_type_3.setAdapter(adapter_3);

        // The double-click guard drops repeated taps. The arguments are read at tap time, so
        // before any video has been chosen, videoCatalog and dictVideoInfoId may still be null.
        findViewById(R.id.image_answer_questions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ButtonUtils.isFastDoubleClick()){

                    MainAgQnsActivity.setTartActivity(MainMCseDilsActivity1.this,classId,"1",videoCatalog,dictVideoInfoId);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager linearman = new LinearLayoutManager(mContext);
        linearman.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(linearman);
        headAdapter = new KCHeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        // Starts empty. setValus later replaces this adapter with the one the schedule fragment
        // supplies, and later calls then go to that one.
        adapter = new MainMyClassScheduleAdapter(new ArrayList<>());

        recyclerView.setAdapter(adapter);
        // Tapping a head item highlights it and rebuilds the schedule tree from that item's
        // four-level list through getList. Any exception, such as a failed cast or a null list, is
        // printed and swallowed, so the list keeps its old contents.
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!ButtonUtils.isFastDoubleClick(position)){
                    try {
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        KeChengClassVideoList.DataBean item = (KeChengClassVideoList.DataBean) headAdapter.getItem(position);
                        MainMCseDilsActivity1.this.adapter.setNewData(getList(item.getFourClassifyVOList()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The speed button opens SpeedDialog, seeded with the current speed as a string, and the
        // chosen float is applied to the player directly.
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

        // Video is scaled to fill the view, and ExoPlayer is the default engine. The error
        // handlers switch to Ijk for a single retry and then set Exo back.
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);//播放器填充模式
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());//播放器
    }
    /**
     * Adds three titles, three tabs and three fragments in the same order (0 schedule, 1 answers,
     * 2 notes), because makeTabView reads titleList by index and FindAdapter pairs titles with
     * fragments by position. Called once, from findClassInfo's success. A second call would append
     * duplicates to both lists.
     */
    private void setCustomIcon(int hasQuestion) {
        titleList.add("录播目录");
        titleList.add("我的答疑");
        titleList.add("笔记");
        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(0)));
        // With no classify bean in the launch extras, the schedule fragment gets an empty
        // three-level id. Otherwise it gets the bean's id, or an empty string when that id is
        // empty.
        if(Validate.isEmptyOrStrEmpty(currentClassifyId)){
            myClassScheduleFragment=MainMyClassScheduleFragment.getInstance(classId, "", 1,this);
            fragmentList.add(myClassScheduleFragment);
        }else{
            myClassScheduleFragment=MainMyClassScheduleFragment.getInstance(classId, Validate.isEmptyReturnStr(currentClassifyId.getThreeClassifyId()), 1,this);
            fragmentList.add(myClassScheduleFragment);
        }

        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(1)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(makeTabView(2)));
        fragmentList.add(new MainMAnerFragment(classId,this));
        fragmentList.add(new MainNoteFragment(classId, "1",this));
        tabLayout.setOverScrollMode(TabLayout.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(TabLayout.OVER_SCROLL_NEVER);
        // The red dot on the answers tab stays only when the server reports hasQuestion == 1,
        // overriding the default that makeTabView set.
        if(hasQuestion == 1){
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.VISIBLE);
        }else{
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.GONE);
        }
    }


    /**
     * Inflates the tab layout without a parent and sets its label from titleList[i], so titleList
     * must already hold index i. The red dot starts visible only for index 1.
     */
    private View makeTabView(int i) {

        View view = LayoutInflater.from(this).inflate(R.layout.item_tablayout, null);
        TextView textView = view.findViewById(R.id.tev_tabname);
        ImageView imageView = view.findViewById(R.id.imageview_red);
        textView.setText(titleList.get(i));
        if(i==1){
            imageView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Must run after setCustomIcon, because the pager adapter takes titleList and fragmentList as
     * they are at this moment. Tab taps restyle the label and move the pager. Page swipes select
     * the matching tab, which lands in onTabReselected when the tab is already selected, so the
     * two listeners do not loop.
     */
    public void initTab() {
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view gets item_tablayout set, so the label lookup below
                // always has a view to search.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tablayout);
                }
                TextView tev = tab.getCustomView().findViewById(R.id.tev_tabname);
                tev.setTextAppearance(MainMCseDilsActivity1.this, R.style.tab_select_style);
                viewPager.setCurrentItem(tab.getPosition(), true);
                // Opening the answers tab clears its red dot for the rest of this screen's life.
                if(tab.getPosition() == 1){
                    tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageview_red).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tablayout);
                }
                TextView tev = tab.getCustomView().findViewById(R.id.tev_tabname);
                tev.setTextAppearance(MainMCseDilsActivity1.this,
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
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Turns the four-level list into the adapter's expandable tree: each package collects its
     * videos as sub-items, and each four-level bean collects its packages. Sub-items are cleared
     * first because the same bean objects come back on every call and addSubItem appends. Without
     * the clear, tapping a head item twice would show every video twice. Example: one bean with 2
     * packages of 3 videos gives a one-entry list whose entry has 2 children, each with 3
     * children.
     */
    private ArrayList<MultiItemEntity> getList(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> list) {
        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean bean : list) {
            if (bean.hasSubItem()) {
                bean.getSubItems().clear();
            }
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean : bean.getClassVideoPackageListVOList()) {
                if (classVideoPackageListVOListBean.hasSubItem()) {
                    classVideoPackageListVOListBean.getSubItems().clear();
                }
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean1 : classVideoPackageListVOListBean
                        .getClassVideoInfoVOList()) {
                    classVideoPackageListVOListBean.addSubItem(bean1);
                }
                bean.addSubItem(classVideoPackageListVOListBean);
            }
            arrayList.add(bean);
        }
        return arrayList;
    }

    /**
     * Builds the same three-level tree as getList, step for step, including the clearing of
     * earlier sub-items.
     */
    private ArrayList<MultiItemEntity> getList1(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> list) {
        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean bean : list) {
            if (bean.hasSubItem()) {
                bean.getSubItems().clear();
            }
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean : bean.getClassVideoPackageListVOList()) {
                if (classVideoPackageListVOListBean.hasSubItem()) {
                    classVideoPackageListVOListBean.getSubItems().clear();
                }
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean1 : classVideoPackageListVOListBean
                        .getClassVideoInfoVOList()) {
                    classVideoPackageListVOListBean.addSubItem(bean1);
                }
                bean.addSubItem(classVideoPackageListVOListBean);
            }
            arrayList.add(bean);
        }
        return arrayList;
    }

    /**
     * Posts user status "3" on entry (onDestroy posts "1"), then loads the class info that builds
     * the tabs.
     */
    @Override
    protected void initData() {
        addQuestion("3");
        findClassInfo();

    }


    /**
     * GETs the class by classId. On success it fills the header texts and the three tag lists,
     * then builds the tabs and the pager. On error it only shows a toast, so the tabs are never
     * created and setValus never gets its data.
     */
    private void findClassInfo() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, false, new NovateUtils.setRequestReturn<KeChengClassInfo>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(KeChengClassInfo o) {
                // Kept for later use: findVideoUrl1 reads its class id, and the download screen
                // receives it as "classinfo".
                bean = o.getData();
                Map<String, String> header = new HashMap<>();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                ImageView imageView = mVideoView.findViewById(R.id.thumb);//获取封面视图
                // The cover image is loaded only while the activity is not destroyed, because the
                // response can arrive after the screen has closed.
                if(!ActivityUtils.isDestroy(MainMCseDilsActivity1.this)){
                    GlideUtils.loadRoundIMG(mContext, imageView, bean.getAppHomePicUrl(), 0);//加载封面图片
                }
                tv_coursename.setText(bean.getClassName());
                // Texts are the total length followed by "hours" and the lesson count followed by
                // "lessons", both in Chinese.
                tv_1.setText(bean.getStrVideoTotalLength() + "小时");
                tv_2.setText(bean.getVideoTotalNumber() + "课时");

                //有效时长
                tv_3.setText(bean.getValidTime());
                //考试时间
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

                // Tabs are built only here, after the data is in, so the red-dot state from
                // hasQuestion is known when the answers tab is made.
                setCustomIcon(bean.getHasQuestion());

                initTab();

            }
        });
    }

    /**
     * POSTs the given userStatus. The success result is ignored, and a failure only shows the
     * error message as a toast.
     */
    private void addQuestion(String userStatus) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("userStatus", userStatus);
        NovateUtils.getInstance().Post(mContext, "api/userCenter/updateUserStatus", map, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object o) {
            }
        });
    }


    /**
     * Packs the launch extras read in findViews and opens this screen with request code 100
     * through ActivityUtils.jump.
     */
    public static void startActivity(Context mContext, String classId, MainFindOfficeLivePageList.currentClassifyIdBean currentClassifyIdBean, String currentLearningVideoId, String
            currentLearningVideoLength, String currentLearningVideoName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentClassifyId", currentClassifyIdBean);
        bundle.putString("currentLearningVideoId", currentLearningVideoId);
        bundle.putString("currentLearningVideoLength", currentLearningVideoLength);
        bundle.putString("currentLearningVideoName", currentLearningVideoName);
        bundle.putString("classId", classId);
        ActivityUtils.jump(mContext, MainMCseDilsActivity1.class, 100, bundle);
    }

    /**
     * Head-level data from setValus; getOneIndex searches it by three-level id.
     */
    List<KeChengClassVideoList.DataBean> dataBeans = new ArrayList<>();
    private ImageView back, download, share;
    private TextView handout;
    private KCCurmDetilsIteAdapter adapter_1, adapter_2, adapter_3;
    private RecyclerView recycler_type_1, recycler_type_2, recycler_type_3;
    private TextView tv_name, tv_1, tv_2, tv_3, tv_coursename, tv_sign_up;
    private LinearLayout lay_jindu;
    TabLayout tabLayout;
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private KCHeadClassScheduleAdapter headAdapter;
    private MainMyClassScheduleAdapter adapter;//我的课程章节列表
    /**
     * Flat, ordered list of every video from setValus. index points into it, and auto-advance
     * walks it in order.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans = new ArrayList<>();
    private KeChengClassInfo.DataBean bean;
    private TextView tev_jindu, examinationtime;
    /**
     * "1" means the next STATE_PLAYING should seek to Const.currentPosition. onResume sets it
     * after a pause, onActivityResult sets it for request code 196, and the seek resets it to "0".
     */
    String isBackActivity = "0";
    public boolean isForeground = true;
    private RTextView image_answer_questions;
    CollapsingToolbarLayout collapsing_topbar_layout;
    /**
     * After a pause, isForeground is false, so returning marks isBackActivity and the next play
     * restores the position saved in onPause. On the first resume, isForeground is still at its
     * initial true, so nothing is marked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myCourseDetailsActivity1 = new MainMCseDilsActivity1();
        if (!isForeground) {
            isBackActivity = "1";
            isForeground = true;
        }
        if (mVideoView != null) {

            mVideoView.resume();
        }

    }

    /**
     * Saves the player position (milliseconds) into the shared Const.currentPosition before
     * pausing, so onResume and the play handler can seek back to it. Nulling the static reference
     * keeps late URL responses from starting playback in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        myCourseDetailsActivity1 = null;
        isForeground = true;
        // The field ends up false here, and onResume reads that to detect a return from the
        // background.
        isForeground = false;
        if (mVideoView != null) {

            Const.currentPosition = mVideoView.getCurrentPosition();

            mVideoView.pause();
        }
    }

    /**
     * On exit the screen posts user status "1" and cancels the last video-URL request. It then
     * resets the shared position, unregisters from EventBus and releases the player. Last, it
     * posts UPDATE_STUDY_DATA with a null payload to any subscribers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myCourseDetailsActivity1 = null;
        addQuestion("1");
        // subscription only holds the most recent findVideoUrl or findVideoUrl1 request, so
        // earlier ones are not cancelled here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        Const.currentPosition = 0;
        isBackActivity = "0";
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销eventbus
        }

        if (mVideoView != null) {
            mVideoView.release();
        }
        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_STUDY_DATA, null));
    }

    /**
     * The player gets the back press first, for example to leave full screen. The activity handles
     * it only when the player does not consume it.
     */
    @Override
    public void onBackPressed() {
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Type "2" switches videos. First the old video's position is saved, but only once it has
     * played at least one full second, since /1000 > 0 requires at least 1000 ms. Then the shared
     * id and catalog are set, and getIndex moves index to the new item. The launch resume length
     * is cleared so the new video seeks to the server's learnLength. Example: stopping at 95400 ms
     * saves "95".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails curriculumDetails) {
        if (curriculumDetails.type.equals("2")) {
            if (!Validate.isEmpty(dictVideoInfoId) && mVideoView.getCurrentPosition() / 1000 > 0) {
                saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false);
            }
            dictVideoInfoId = curriculumDetails.dictVideoInfoId;
            videoCatalog=curriculumDetails.bean.getVideoCatalog();
        Log.d("tag","目录=================="+videoCatalog);
            videoLength = Long.toString(mVideoView.getCurrentPosition() / 1000);
            getIndex(dictVideoInfoId);
            currentLearningVideoLength = "";
            findVideoUrl(curriculumDetails.dictVideoInfoId,curriculumDetails.bean);
        }
    }

    /**
     * Linear search of listBeans for the given id. The first match sets index and videoCatalog.
     * With no match, both keep their previous values, so auto-advance continues from the old
     * position. id must not be null, since equals is called on it.
     */
    public void getIndex(String id) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (id.equals(listBeans.get(i).getDictVideoInfoId())) {
                videoCatalog=listBeans.get(i).getVideoCatalog();
                index = i;
                return;
            }
        }
    }


    String currentLearningVideoName = "";
    String videoLength;
    /**
     * Static, so it is shared the same way as dictVideoInfoId. Several places write it: the event
     * handler, getIndex, setValus and auto-advance.
     */
    static String videoCatalog;
    /**
     * Position in listBeans of the playing video. Completion reads the video at this index and
     * then moves it forward by one.
     */
    int index = 0;

    /**
     * 视频播放地址
     */
    private void findVideoUrl(String dictVideoInfoId, KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean ) {
          // Re-arms the single error retry for the new video and stores its id in the shared
          // static. It then POSTs findUserVideoUrl with that id and this screen's classId. The
          // success handler tears down the old playback, loads the new URL and installs a fresh
          // state listener.
          replay = true;
        MainMCseDilsActivity1.dictVideoInfoId = dictVideoInfoId;
        final HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dictVideoInfoId);
        map.put("classParentId", classId);
        // The request is stored in subscription so that onDestroy can cancel it if it is still
        // pending.
        subscription = NovateUtils.getInstance().Post(mContext, "api/class/findUserVideoUrl", map, true, new NovateUtils.setRequestReturn<KeChengVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(KeChengVideoUrl response) {
                // The previous stream is released before setUrl, so the player starts the new
                // video from a clean state.
                mVideoView.release();
                ImageView imageView = controller.findViewById(R.id.thumb);//获取封面视图
                // The thumb view is given the video URL itself through Glide, with a dark gray
                // placeholder until a frame is ready.
                Glide.with(mContext).load(response.getData().getVideoUrl()).placeholder(android.R.color.darker_gray).into(imageView);
                Map<String, String> header = new HashMap<>();
                // A referer header built from the user's host name is passed with the video URL.
                // The error retry sends the same header.
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(response.getData().getVideoUrl(), header);
                if (myCourseDetailsActivity1 != null) {
                    mVideoView.start();
                }
                // Each load installs its own listener. seeked belongs to that listener, so the
                // server-resume seek happens once per loaded video, not on every resume from
                // pause.
                mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    boolean seeked;
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == VideoView.STATE_PLAYING) {
                            // After a return from the background or from a request-196 screen, the
                            // saved millisecond position wins over every other seek. The flag is
                            // reset so this happens only once.
                            if ("1".equals(isBackActivity)) {
                                Log.d("tag", "-----***********************-------" + Const.currentPosition);
                                mVideoView.seekTo(Const.currentPosition);
                                isBackActivity = "0";
                                return;
                            }
                            try {
                                // learnLength and currentLearningVideoLength are seconds,
                                // multiplied by 1000 for seekTo. Example: "125" seeks to 125000
                                // ms. A null, empty or non-numeric value throws
                                // NumberFormatException, which is caught, and playback then starts
                                // from wherever it is.
                                if (isInit) {
                                    if (Validate.isEmpty(currentLearningVideoLength)) {
                                        mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                    } else {
                                        mVideoView.seekTo(Long.parseLong(currentLearningVideoLength) * 1000);

                                    }
                                    isInit = false;
                                } else if (!seeked) {
                                    mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                }
                                seeked = true;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                            RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                            saveUserLearnRate(dictVideoInfoId,listBeans.get(index).getVideoLength(), false);
                            String ThreeClassifyId=listBeans.get(index).getThreeClassifyId();
                            index++;
                            if (index < listBeans.size()) {

                                //开始滚动到指定位置；
                                myClassScheduleFragment.scrollToPos(index);
                                String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                videoCatalog = listBeans.get(index).getVideoCatalog();
                                String ThreeClassifyId2=listBeans.get(index).getThreeClassifyId();
                                //一级项目是否有视频改变
                                if(!ThreeClassifyId2.equals(ThreeClassifyId)){

                                    int position=getOneIndex(ThreeClassifyId2);


                                    headAdapter.setPosition(position);
                                    headAdapter.notifyDataSetChanged();
                                    KeChengClassVideoList.DataBean item =(KeChengClassVideoList.DataBean)headAdapter.getItem(position);
                                    MainMCseDilsActivity1.this.adapter.setNewData(getList(item.getFourClassifyVOList()));


                                }

                                // Marks the next video as current in the schedule adapter before
                                // its URL is requested.
                                MainMCseDilsActivity1.this.adapter.setDictVideoInfoId(dictVideoInfoId);

                                findVideoUrl(dictVideoInfoId,listBeans.get(index));
                            }

                        } else if (playState == VideoView.STATE_PAUSED) {
                            RLog.e("TAG", TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PAUSED");
                            saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false);
                        } else if (playState == VideoView.STATE_ERROR) {
                            // The position is read before the retry, because the release in the
                            // retry would discard it.
                            long errorPosition = mVideoView.getCurrentPosition() / 1000;
                            if (replay) {
                                mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                mVideoView.setUrl(response.getData().getVideoUrl(), header);
                                mVideoView.release();
                                mVideoView.start();
                                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                                replay = false;

                            }

                            RLog.e("TAG", TimeUtil.change(errorPosition) + "   STATE_ERROR");
                            saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false);
                        }
                    }
                });
                // Title and progress come from the bean passed in (the clicked or next item), not
                // from the URL response.
                tv_name.setText(bean.getVideoName());
                tev_jindu.setText(
                        bean.getLearnRate() + "%");
                // Status "1" loads the same watermark URL into both overlay views. Any other
                // status clears both, so the previous video's watermark does not carry over.
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    if(!ActivityUtils.isDestroy(MainMCseDilsActivity1.this)){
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
     * Boxed flag: true while the single engine-switch retry on error is still available. Each URL
     * load sets it back to true.
     */
    Boolean replay = true;
    /**
     * Linear search of dataBeans for the head item with this three-level id. It returns the first
     * match, or 0 when there is no match or the list is empty. Example: ids [A, B, C] with B
     * returns 1.
     */
    public int getOneIndex(String ThreeClassifyId) {
        for (int i = 0; i < dataBeans.size(); i++) {
            if(ThreeClassifyId.equals(dataBeans.get(i).getThreeClassifyId())){
                return i;
            }
        }
        return 0;
    }

    /**
     * 保存学习进度
     */
    private void saveUserLearnRate(String dictVideoInfoId, String learnLength, boolean isFinish) {
        // POSTs progress as a whole-second string with type "0" and this screen's classId. When
        // isFinish is set, the screen closes with a slide-out animation only after a successful
        // save; an error only shows a toast and the screen stays. With an empty id nothing is sent
        // and the screen finishes at once, whatever isFinish is.
        final HashMap<String, Object> map = new HashMap<>();
        if (!Validate.isEmpty(dictVideoInfoId)) {
            map.put("dictVideoInfoId", dictVideoInfoId);
            map.put("classParentId", classId);
            map.put("learnLength", learnLength);
            map.put("type", "0");
            NovateUtils.getInstance().Post(mContext, "api/userCenter/saveUserLearnRate", map, true, new NovateUtils.setRequestReturn<Object>() {
                @Override
                public void onError(com.tamic.novate.Throwable e) {
                    ToastUtils.Toast(mContext, e.getMessage());
                }

                @Override
                public void onSuccee(Object userCenterInfo) {
                    // isFinish is a parameter captured by the anonymous callback, so each request
                    // keeps the value it was called with.
                    if (isFinish) {
                        MainMCseDilsActivity1.this.finish();
                        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
                    }
                }
            });
        } else {
            this.finish();
        }

    }

    /**
     * The back key is always consumed here. The player may use it first; otherwise a position of 0
     * finishes immediately. Any other position saves progress for the current video, or for the
     * launch video when none was chosen, and finishes once the save succeeds. Example: at 61500 ms
     * it saves "61".
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoView.onBackPressed()) {
                return true;
            }
            //保存课程进度
            if (mVideoView.getCurrentPosition() == 0) {
                this.finish();
            } else {
                if (Validate.isEmpty(dictVideoInfoId)) {
                    if (Validate.isEmpty(currentLearningVideoId)) {
                        this.finish();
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


    /**
     * The base class shows no title bar, because this layout draws its own back, download and
     * share icons.
     */
    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    /**
     * Layout inflated by the base class before findViews binds its views.
     */
    @Override
    protected int setLayoutRes() {
        return R.layout.activity_my_course;
    }

    /**
     * Taps on the same view id in quick succession are dropped. img_back follows the same
     * save-then-finish path as the back key, without the zero-position shortcut.
     */
    @Override
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                //保存课程进度
                if (Validate.isEmpty(dictVideoInfoId)) {
                    if (Validate.isEmpty(currentLearningVideoId)) {
                        this.finish();
                    } else {
                        saveUserLearnRate(currentLearningVideoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true);
                    }
                } else {
                    saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), true);
                }

                break;
            case R.id.img_download:
                // Download and handout both require WRITE_EXTERNAL_STORAGE. Their request codes,
                // 1480 and 1380, tell them apart in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1480);

                } else {
                    toDownloadDirectoryActivity();
                }


                break;
            case R.id.img_handout:
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1380);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    // The handout screen opens with request code 196, so onActivityResult will
                    // mark the saved position for restoring on return.
                    ActivityUtils.jump(this, KeChengHtActivity.class, 196, bundle);
                }

                break;
        }

    }

    /**
     * An empty result array (an interrupted request) is ignored. On grant, the action that asked
     * for permission continues. On denial, a "please grant permission" toast is shown and the
     * app's system settings page opens for this package.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 1480:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toDownloadDirectoryActivity();
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
                    startActivity(localIntent);
                }
                break;
            case 1380:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    ActivityUtils.jump(this, KeChengHtActivity.class, 196, bundle);
                } else {
                    Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
                    startActivity(localIntent);
                }
                break;
        }
    }

    /**
     * Both the handout and download screens use request code 196. On their return, whatever the
     * result code, the next play seeks to the position saved in onPause.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 196) {
            isBackActivity = "1";
        }
    }


    /**
     * Opens the download screen with the course title as shown, the class id, type "3" and the
     * serialized class info. bean is null until findClassInfo has succeeded.
     */
    public void toDownloadDirectoryActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("title", tv_coursename.getText().toString().trim());
        bundle.putString("classid", classId);
        bundle.putString("type", "3");
        bundle.putSerializable("classinfo", bean);
        ActivityUtils.jump(this, DowfhvctoryActivity.class, 196, bundle);
    }

    /**
     * Takes the flat video list, the head data and the fragment's adapters, replacing the ones
     * this activity built itself. It then picks the starting video. When a three-level id came
     * with the launch and the launch video is in the list, that video is used; otherwise the first
     * in the list. An empty list starts nothing.
     */
    @Override
    public void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans, List<KeChengClassVideoList.DataBean> dataBeans, MainMyClassScheduleAdapter adapter, KCHeadClassScheduleAdapter headAdapter) {

        this.listBeans = listBeans;
        this.dataBeans = dataBeans;
        this.adapter = adapter;
        this.headAdapter = headAdapter;
        /**
         * 点击每项目进的
         */

            if(!Validate.isEmptyOrStrEmpty(currentClassifyId)){
                if(!Validate.isEmpty(currentClassifyId.getThreeClassifyId())){

                    // getIndex sets index to the resumed video, so auto-advance continues from
                    // there instead of from the start of the list.
                    dictVideoInfoId = currentLearningVideoId;
                    getIndex(dictVideoInfoId);
                    boolean isexist=false;
                    for (int i = 0; i < listBeans.size(); i++) {
                        if(listBeans.get(i).getDictVideoInfoId().equals(currentLearningVideoId)){
                            isexist=true;
                            findVideoUrl1(currentLearningVideoId);
                            videoCatalog=listBeans.get(i).getVideoCatalog();
                            tv_name.setText(listBeans.get(i).getVideoName());
                            tev_jindu.setText(listBeans.get(i).getLearnRate() + "%");
                            break;
                        }
                    }

                    // When the launch video is not in the list, the first video is used instead.
                    // Its launch resume length still applies on the first play, because isInit is
                    // set in findVideoUrl1.
                    if(!isexist){
                        if(listBeans.size()>0){
                            dictVideoInfoId = listBeans.get(0).getDictVideoInfoId();
                            getIndex(dictVideoInfoId);
                            findVideoUrl1(dictVideoInfoId);
                            videoCatalog=listBeans.get(0).getVideoCatalog();
                            tv_name.setText(listBeans.get(0).getVideoName());
                            tev_jindu.setText(listBeans.get(0).getLearnRate() + "%");

                        }
                    }


                }else{
                    if(listBeans.size()>0){
                        dictVideoInfoId = listBeans.get(0).getDictVideoInfoId();
                        getIndex(dictVideoInfoId);
                        findVideoUrl1(dictVideoInfoId);
                        videoCatalog=listBeans.get(0).getVideoCatalog();
                        tv_name.setText(listBeans.get(0).getVideoName());
                        tev_jindu.setText(listBeans.get(0).getLearnRate() + "%");
                    }
                }
            }else{
                if(listBeans.size()>0){
                    dictVideoInfoId = listBeans.get(0).getDictVideoInfoId();
                    getIndex(dictVideoInfoId);
                    findVideoUrl1(dictVideoInfoId);
                    videoCatalog=listBeans.get(0).getVideoCatalog();
                    tv_name.setText(listBeans.get(0).getVideoName());
                    tev_jindu.setText(listBeans.get(0).getLearnRate() + "%");
                }
            }

    }

    /**
     * Loads the starting video chosen by setValus. Unlike findVideoUrl, it does not release the
     * player, load a thumbnail or set the title here. It sets isInit so the first play seeks to
     * the launch resume point, marks the item, expands the whole tree and the app bar. It reads
     * bean's class id, so findClassInfo must have succeeded. An empty id returns right after
     * re-arming replay.
     */
    private void findVideoUrl1(final String dictVideoInfoId) {
        replay = true;
        if (Validate.isEmpty(dictVideoInfoId)) {
            return;
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dictVideoInfoId);
        map.put("classParentId", bean.getClassId());
        subscription = NovateUtils.getInstance().Post(mContext, "api/class/findUserVideoUrl", map, true, new NovateUtils.setRequestReturn<KeChengVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(KeChengVideoUrl response) {

                Map<String, String> header = new HashMap<>();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(response.getData().getVideoUrl(), header);
                if (myCourseDetailsActivity1 != null) {
                    mVideoView.start();
                }
                // This flag is what makes the listener below take the launch-length branch on its
                // first STATE_PLAYING.
                MainMCseDilsActivity1.this.isInit = true;

                MainMCseDilsActivity1.this.adapter.setDictVideoInfoId(dictVideoInfoId);
                MainMCseDilsActivity1.this.adapter.notifyDataSetChanged();
                appBarLayout.setExpanded(true);
                MainMCseDilsActivity1.this.adapter.expandAll();


                // Same state handling as findVideoUrl's listener. On completion it hands off to
                // findVideoUrl, whose own listener replaces this one.
                mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    boolean seeked;
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == VideoView.STATE_PLAYING) {
                            if ("1".equals(isBackActivity)) {
                                mVideoView.seekTo(Const.currentPosition);
                                isBackActivity = "0";
                                return;
                            }
                            try {
                                if (isInit) {
                                    if (Validate.isEmpty(currentLearningVideoLength)) {
                                        mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                    } else {
                                        mVideoView.seekTo(Long.parseLong(currentLearningVideoLength) * 1000);

                                    }
                                    isInit = false;
                                } else if (!seeked) {
                                    mVideoView.seekTo(Long.parseLong(response.getData().getLearnLength()) * 1000);
                                }
                                seeked = true;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                            RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                            saveUserLearnRate(dictVideoInfoId,listBeans.get(index).getVideoLength(), false);
                            String ThreeClassifyId=listBeans.get(index).getThreeClassifyId();
                            index++;
                            if (index < listBeans.size()) {
                                //开始滚动到指定位置；

                                myClassScheduleFragment.scrollToPos(index);
                                // This local shadows the method parameter, so the next video's id,
                                // not the finished one's, goes to the adapter and to findVideoUrl.
                                String dictVideoInfoId = listBeans.get(index).getDictVideoInfoId();
                                videoCatalog = listBeans.get(index).getVideoCatalog();
                                String ThreeClassifyId2=listBeans.get(index).getThreeClassifyId();
                                //一级项目是否有视频改变
                                if(!ThreeClassifyId2.equals(ThreeClassifyId)){

                                    int position=getOneIndex(ThreeClassifyId2);


                                    headAdapter.setPosition(position);
                                    headAdapter.notifyDataSetChanged();
                                    KeChengClassVideoList.DataBean item =(KeChengClassVideoList.DataBean)headAdapter.getItem(position);
                                    MainMCseDilsActivity1.this.adapter.setNewData(getList(item.getFourClassifyVOList()));


                                }
                                MainMCseDilsActivity1.this.adapter.setDictVideoInfoId(dictVideoInfoId);

                                findVideoUrl(dictVideoInfoId,listBeans.get(index));
                            }

                        } else if (playState == VideoView.STATE_PAUSED) {
                            // A pause saves the whole seconds played so far, for example "42" at
                            // 42900 ms.
                            saveUserLearnRate(dictVideoInfoId, Long.toString(mVideoView.getCurrentPosition() / 1000), false);
                        } else if (playState == VideoView.STATE_ERROR) {
                            // Captured before the retry releases the player, so the saved position
                            // is the point where the error happened.
                            long errorPosition = mVideoView.getCurrentPosition() / 1000;
                            if (replay) {
                                mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                                mVideoView.setUrl(response.getData().getVideoUrl(), header);
                                mVideoView.release();
                                mVideoView.start();
                                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                                replay = false;

                            }

                            saveUserLearnRate(dictVideoInfoId, Long.toString(errorPosition), false);
                        }
                    }
                });

                // A status of "1" loads the watermark image into both overlay views, and only
                // while the activity is still alive.
                if (response.getData().getVideoWatermarkStatus().equals("1")) {
                    if(!ActivityUtils.isDestroy(MainMCseDilsActivity1.this)){
                        GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, response.getData().getVideoWatermarkUrl(), 0);
                        GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, response.getData().getVideoWatermarkUrl(), 0);
                    }


                }
            }
        });
    }

}
