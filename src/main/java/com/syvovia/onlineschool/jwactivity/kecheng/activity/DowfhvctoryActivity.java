/*
 * Lets the user pick videos from a course's catalog and queue them for offline download. onCreate
 * reads the title, classid, type and classinfo extras, then init builds a live-catalog fragment, a
 * recorded-catalog fragment or both, depending on type. The fragments report each selection change
 * through setLiveValus or setValus, and their select-all beans through EventBus events; these
 * callbacks rebuild videoIdList, videoSize and the bottom-bar labels. Tapping the download label
 * checks the network and free space, marks the chosen greenDAO rows, records the course as an
 * offline course, starts DownloadLimitManager and opens DownLoadingActivity. init must run first,
 * because it registers for events and sets mModelDao2, which the callbacks query.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FindAdapter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.InsufficientmemoryDialog;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.KeChengClassScheduleDownFragment;
import com.syvovia.onlineschool.fragment.KeChengLDownFragment;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.gen.OfflineCourseBeanDao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwadapter.kec.KCClassScheduleDownAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogHeadAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogDownAdapter;
import com.syvovia.onlineschool.jwdownload.limit.DownloadLimitManager;
import com.syvovia.onlineschool.jwdownload.videoIdListBean;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassInfo;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.onlineschool.jwutils.GreenDaoManager;
import com.tamic.novate.util.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* Description:下载目录
*/
public class DowfhvctoryActivity extends BaseActivity1 implements KeChengClassScheduleDownFragment.CallBackInterface , KeChengLDownFragment.CallBackLiveInterface {

    /**
     * type selects the layout in init: "1" shows only the live catalog, "2" shows both catalogs as
     * tabs, and any other value shows only the recorded catalog. threeClassifyId is overwritten by
     * setValus with the last counted recorded video's id.
     */
    String classid, title, type, threeClassifyId;
    /**
     * The course bean passed as the "classinfo" extra. It supplies the cover URL, name and id used
     * when queuing a download, and it is passed on unchanged to DownLoadingActivity.
     */
    private KeChengClassInfo.DataBean classInfo;

    @BindView(R.id.iv_back)
    ImageView ivLeftIcon;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.fra_down)
    FrameLayout fraDown;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_downnum)
    TextView tvDownnum;
    @BindView(R.id.tev_downnum)
    TextView tevDownnum;
    @BindView(R.id.tv_filesize)
    TextView tvFilesize;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;

    /**
     * The fragments are created in init according to type, so either field can stay null. The tab
     * listener checks for null, but the select-all and callback paths call them directly.
     */
    KeChengClassScheduleDownFragment classScheduleDownFragment;
    KeChengLDownFragment liveCatalogFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Tells which catalog the select-all and download controls act on: -1 for live only (type
     * "1"), -2 for recorded only, and 0 or 1 for the live or recorded tab when type is "2". For
     * type "2" it keeps its initial value 0 until a tab is selected.
     */
    public int tabPos = 0;
    /**
     * Select-all beans from the fragments, delivered by onEvent. They stay null until the matching
     * event arrives, and the select-all and is==0 paths depend on them.
     */
    KeChengClassVideoList.DataBean dataBean;
    KeChengLiveCatalogBean liveDataBean;
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> LiveListBeans = new ArrayList<>();
    /**
     * Sum of the counted videos' size strings, each parsed with Long.parseLong. It is treated as
     * bytes when divided by 1048576 to get megabytes for the space check. It goes back to 0 on tab
     * switches, on events and on each recount.
     */
    Long videoSize = 0l;
    /**
     * Ids of the videos the next download will queue. setValus and setLiveValus replace it
     * wholesale, and cancelling select-all empties it.
     */
    List<String> videoIdList = new ArrayList<>();
    List<TextView> TextviewList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseSetContentView comes from BaseActivity1, and ButterKnife.bind must follow it so the
        // @BindView fields resolve against the inflated layout.
        baseSetContentView(R.layout.activity_downloaddirectory);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        classid = getIntent().getStringExtra("classid");
        type = getIntent().getStringExtra("type");
        classInfo = (KeChengClassInfo.DataBean) getIntent().getSerializableExtra("classinfo");

        // init reads title and type, so the extras have to be read first. getFileSize then fills
        // the storage line.
        init();
        getFileSize();
    }

    /**
     * Returns a new bitmap rotated by angle degrees around the origin, using the full width and
     * height with filtering on. The source bitmap is not changed. For example, angle 90 on a
     * 100x50 bitmap yields a 50x100 bitmap.
     */
    private Bitmap rotaingImage(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        //创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    public void init() {
        // init also runs again from onActivityResult, and this guard keeps that second call from
        // registering twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        // Callbacks and click handlers read this DAO field, so they depend on init having run
        // before them.
        mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        FileUtils.getFileAbsolutePath("/vedio");
        tvTitles.setText(title);

        if ("1".equals(type)) {
            tabPos = -1;
            liveCatalogFragment = KeChengLDownFragment.getInstance(classid, title, this);
            fragmentList.add(liveCatalogFragment);
        } else if ("2".equals(type)) {
            // Clearing the lists, tabs and pager views first means that a repeat call from
            // onActivityResult rebuilds the two tabs rather than appending to them.
            titleList.clear();
            fragmentList.clear();
            tabLayout.removeAllTabs();
            viewPager.removeAllViews();
            titleList.add("直播目录");
            titleList.add("录播目录");
            classScheduleDownFragment = KeChengClassScheduleDownFragment.getInstance(classid, title, this);
            tabLayout.setVisibility(View.VISIBLE);

            // Order matters: the live fragment goes in first, so page 0 is the live catalog and
            // page 1 is the recorded one. This matches titleList and the tabPos tests in the
            // select-all handler.
            liveCatalogFragment = KeChengLDownFragment.getInstance(classid, title, this);
            fragmentList.add(liveCatalogFragment);
            fragmentList.add(classScheduleDownFragment);
            // setupWithViewPager takes its tab titles from the adapter's page titles, which
            // FindAdapter gets from titleList.
            tabLayout.setupWithViewPager(viewPager);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // When the user switches tabs, the select-all flag of the page now shown is
                    // reset on both its bean and its fragment. videoSize, the download label and
                    // the select-all label also go back to their idle state, so no count carries
                    // over from the other catalog.
                    tabPos = tab.getPosition();
                    if (tabPos == 0) {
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
                    videoSize = 0l;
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
            // For types other than "1" and "2", titleList stays empty and tabLayout keeps its
            // layout visibility, so the pager holds a single recorded-catalog page.
            tabPos = -2;
            classScheduleDownFragment = KeChengClassScheduleDownFragment.getInstance(classid, title, this);
            fragmentList.add(classScheduleDownFragment);
        }
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        // Sets the off-screen limit to the page count (2 when type is "2"). This keeps both
        // fragments alive while the other tab is shown, so setAllSelect calls reach a live
        // fragment.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }


    /**
     * Closes the screen. mHandeok calls it when it receives message 1.
     */
    public void photoOk() {
        Intent intent = new Intent();
        finish();
    }

    @Override
    protected void onResume() {
        //查询正在下载的数量，显示数量
        super.onResume();
        // Runs on every return to the screen. It counts the current user's rows in download states
        // 3, 4 and 5 for any class and shows the total on the badge, or clears the badge when
        // there are none.
        List<CatalogListBean2> download = new ArrayList<>();
        CatalogListBean2Dao mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        List<CatalogListBean2> onePage3 = mModelDao2.queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3"))
                .list();
        List<CatalogListBean2> onePage4 = mModelDao2.queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("4"))
                .list();
        List<CatalogListBean2> onePage5 = mModelDao2.queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("5"))
                .list();
        download.addAll(onePage3);
        download.addAll(onePage4);
        download.addAll(onePage5);
        if (Validate.isNotEmpty(download)) {
            tevDownnum.setText(String.valueOf(download.size()));
        } else {
            tevDownnum.setText("");
        }
    }

    /**
     * Adds up the size of the app's internal files directory and formats it with FileUtils. If the
     * sizing or formatting throws, cacheSize stays empty and only the available-space part has a
     * value.
     */
    public void getFileSize() {
        //得到文件缓存内存的大小
        String cacheSize = "";
        try {
            Long fileSize = FileUtils.getFileSize(mContext.getFilesDir());
            cacheSize = FileUtils.FormetFileSize(fileSize);
        } catch (Exception error) {
        }
        //  可使用空间大小
        tvFilesize.setText("已使用" + cacheSize + "/可使用空间" + FileUtils.getAvailMemory(this));
    }

    /**
     * Reads the EXIF orientation tag at path and maps rotate-90, rotate-180 and rotate-270 to 90,
     * 180 and 270. Any other orientation, a missing tag or an error while reading gives 0.
     */
    private int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                //旋转90
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                //旋转180
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                //旋转270
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }


    @OnClick({R.id.iv_back, R.id.tv_select, R.id.fra_down, R.id.tv_downnum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the downloading screen with the same extras plus "sate" set to "1", using
            // request code 1035 (the code onActivityResult checks), then closes this screen.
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
                // Chooses the catalog the toggle acts on. For example, tabPos -1 (live only) or 0
                // (live tab) takes the live branch, and -2 (recorded only) or 1 (recorded tab)
                // takes the recorded branch. Nothing happens until the fragment has sent its bean
                // through onEvent.
                if (tabPos != -2 && tabPos != 1) {
                    if (!Validate.isEmptyOrStrEmpty(liveDataBean)) {
                        // The label text is the toggle state: "全选" means select-all is off, so
                        // pressing it turns select-all on, and the other text turns it off.
                        if ("全选".equals(tvSelect.getText().toString())) {
                            liveDataBean.setIsAllselect("1");
                            tvSelect.setText("取消全选");
                            liveCatalogFragment.setAllSelect("1", true);
                            // The count on the label comes from the database, not from
                            // videoIdList. It counts this user's rows for this class with catalog
                            // type "1", the bean's threeClassifyId and DownState 1.
                            int number = mModelDao2.queryBuilder()
                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.CatalogType.eq("1")
                                            , CatalogListBean2Dao.Properties.ThreeClassifyId.eq(liveDataBean.getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq(1))
                                    .list().size();
                            if(number==0){
                                tvDownnum.setText("下载");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            }else{
                                tvDownnum.setText("下载（" + number + ")");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                        } else {
                            tvDownnum.setText("下载");
                            liveDataBean.setIsAllselect("0");
                            tvSelect.setText("全选");
                            liveCatalogFragment.setAllSelect("0", true);
                            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            // Replacing the list drops the ids gathered before the cancel, so a
                            // later download tap does not queue them.
                            videoIdList = new ArrayList<>();
                        }
                    }
                } else {
                    if (!Validate.isEmptyOrStrEmpty(dataBean)) {
                        if ("全选".equals(tvSelect.getText().toString())) {
                            dataBean.setIsAllselect("1");
                            tvSelect.setText("取消全选");
                            classScheduleDownFragment.setAllSelect("1", true);
                            // The recorded-catalog counterpart of the live count above. It uses
                            // catalog type "2" and the recorded bean's threeClassifyId.
                            int number = mModelDao2.queryBuilder()
                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.CatalogType.eq("2")
                                            , CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBean.getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq(1))
                                    .list().size();
                            if(number==0){
                                tvDownnum.setText("下载");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            }else{
                                tvDownnum.setText("下载（" + number + ")");
                                tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                        } else {
                            tvDownnum.setText("下载");
                            dataBean.setIsAllselect("0");
                            tvSelect.setText("全选");
                            classScheduleDownFragment.setAllSelect("0", true);
                            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            videoIdList = new ArrayList<>();
                        }
                    }
                }
                break;
            case R.id.tv_downnum:
                // Gathers every row of the current user in states 3, 4 and 5, listing state 3
                // first.
                List<CatalogListBean2> download2 = new ArrayList<>();
                CatalogListBean2Dao mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                List<CatalogListBean2> onePage3 = mModelDao2.queryBuilder()
                        .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3"))
                        .list();
                List<CatalogListBean2> onePage4 = mModelDao2.queryBuilder()
                        .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("4"))
                        .list();
                List<CatalogListBean2> onePage5 = mModelDao2.queryBuilder()
                        .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("5"))
                        .list();
                download2.addAll(onePage3);
                download2.addAll(onePage4);
                download2.addAll(onePage5);
                // Only one course may download at a time. Only the first row of the combined list
                // is compared with classid, and when it belongs to another class a toast says to
                // wait and nothing is queued.
                if (download2.size() > 0 && !classid.equals(download2.get(0).getClassId())) {
                    ToastUtils.Toast(mContext, "有其他课程的视频正在下载，下载完成后再下载本课程视频");
                    return;
                }
                // The bare label "下载" is two characters long. Only a label with a count, such as
                // "下载（3)" (five characters), passes, so a tap with nothing counted does nothing.
                if (tvDownnum.getText().toString().trim().length() > 2) {
                    if (NetworkUtil.isWifi(this)) {
                        // Converts bytes to megabytes with two decimals. For example, a videoSize
                        // of 5242880 gives "5.00MB". When FileUtils.getMB returns false for this
                        // size against the available space, the insufficient-memory dialog is
                        // shown and nothing is queued.
                        String strs = new DecimalFormat("0.00").format(videoSize / 1048576.0f) + "MB";
                        if (!FileUtils.getMB(strs, FileUtils.getAvailMemory(this))) {
                            new InsufficientmemoryDialog(mContext, "", "").showDialog();
                            return;
                        }
                        HashMap<String, String> header = new HashMap<>();
                        // Downloads the course cover to the lesson folder under external storage,
                        // named by class id, only when that file is not already there. This way
                        // repeated downloads of the same course fetch it only once.
                        String photoPath1 = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + FileUtils.filePath + "/lesson/" + classInfo.getClassId() + ".jpg";
                        boolean b = FileUtils.fileIsExists(photoPath1);
                        if (!b) {
                            NovateUtils.getInstance().down(mContext, classInfo.getAppHomePicUrl(), header, false, classInfo.getClassId() + ".jpg", null);
                        }
                        OfflineCourseBean bean2 = new OfflineCourseBean();
                        bean2.setAppHomePicUrl(classInfo.getAppHomePicUrl());
                        bean2.setClassName(classInfo.getClassName());
                        bean2.setClassParentId(classInfo.getClassId());
                        // Integer.parseInt needs type to be a numeric string. A null or
                        // non-numeric extra throws here.
                        bean2.setClassParentType(Integer.parseInt(type));
                        bean2.setEndTime("");
                        bean2.setLiveValidTime("");
                        bean2.setFilesNum(0);
                        bean2.setMobile(UserConfig.getUser().getMobile());
                        mModelDao = new GreenDaoManager(this).mOfficeModelDao;
                        // Inserts the offline-course row only when queryFruits finds no row with
                        // this class id, so repeated downloads keep a single row per course.
                        if (Validate.isEmptyOrStrEmpty(queryFruits(classInfo.getClassId()))) {
                            mModelDao.insert(bean2);
                        }

                        videoIdListBean videoIdListBeans = new videoIdListBean();
                        videoIdListBeans.setVideoIdList(videoIdList);
                        videoIdListBeans.setClassId(classid);

                        // Each selected id with an existing row for this user and class is set to
                        // DownState "5" and saved. Ids without a row are skipped.
                        for (int i = 0; i < videoIdList.size(); i++) {
                            CatalogListBean2 mcatalogListBean2 = mModelDao2.queryBuilder()
                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid)
                                            , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(videoIdList.get(i))).unique();
                            if (!Validate.isEmptyOrStrEmpty(mcatalogListBean2)) {
                                mcatalogListBean2.setDownState("5");
                                mModelDao2.update(mcatalogListBean2);
                            }
                        }

                        final CatalogListBean2Dao mModelDao3 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        List<CatalogListBean2> onePage33 = mModelDao3.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3"))
                                .list();
                        // Starts DownloadLimitManager with the first selected id only when the
                        // user has no row in state 3. This path needs videoIdList to hold at least
                        // one id.
                        if (onePage33.size() == 0) {
                            DownloadLimitManager.getInstance().download(getApplicationContext(),videoIdList.get(0),classid);
                        }
                        final List<CatalogListBean2> beAll = new ArrayList<>();
                        // Counts the user's rows in states 3, 4 and 5 whose IsSelect is "0", then
                        // puts the total on the badge. The badge keeps its old text when the total
                        // is zero.
                        List<CatalogListBean2> onePage3All = mModelDao3.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.IsSelect.eq("0"))
                                .list();
                        List<CatalogListBean2> onePage4All = mModelDao3.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("4"), CatalogListBean2Dao.Properties.IsSelect.eq("0"))
                                .list();
                        List<CatalogListBean2> onePage5All = mModelDao3.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.IsSelect.eq("0"))
                                .list();
                        beAll.addAll(onePage3All);
                        beAll.addAll(onePage4All);
                        beAll.addAll(onePage5All);
                        if (Validate.isNotEmpty(beAll)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tevDownnum.setText(String.valueOf(beAll.size()));
                                }
                            });
                        }
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("title", title);
                        bundle2.putString("classid", classid);
                        bundle2.putString("type", type);
                        bundle2.putSerializable("classinfo", classInfo);
                        bundle2.putString("sate", "1");
                        // After queuing, this goes to the downloading screen with the same extras
                        // as the fra_down button and closes this screen.
                        ActivityUtils.jump(mContext, DownLoadingActivity.class, 1035, bundle2);
                        finish();
                    } else {
                        // On a non-Wi-Fi network, the queuing steps run only after the user
                        // confirms in the mobile-data prompt.
                        showExitDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1035 is the request code used when opening DownLoadingActivity. The pages and the
        // storage line are rebuilt on return.
        if (requestCode == 1035) {
            init();
            getFileSize();
        }
    }

    /**
     * Handles messages on the main looper: 1 closes the screen through photoOk, and 0 or any other
     * value is ignored.
     */
    private Handler mHandeok = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    photoOk();
                    break;
            }
        }
    };

    /**
     * Set by init and read by every query in the callbacks and click handlers. mModelDao, by
     * contrast, is assigned only just before queryFruits is called in the download paths.
     */
    public CatalogListBean2Dao mModelDao2;
    public OfflineCourseBeanDao mModelDao;

    /**
     * Returns the offline-course row whose ClassParentId equals the argument, or null when none
     * exists. With greenDAO's unique(), at most one such row is expected. The parameter is a class
     * id despite its name.
     */
    public OfflineCourseBean queryFruits(String type) {
        return mModelDao.queryBuilder().where(OfflineCourseBeanDao.Properties.ClassParentId.eq(type)).unique();
    }

    private void showExitDialog() {
        // The listener's own type parameter hides the field, which is why the parse below uses
        // DowfhvctoryActivity.this.type.
        final PromptDialog dialog = new PromptDialog(mContext, "当前为非WiFi网络，是否使用流量下载", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String type, int left_or_right) {
                // left_or_right == 1 is the confirm side. It runs the same space check, cover
                // download, offline-course insert, row marking, download start and badge update as
                // the Wi-Fi path. Unlike that path, it then stays on this screen instead of
                // opening DownLoadingActivity.
                if (left_or_right == 1) {
                    String strs = new DecimalFormat("0.00").format(videoSize / 1048576.0f) + "MB";
                    if (!FileUtils.getMB(strs, FileUtils.getAvailMemory(DowfhvctoryActivity.this))) {
                        new InsufficientmemoryDialog(mContext, "", "").showDialog();
                        return;
                    }
                    HashMap<String, String> header = new HashMap<>();
                    String photoPath1 = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + FileUtils.filePath + "/lesson/" + classInfo.getClassId() + ".jpg";
                    boolean b = FileUtils.fileIsExists(photoPath1);
                    if (!b) {
                        NovateUtils.getInstance().down(mContext, classInfo.getAppHomePicUrl(), header, false, classInfo.getClassId() + ".jpg", null);
                    }
                    OfflineCourseBean bean2 = new OfflineCourseBean();
                    bean2.setAppHomePicUrl(classInfo.getAppHomePicUrl());
                    bean2.setClassName(classInfo.getClassName());
                    bean2.setClassParentId(classInfo.getClassId());
                    bean2.setClassParentType(Integer.parseInt(DowfhvctoryActivity.this.type));
                    bean2.setEndTime("");
                    bean2.setLiveValidTime("");
                    bean2.setFilesNum(0);
                    bean2.setMobile(UserConfig.getUser().getMobile());
                    mModelDao = new GreenDaoManager(mContext).mOfficeModelDao;
                    if (Validate.isEmptyOrStrEmpty(queryFruits(classInfo.getClassId()))) {
                        mModelDao.insert(bean2);
                    }

                    videoIdListBean videoIdListBeans = new videoIdListBean();
                    videoIdListBeans.setVideoIdList(videoIdList);
                    videoIdListBeans.setClassId(classid);
                    for (int i = 0; i < videoIdList.size(); i++) {
                        CatalogListBean2 mcatalogListBean2 = mModelDao2.queryBuilder()
                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid)
                                        , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(videoIdList.get(i))).unique();
                        if (!Validate.isEmptyOrStrEmpty(mcatalogListBean2)) {
                            mcatalogListBean2.setDownState("5");
                            mModelDao2.update(mcatalogListBean2);
                        }
                    }

                    final CatalogListBean2Dao mModelDao3 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    List<CatalogListBean2> onePage33 = mModelDao3.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3"))
                            .list();
                    if (onePage33.size() == 0) {
                        // As in the Wi-Fi path, the download manager starts only when the user has
                        // no row in state 3, and it needs at least one id in videoIdList.
                        DownloadLimitManager.getInstance().download(getApplicationContext(),videoIdList.get(0),classid);
                    }
                    final List<CatalogListBean2> beAll = new ArrayList<>();
                    List<CatalogListBean2> onePage3All = mModelDao3.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.IsSelect.eq("0"))
                            .list();
                    List<CatalogListBean2> onePage4All = mModelDao3.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("4"), CatalogListBean2Dao.Properties.IsSelect.eq("0"))
                            .list();
                    List<CatalogListBean2> onePage5All = mModelDao3.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.IsSelect.eq("0"))
                            .list();
                    beAll.addAll(onePage3All);
                    beAll.addAll(onePage4All);
                    beAll.addAll(onePage5All);
                    if (Validate.isNotEmpty(beAll)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tevDownnum.setText(String.valueOf(beAll.size()));
                            }
                        });
                    }
                }
            }
        });
        dialog.setTitleText("下载提醒");
        dialog.setTextSureBtn("下载");
        dialog.showDialog();
    }

    @Override
    public void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans1, List<KeChengClassVideoList.DataBean> dataBeanList, KCClassScheduleDownAdapter kcActCountAdapter, KCHeadClassScheduleAdapter kcActCountAdapter1) {
        // Called by the recorded-catalog fragment on each selection change. It rebuilds
        // videoIdList and videoSize from the full list it is given, so no earlier count is kept.
        this.classVideoInfoVOListBeans = classVideoInfoVOListBeans1;
        videoIdList = new ArrayList<>();
        int is = 0;
        videoSize = 0l;
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            CatalogListBean2 mcatalogListBean2 = mModelDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid)
                            , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBeans.get(i).getDictVideoInfoId())).unique();
            // A video counts when it is selected ("1") and either has no local row yet or its row
            // still has DownState "1". For example, if three videos are selected and one has a row
            // in state "5", the count is 2 and the label reads "下载（2)".
            if (mcatalogListBean2 != null) {
                if ("1".equals(classVideoInfoVOListBeans.get(i).getIsSelect()) && "1".equals(mcatalogListBean2.getDownState())) {
                    // Long.parseLong needs a numeric size string, and it throws on null or on
                    // text. For example, sizes "1048576" and "2097152" make videoSize 3145728,
                    // which the download check shows as "3.00MB".
                    videoSize += Long.parseLong(classVideoInfoVOListBeans.get(i).getVideoSize());
                    videoIdList.add(classVideoInfoVOListBeans.get(i).getDictVideoInfoId());
                    threeClassifyId = classVideoInfoVOListBeans.get(i).getThreeClassifyId();
                    is++;
                }
            } else {
                if ("1".equals(classVideoInfoVOListBeans.get(i).getIsSelect())) {
                    videoSize += Long.parseLong(classVideoInfoVOListBeans.get(i).getVideoSize());
                    videoIdList.add(classVideoInfoVOListBeans.get(i).getDictVideoInfoId());
                    threeClassifyId = classVideoInfoVOListBeans.get(i).getThreeClassifyId();
                    is++;
                }
            }
        }
        // dataBean must already have arrived through an UPDATE_IsAllSelect event, because both
        // this branch and the all-counted branch below write to it.
        if (is == 0) {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDownnum.setText("下载");
            dataBean.setIsAllselect("0");
            videoSize = 0l;
        } else {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvDownnum.setText("下载（" + is + ")");
        }

        // Select-all is shown as on only when every listed video was counted. For example, 4 of 4
        // turns it on, while 3 of 4 or 0 of 0 shows "全选". setAllSelect is passed false here,
        // unlike the true passed from the toggle.
        if (is != 0 && is == classVideoInfoVOListBeans.size()) {
            dataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            classScheduleDownFragment.setAllSelect("1", false);
        } else {
            tvSelect.setText("全选");
        }

    }


    /**
     * Runs on the main thread. It stores the bean a fragment sends and sets the select-all label
     * from its IsAllselect flag, "0" meaning off. videoSize is reset so a stale total is not kept
     * until the next recount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getKeysEnum() == EventKeys.UPDATE_IsAllSelect) {
            videoSize = 0l;
            dataBean = (KeChengClassVideoList.DataBean) event.getMessage();
            if ("0".equals(dataBean.getIsAllselect())) {
                tvSelect.setText("全选");
            } else {
                tvSelect.setText("取消全选");
            }
        } else if(event.getKeysEnum() == EventKeys.UPDATE_IsLiveAllSelect){
            videoSize = 0l;
            liveDataBean = (KeChengLiveCatalogBean) event.getMessage();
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
        // -1 is the value of Activity.RESULT_OK. Unregistering stops events from reaching this
        // activity after it is destroyed.
        setResult(-1);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Live counterpart of setValus. It leaves threeClassifyId unchanged, and both size branches
     * use Long.parseLong.
     */
    @Override
    public void setLiveValus(List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveCatalogBeanList, List<KeChengLiveCatalogBean> liveCatalogBeans, KCLiveCatalogDownAdapter kcActCountAdapter, KCLiveCatalogHeadAdapter kcActCountAdapter1) {
        this.LiveListBeans = liveCatalogBeanList;
        videoIdList = new ArrayList<>();
        int is = 0;
        videoSize = 0l;
        for (int i = 0; i < LiveListBeans.size(); i++) {
            CatalogListBean2 mcatalogListBean2 = mModelDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid)
                            , CatalogListBean2Dao.Properties.DictVideoInfoId.eq(LiveListBeans.get(i).getDictVideoInfoId())).unique();
            if (mcatalogListBean2 != null) {
                if ("1".equals(LiveListBeans.get(i).getIsSelect()) && "1".equals(mcatalogListBean2.getDownState())) {
                    videoSize += Long.parseLong(LiveListBeans.get(i).getVideoSize());
                    videoIdList.add(LiveListBeans.get(i).getDictVideoInfoId());
                    is++;
                }
            } else {
                if ("1".equals(LiveListBeans.get(i).getIsSelect())) {
                    videoSize += Long.parseLong(LiveListBeans.get(i).getVideoSize());
                    videoIdList.add(LiveListBeans.get(i).getDictVideoInfoId());
                    is++;
                }
            }
        }
        // Same rules as setValus, applied to the live list. liveDataBean must already have arrived
        // through an UPDATE_IsLiveAllSelect event, because both this branch and the all-counted
        // branch write to it.
        if (is == 0) {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDownnum.setText("下载");
            liveDataBean.setIsAllselect("0");
            videoSize = 0l;
        } else {
            tvDownnum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvDownnum.setText("下载（" + is + ")");
        }

        if (is != 0 && is == LiveListBeans.size()) {
            liveDataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            liveCatalogFragment.setAllSelect("1", false);
        } else {
            tvSelect.setText("全选");
        }
    }

    /**
     * Answers false to BaseActivity1's query. This screen shows its title in tvTitles instead.
     */
    @Override
    protected boolean isShowTitleView() {
        return false;
    }
}
