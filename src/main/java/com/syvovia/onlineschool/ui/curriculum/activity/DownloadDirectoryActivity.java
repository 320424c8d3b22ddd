/*
 * Lets the user pick catalog videos of one class and queue them for offline download. The "type"
 * extra chooses the pages: a live catalog fragment, a recorded catalog fragment, or both behind
 * two tabs. tabPos records which of these the select-all and download buttons act on. The
 * fragments report their item lists through setValus or setLiveValus and post their catalog bean
 * over EventBus; from these the activity rebuilds videoIdList, the byte total videoSize and the
 * button labels. A download click checks for another class's queued rows, the network and free
 * space, then records the course, marks the chosen rows and starts the download manager.
 */
package com.syvovia.onlineschool.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.ui.adapter.FindAdapter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.InsufficientmemoryDialog;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.download.limit.DownloadLimitManager;
import com.syvovia.onlineschool.download.videoIdListBean;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.gen.OfflineCourseBeanDao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.adapter.ClassScheduleDownAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogDownAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogHeadAdapter;
import com.syvovia.onlineschool.ui.curriculum.fragment.ClassScheduleDownFragment;
import com.syvovia.onlineschool.ui.curriculum.fragment.LiveCatalogDownFragment;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassInfo;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.ui.my.model.OfflineCourseBean;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.FileUtils;
import com.syvovia.onlineschool.utils.GreenDaoManager;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both fragment callback interfaces so either catalog page can push its current
 * selection back here; the activity passes itself to each fragment's getInstance as that callback.
 */
public class DownloadDirectoryActivity extends BaseActivity1 implements ClassScheduleDownFragment.CallBackInterface, LiveCatalogDownFragment.CallBackLiveInterface {



    @BindView(R.id.iv_back)
    ImageView ivLeftIcon;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_filesize)
    TextView tvFilesize;
    @BindView(R.id.fra_down)
    FrameLayout fraDown;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_downnum)
    TextView tvDownnum;
    private List<Fragment> fragmentList = new ArrayList<>();
    ClassScheduleDownFragment classScheduleDownFragment;
    private List<String> titleList = new ArrayList<>();
    /**
     * -1 means only the live page exists and -2 only the recorded page; 0 or 1 is the selected tab
     * in the two-tab layout (0 live, 1 recorded). onViewClicked treats -2 and 1 as recorded and
     * every other value as live.
     */
    public int tabPos = 0;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.tev_downnum)
    TextView tevDownnum;
    /**
     * Copied from the launching intent in onCreate. Type "1" is live only, "2" is both catalogs
     * and any other value is recorded only; the download path also parses type as an int for the
     * stored course.
     */
    String title, classid, type;
    /**
     * Supplies the class id, name and cover URL for the offline course record and the cover image
     * file, and is passed on unchanged when the downloading screen is opened.
     */
    private FindClassInfo.DataBean classInfo;
    LiveCatalogDownFragment liveCatalogFragment;
    /**
     * Catalog beans delivered by onEvent: dataBean belongs to the recorded page and liveDataBean
     * to the live page. Select-all writes their IsAllselect flag, "1" for all selected and "0"
     * otherwise.
     */
    FindClassVideoList.DataBean dataBean;
    LiveCatalogBean liveDataBean;


    /**
     * Last item lists reported by each fragment; their sizes are compared with the counted
     * selection to decide whether everything is selected.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> LiveListBeans = new ArrayList<>();

    /**
     * Sum of the counted videos' getVideoSize values, treated as bytes when converted to megabytes
     * for the free-space check.
     */
    Long videoSize = 0L;

    /**
     * Dictionary video ids counted by the latest setValus or setLiveValus call; the download path
     * marks these rows and starts the first one. The list is replaced with a new one, not cleared,
     * whenever the selection is rebuilt.
     */
    List<String> videoIdList = new ArrayList<>();

    List<TextView> TextviewList = new ArrayList<>();


    /**
     * Catalog DAO set in init; several methods also fetch the same DAO from the session into
     * locals of the same name.
     */
    public CatalogListBean2Dao mModelDao2;
    /**
     * ThreeClassifyId of the last counted recorded item in setValus.
     */
    String threeClassifyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_downloaddirectory);
        ButterKnife.bind(this);
        // The result is set up front so the caller sees RESULT_OK however this screen closes.
        setResult(RESULT_OK);
        // Extras expected from the caller are title, classid, type and the serializable classinfo;
        // the downloading screen is later opened with the same keys.
        title = getIntent().getStringExtra("title");
        classid = getIntent().getStringExtra("classid");
        type = getIntent().getStringExtra("type");
        classInfo = (FindClassInfo.DataBean) getIntent().getSerializableExtra("classinfo");
        // init needs the extras read above and the ButterKnife-bound views; getFileSize then fills
        // the storage line.
        init();
        getFileSize();

    }

    /**
     * Returning false opts out of the base activity's title view; this layout supplies its own
     * back button and title text.
     */
    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    /**
     * Builds the page set for the current type and binds it to the ViewPager; it runs again from
     * onActivityResult when the downloading screen returns.
     */
    public void init() {
        // The isRegistered check keeps a repeated init call from registering this subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        FileUtils.getFileAbsolutePath("/vedio");
        tvTitles.setText(title);
        // Type "1": live catalog only, with no tab titles; tabPos -1 sends select-all to the live
        // branch.
        if ("1".equals(type)) {
            tabPos = -1;
            liveCatalogFragment = LiveCatalogDownFragment.getInstance(classid, title, this);
            fragmentList.add(liveCatalogFragment);
        } else if ("2".equals(type)) {
            titleList.clear();
            fragmentList.clear();
            tabLayout.removeAllTabs();
            viewPager.removeAllViews();
            // 直播目录 is the live catalog tab and 录播目录 the recorded one; titleList and fragmentList
            // are handed to FindAdapter in the same order.
            titleList.add("直播目录");
            titleList.add("录播目录");
            classScheduleDownFragment = ClassScheduleDownFragment.getInstance(classid, title, this);
            tabLayout.setVisibility(View.VISIBLE);
            liveCatalogFragment = LiveCatalogDownFragment.getInstance(classid, title, this);
            fragmentList.add(liveCatalogFragment);
            fragmentList.add(classScheduleDownFragment);
            //--將tab加進tabLayout
            tabLayout.setupWithViewPager(viewPager);
            // Switching tabs starts a clean selection: the entered page's bean and fragment are
            // set to not all selected, the byte total is zeroed, and both buttons return to 下载 and
            // 全选 with the grey colour.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tabPos = tab.getPosition();
                    if (tabPos == 0) {
                        // Acts only once onEvent has delivered the live bean; before that there is
                        // no flag to reset.
                        if (!Validate.isEmptyOrStrEmpty(liveDataBean)) {
                            liveDataBean.setIsAllselect("0");
                            if (liveCatalogFragment != null) {
                                liveCatalogFragment.setAllSelect("0", false);
                            }
                        }

                    } else if (tabPos == 1) {
                        if (!Validate.isEmptyOrStrEmpty(dataBean)) {
                            dataBean.setIsAllselect("0");
                            if (classScheduleDownFragment != null) {
                                classScheduleDownFragment.setAllSelect("0", false);
                            }
                        }
                    }
                    videoSize = 0L;
                    tvDownnum.setText("下载");
                    tvSelect.setText("全选");
                    tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            // Any other type: recorded catalog only, tabPos -2.
            tabPos = -2;
            classScheduleDownFragment = ClassScheduleDownFragment.getInstance(classid, title, this);
            fragmentList.add(classScheduleDownFragment);
        }
        // In the single-page types titleList stays empty and FindAdapter receives one fragment.
        FindAdapter fragmentadapter = new FindAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(fragmentadapter);
        // Keeping every page alive offscreen stops the ViewPager from destroying the other catalog
        // fragment, and its selection, on tab switches.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge with the count of this user's catalog rows whose DownState is "3",
        // "4" or "5", combined from three queries. Empty text leaves no number when there are
        // none. Running on resume keeps the badge current after returning from another screen.
        List<CatalogListBean2> beAll = new ArrayList<>();
        CatalogListBean2Dao mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        List<CatalogListBean2> beAll1 = mModelDao2.queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                        , CatalogListBean2Dao.Properties.DownState.eq("3")).list();
        List<CatalogListBean2> beAll2 = mModelDao2.queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                        , CatalogListBean2Dao.Properties.DownState.eq("4")).list();
        List<CatalogListBean2> beAll3 = mModelDao2.queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                        , CatalogListBean2Dao.Properties.DownState.eq("5")).list();
        beAll.addAll(beAll1);
        beAll.addAll(beAll2);
        beAll.addAll(beAll3);
        if (Validate.isNotEmpty(beAll)) {
            tevDownnum.setText(String.valueOf(beAll.size()));
        } else {
            tevDownnum.setText("");
        }
    }

    /**
     * Shows used space as the total size of the app's internal files directory next to
     * FileUtils.getAvailMemory. If measuring throws, the used part is left as an empty string and
     * the line is still shown.
     */
    public void getFileSize() {
        String fil = "";
        try {
            File file = mContext.getFilesDir();
            long sizes = FileUtils.getFileSize(file);
            fil = FileUtils.FormetFileSize(sizes);
        } catch (Exception e) {

        }
        tvFilesize.setText("已使用" + fil + "/可使用空间" + FileUtils.getAvailMemory(this));
    }

    /**
     * One handler for back, download, the downloading-screen entry and select-all, told apart by
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_downnum, R.id.fra_down, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_downnum:
                //下载
                List<CatalogListBean2> bes = new ArrayList<>();
                // Blocks queueing while this user has rows of another class in state "3", "4" or
                // "5". Only the first row's class id is compared: for example, a first row of
                // class "A" while this screen shows class "B" shows the toast and returns.
                CatalogListBean2Dao mModelDao3 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                List<CatalogListBean2> beAll1 = mModelDao3.queryBuilder()
                        .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                , CatalogListBean2Dao.Properties.DownState.eq("3")).list();
                List<CatalogListBean2> beAll2 = mModelDao3.queryBuilder()
                        .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                , CatalogListBean2Dao.Properties.DownState.eq("4")).list();
                List<CatalogListBean2> beAll3 = mModelDao3.queryBuilder()
                        .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                , CatalogListBean2Dao.Properties.DownState.eq("5")).list();
                bes.addAll(beAll1);
                bes.addAll(beAll2);
                bes.addAll(beAll3);
                if (bes.size() > 0) {
                    if (!classid.equals(bes.get(0).getClassId())) {
                        ToastUtils.Toast(mContext, "有其他课程的视频正在下载，下载完成后再下载本课程视频");
                        return;
                    }
                }

                // 下载 alone is two characters, while a counted label such as 下载（3) is five, so this
                // test means at least one video is counted.
                if (tvDownnum.getText().toString().trim().length() > 2) {
                    // On Wi-Fi the queueing runs at once; otherwise showExitDialog asks first.
                    if (NetworkUtil.isWifi(this)) {
                        // videoSize is turned into megabytes with two decimals, e.g. 52428800
                        // bytes gives "50.00MB". When FileUtils.getMB returns false for that text
                        // and the available-space text, the storage dialog is shown and nothing is
                        // queued.
                        if (!FileUtils.getMB(new DecimalFormat("0.00").format((float) videoSize / 1024 / 1024) + "MB", FileUtils.getAvailMemory(this))) {
                            InsufficientmemoryDialog dialog = new InsufficientmemoryDialog(mContext, "", "");
                            dialog.showDialog();
                            return;
                        }
                        // The course cover is fetched as <classId>.jpg only when the cached file
                        // under the lesson folder does not exist yet.
                        HashMap map = new HashMap<>();
                        String pathCache = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + FileUtils.filePath + "/lesson/" + classInfo.getClassId() + ".jpg";
                        if (!FileUtils.fileIsExists(pathCache))
                            NovateUtils.getInstance().down(mContext, classInfo.getAppHomePicUrl(), map, false,
                                    classInfo.getClassId() + ".jpg", null);

                        // The offline course record carries the class id, name, cover URL and user
                        // mobile. type must be a numeric string here, because Integer.parseInt
                        // throws NumberFormatException otherwise.
                        OfflineCourseBean mModel = new OfflineCourseBean();
                        mModel.setAppHomePicUrl(classInfo.getAppHomePicUrl());
                        mModel.setClassName(classInfo.getClassName());
                        mModel.setClassParentId(classInfo.getClassId());
                        mModel.setClassParentType(Integer.parseInt(type));
                        mModel.setEndTime("");
                        mModel.setLiveValidTime("");
                        mModel.setFilesNum(0);
                        mModel.setMobile(UserConfig.getUser().getMobile());
                        GreenDaoManager manager = new GreenDaoManager(DownloadDirectoryActivity.this);
                        // mModelDao must be assigned before queryFruits, which reads it. The
                        // insert runs only when no course row with this class id exists, so
                        // repeated downloads of one class keep a single record.
                        mModelDao = manager.mOfficeModelDao;
                        if (Validate.isEmptyOrStrEmpty(queryFruits(classInfo.getClassId())))
                            mModelDao.insert(mModel);
                        videoIdListBean vd = new videoIdListBean();
                        vd.setVideoIdList(videoIdList);
                        vd.setClassId(classid);
                        // Each selected video that already has a row for this user and class is
                        // moved to DownState "5"; ids with no row are left untouched here.
                        for (int i = 0; i < videoIdList.size(); i++) {
                            CatalogListBean2 catalogListBean2 = mModelDao2.queryBuilder()
                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                            , CatalogListBean2Dao.Properties.ClassId.eq(classid)
                                            , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(videoIdList.get(i))).unique();
                            if (!Validate.isEmptyOrStrEmpty(catalogListBean2)) {
                                catalogListBean2.setDownState("5");
                                mModelDao2.update(catalogListBean2);
                            }
                        }

                        CatalogListBean2Dao mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        List<CatalogListBean2> beAll4 = mModelDao2.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                        , CatalogListBean2Dao.Properties.DownState.eq("3")).list();
                        // The manager is started with the first selected id only when no row of
                        // this user is in state "3". videoIdList must hold at least one id, since
                        // get(0) throws on an empty list.
                        if (beAll4.size() == 0)
                            DownloadLimitManager.getInstance().download(getApplicationContext(), videoIdList.get(0), classid);
                        // Recounts this user's rows in states "3", "4" and "5" that also have
                        // IsSelect "0" and shows that number on the badge; an empty result leaves
                        // the badge as it was.
                        List<CatalogListBean2> beAll5 = new ArrayList<>();
                        beAll1 = mModelDao2.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                        , CatalogListBean2Dao.Properties.DownState.eq("3")
                                        , CatalogListBean2Dao.Properties.IsSelect.eq("0")).list();
                        beAll2 = mModelDao2.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                        , CatalogListBean2Dao.Properties.DownState.eq("4")
                                        , CatalogListBean2Dao.Properties.IsSelect.eq("0")).list();
                        beAll3 = mModelDao2.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                        , CatalogListBean2Dao.Properties.DownState.eq("5")
                                        , CatalogListBean2Dao.Properties.IsSelect.eq("0")).list();
                        beAll5.addAll(beAll1);
                        beAll5.addAll(beAll2);
                        beAll5.addAll(beAll3);
                        if (Validate.isNotEmpty(beAll5)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tevDownnum.setText(String.valueOf(beAll5.size()));
                                }
                            });
                        }
                        // Opens the downloading screen with the same extras under request code
                        // 1035 and closes this one.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("classid", classid);
                        bundle.putString("type", type);
                        bundle.putSerializable("classinfo", classInfo);
                        bundle.putString("sate", "1");
                        ActivityUtils.jump(mContext, DownLoadingActivity.class, 1035, bundle);
                        finish();
                    } else {
                        showExitDialog();
                    }
                }
                break;
            // Opens the downloading screen without queueing anything, with the same extras and
            // request code as after a download.
            case R.id.fra_down:
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("classid", classid);
                bundle.putString("type", type);
                bundle.putSerializable("classinfo", classInfo);
                bundle.putString("sate", "1");
                ActivityUtils.jump(mContext, DownLoadingActivity.class, 1035, bundle);
                finish();
                break;
            case R.id.tv_select:
                // tabPos -2 (recorded only) and 1 (recorded tab) use the recorded bean and
                // fragment; -1 and 0 fall to the live branch.
                if (tabPos == -2 || tabPos == 1) {
                    if (!Validate.isEmptyOrStrEmpty(dataBean)) {
                        // The label text itself is the toggle state: 全选 means select everything,
                        // and any other text means clear.
                        if ("全选".equals(tvSelect.getText().toString())) {
                            dataBean.setIsAllselect("1");
                            tvSelect.setText("取消全选");
                            classScheduleDownFragment.setAllSelect("1", true);
                            // The button count comes from the database, not from the fragment
                            // list. It counts rows of this user and class with catalog type "2",
                            // the bean's ThreeClassifyId and DownState 1. With 4 such rows the
                            // label reads 下载（4) in the dark colour; with none it stays 下载 in grey.
                            int size = mModelDao2.queryBuilder()
                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                            CatalogListBean2Dao.Properties.ClassId.eq(classid),
                                            CatalogListBean2Dao.Properties.CatalogType.eq("2"),
                                            CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBean.getThreeClassifyId()),
                                            CatalogListBean2Dao.Properties.DownState.eq(1)
                                    )
                                    .list().size();
                            if (size == 0) {
                                tvDownnum.setText("下载");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            } else {
                                tvDownnum.setText("下载（" + size + ")");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                        } else {
                            // Clearing tells the fragment to deselect, greys the button and
                            // replaces videoIdList with an empty list.
                            tvDownnum.setText("下载");
                            dataBean.setIsAllselect("0");
                            tvSelect.setText("全选");
                            classScheduleDownFragment.setAllSelect("0", true);
                            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            videoIdList = new ArrayList<>();
                        }
                    }

                } else {
                    // Same toggle for the live catalog, counting rows with catalog type "1" and
                    // the live bean's ThreeClassifyId.
                    if (!Validate.isEmptyOrStrEmpty(liveDataBean)) {
                        if ("全选".equals(tvSelect.getText().toString())) {
                            liveDataBean.setIsAllselect("1");
                            tvSelect.setText("取消全选");
                            liveCatalogFragment.setAllSelect("1", true);
                            int size = mModelDao2.queryBuilder()
                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                            CatalogListBean2Dao.Properties.ClassId.eq(classid),
                                            CatalogListBean2Dao.Properties.CatalogType.eq("1"),
                                            CatalogListBean2Dao.Properties.ThreeClassifyId.eq(liveDataBean.getThreeClassifyId()),
                                            CatalogListBean2Dao.Properties.DownState.eq(1)
                                    )
                                    .list().size();
                            if (size == 0) {
                                tvDownnum.setText("下载");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            } else {
                                tvDownnum.setText("下载（" + size + ")");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                        } else {
                            tvDownnum.setText("下载");
                            liveDataBean.setIsAllselect("0");
                            tvSelect.setText("全选");
                            liveCatalogFragment.setAllSelect("0", true);
                            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            videoIdList = new ArrayList<>();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1035 belongs to the downloading screen; on return the pages and the storage
        // line are rebuilt.
        if (requestCode == 1035) {
            init();
            getFileSize();
        }
    }

    /**
     * Course DAO, assigned from GreenDaoManager in each download path just before queryFruits uses
     * it.
     */
    public OfflineCourseBeanDao mModelDao;

    /**
     * greenDAO's unique() returns null when no course has this parent class id and throws when
     * more than one does.
     */
    public OfflineCourseBean queryFruits(String classId) {
        return mModelDao.queryBuilder().where(OfflineCourseBeanDao.Properties.ClassParentId.eq(classId)).unique();
    }

    /**
     * Asks before downloading off Wi-Fi. The prompt says the network is not Wi-Fi and asks whether
     * to use mobile data.
     */
    private void showExitDialog() {
        PromptDialog dialog = new PromptDialog(mContext, "当前为非WiFi网络，是否使用流量下载", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int poi) {
                // On poi 1 the same queueing steps as the Wi-Fi branch run, but this path neither
                // opens the downloading screen nor finishes the activity.
                if (poi == 1) {
                    // Same megabyte conversion and storage check as the Wi-Fi path; a failed check
                    // stops before anything is stored.
                    if (!FileUtils.getMB(new DecimalFormat("0.00").format((float) videoSize / 1024 / 1024) + "MB", FileUtils.getAvailMemory(DownloadDirectoryActivity.this))) {
                        InsufficientmemoryDialog dialog = new InsufficientmemoryDialog(mContext, "", "");
                        dialog.showDialog();
                        return;
                    }
                    HashMap map = new HashMap<>();
                    String pathCache = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + FileUtils.filePath + "/lesson/" + classInfo.getClassId() + ".jpg";
                    if (!FileUtils.fileIsExists(pathCache))
                        NovateUtils.getInstance().down(mContext, classInfo.getAppHomePicUrl(), map, false,
                                classInfo.getClassId() + ".jpg", null);

                    OfflineCourseBean mModel = new OfflineCourseBean();
                    mModel.setAppHomePicUrl(classInfo.getAppHomePicUrl());
                    mModel.setClassName(classInfo.getClassName());
                    mModel.setClassParentId(classInfo.getClassId());
                    mModel.setClassParentType(Integer.parseInt(type));
                    mModel.setEndTime("");
                    mModel.setLiveValidTime("");
                    mModel.setFilesNum(0);
                    mModel.setMobile(UserConfig.getUser().getMobile());
                    GreenDaoManager manager = new GreenDaoManager(mContext);
                    mModelDao = manager.mOfficeModelDao;
                    if (Validate.isEmptyOrStrEmpty(queryFruits(classInfo.getClassId())))
                        mModelDao.insert(mModel);
                    videoIdListBean vd = new videoIdListBean();
                    vd.setVideoIdList(videoIdList);
                    vd.setClassId(classid);
                    for (int i = 0; i < videoIdList.size(); i++) {
                        CatalogListBean2 catalogListBean2 = mModelDao2.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                        , CatalogListBean2Dao.Properties.ClassId.eq(classid)
                                        , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(videoIdList.get(i))).unique();
                        if (!Validate.isEmptyOrStrEmpty(catalogListBean2)) {
                            catalogListBean2.setDownState("5");
                            mModelDao2.update(catalogListBean2);
                        }
                    }

                    CatalogListBean2Dao mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    List<CatalogListBean2> beAll4 = mModelDao2.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                    , CatalogListBean2Dao.Properties.DownState.eq("3")).list();
                    // Starts the manager with the first selected id only when no row of this user
                    // is in state "3"; this relies on videoIdList being non-empty.
                    if (beAll4.size() == 0)
                        DownloadLimitManager.getInstance().download(getApplicationContext(), videoIdList.get(0), classid);
                    List<CatalogListBean2> beAll5 = new ArrayList<>();
                    List<CatalogListBean2> beAll1 = mModelDao2.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                    , CatalogListBean2Dao.Properties.DownState.eq("3")
                                    , CatalogListBean2Dao.Properties.IsSelect.eq("0")).list();
                    List<CatalogListBean2> beAll2 = mModelDao2.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                    , CatalogListBean2Dao.Properties.DownState.eq("4")
                                    , CatalogListBean2Dao.Properties.IsSelect.eq("0")).list();
                    List<CatalogListBean2> beAll3 = mModelDao2.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                                    , CatalogListBean2Dao.Properties.DownState.eq("5")
                                    , CatalogListBean2Dao.Properties.IsSelect.eq("0")).list();
                    beAll5.addAll(beAll1);
                    beAll5.addAll(beAll2);
                    beAll5.addAll(beAll3);
                    if (Validate.isNotEmpty(beAll5)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tevDownnum.setText(String.valueOf(beAll5.size()));
                            }
                        });
                    }
                }
            }
        });
        // The title reads 下载提醒 (download reminder) and the confirm button reads 下载.
        dialog.setTitleText("下载提醒");
        dialog.setTextSureBtn("下载");
        dialog.showDialog();
    }


    /**
     * Called by the recorded fragment with its items; rebuilds videoIdList and videoSize from
     * scratch. An item with a stored row counts only when it is selected and that row's DownState
     * is "1"; an item with no row counts whenever it is selected. Example: A is selected with no
     * row and size "1000"; B is selected with row state "1" and size "2000"; C is selected with
     * row state "5". That gives num 2, videoSize 3000 and label 下载（2), and since 2 is not 3 the
     * select label becomes 全选.
     */
    @Override
    public void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> calssVideoInfoVOList
            , List<FindClassVideoList.DataBean> dataBeanList, ClassScheduleDownAdapter mYearListAdapter, HeadClassScheduleAdapter mTitleAdapter) {
        classVideoInfoVOListBeans = calssVideoInfoVOList;
        videoIdList = new ArrayList<>();
        videoSize = 0L;
        int num = 0;
        for (int i = 0; i < calssVideoInfoVOList.size(); i++) {
            CatalogListBean2 catalogListBean2 = mModelDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                            , CatalogListBean2Dao.Properties.ClassId.eq(classid)
                            , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(calssVideoInfoVOList.get(i).getDictVideoInfoId())).unique();
            if (catalogListBean2 != null) {
                if ("1".equals(calssVideoInfoVOList.get(i).getIsSelect()) && "1".equals(catalogListBean2.getDownState())) {
                    // Long.parseLong needs getVideoSize to be a decimal string; a null or
                    // non-numeric size throws NumberFormatException.
                    videoSize = videoSize + Long.parseLong(calssVideoInfoVOList.get(i).getVideoSize());
                    videoIdList.add(calssVideoInfoVOList.get(i).getDictVideoInfoId());
                    threeClassifyId = calssVideoInfoVOList.get(i).getThreeClassifyId();
                    num++;
                }
            } else {
                if ("1".equals(calssVideoInfoVOList.get(i).getIsSelect())) {
                    videoSize = videoSize + Long.parseLong(calssVideoInfoVOList.get(i).getVideoSize());
                    videoIdList.add(calssVideoInfoVOList.get(i).getDictVideoInfoId());
                    threeClassifyId = calssVideoInfoVOList.get(i).getThreeClassifyId();
                    num++;
                }
            }
        }
        // dataBean must already be set by an UPDATE_IsAllSelect event, since it is written both
        // when nothing and when everything is counted.
        if (num == 0) {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDownnum.setText("下载");
            dataBean.setIsAllselect("0");
            videoSize = 0L;
        } else {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvDownnum.setText("下载（" + num + ")");
        }
        // Everything counts as selected only when at least one item was counted and the count
        // equals the reported list size, so an empty list never does. The bean is then flagged
        // "1", the label offers 取消全选 and the fragment is updated.
        if (num != 0 && num == classVideoInfoVOListBeans.size()) {
            dataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            classScheduleDownFragment.setAllSelect("1", false);
        } else {
            tvSelect.setText("全选");
        }
    }

    /**
     * Delivered on the main thread, so the labels can be set directly. Each event carries the
     * posting fragment's catalog bean, which becomes the bean that select-all and the setters act
     * on; IsAllselect "0" shows 全选 and any other value shows 取消全选. The byte total is zeroed until
     * the next setter call recomputes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getKeysEnum() == EventKeys.UPDATE_IsAllSelect) {
            videoSize = 0L;
            dataBean = (FindClassVideoList.DataBean) message.getMessage();
            if ("0".equals(dataBean.getIsAllselect())) {
                tvSelect.setText("全选");
            } else {
                tvSelect.setText("取消全选");
            }
        } else if (message.getKeysEnum() == EventKeys.UPDATE_IsLiveAllSelect) {
            videoSize = 0L;
            liveDataBean = (LiveCatalogBean) message.getMessage();
            if ("0".equals(liveDataBean.getIsAllselect())) {
                tvSelect.setText("全选");
            } else {
                tvSelect.setText("取消全选");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result that reaches the caller is the one set in onCreate, before finishing.
        setResult(RESULT_OK);
        // Unregistering stops EventBus from keeping and calling into this destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * Live counterpart of setValus with the same counting rule, using liveDataBean and
     * liveCatalogFragment; it does not record a ThreeClassifyId.
     */
    @Override
    public void setLiveValus(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> calssVideoInfoVOList
            , List<LiveCatalogBean> liveCatalogBeans, LiveCatalogDownAdapter liveCatalogDownAdapter, LiveCatalogHeadAdapter mLiveTitleAdapter) {
        this.LiveListBeans = calssVideoInfoVOList;
        videoIdList = new ArrayList<>();
        videoSize = 0L;
        int num = 0;
        for (int i = 0; i < calssVideoInfoVOList.size(); i++) {
            CatalogListBean2 catalogListBean2 = mModelDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                            , CatalogListBean2Dao.Properties.ClassId.eq(classid)
                            , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(calssVideoInfoVOList.get(i).getDictVideoInfoId())).unique();
            if (catalogListBean2 != null) {
                if ("1".equals(calssVideoInfoVOList.get(i).getIsSelect()) && "1".equals(catalogListBean2.getDownState())) {
                    // Long.parseLong needs getVideoSize to be a decimal string, as in the recorded
                    // path.
                    videoSize = videoSize + Long.parseLong(calssVideoInfoVOList.get(i).getVideoSize());
                    videoIdList.add(calssVideoInfoVOList.get(i).getDictVideoInfoId());
                    num++;
                }
            } else {
                if ("1".equals(calssVideoInfoVOList.get(i).getIsSelect())) {
                    videoSize = videoSize + Long.parseLong(calssVideoInfoVOList.get(i).getVideoSize());
                    videoIdList.add(calssVideoInfoVOList.get(i).getDictVideoInfoId());
                    num++;
                }
            }
        }
        // liveDataBean must already be set by an UPDATE_IsLiveAllSelect event, because it is
        // written when nothing or everything is counted.
        if (num == 0) {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDownnum.setText("下载");
            liveDataBean.setIsAllselect("0");
            videoSize = 0L;
        } else {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvDownnum.setText("下载（" + num + ")");
        }
        // Same all-selected test as setValus, against the size of the live list.
        if (num != 0 && num == LiveListBeans.size()) {
            liveDataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            liveCatalogFragment.setAllSelect("1", false);
        } else {
            tvSelect.setText("全选");
        }
    }
}
