/*
 * Shows the locally downloaded videos of one class as a live catalog, a recorded catalog, or both
 * as two tabs, and lets the user edit, select and delete them. The intent extras are read on every
 * resume, and init rebuilds the pager from them. tabPos then decides whether the edit, select-all
 * and delete buttons act on the recorded side (tabPos 1) or the live side. Each fragment reports
 * its current list through setValus or setLiveValus, while EventBus messages carrying the catalog
 * beans arrive in onEvent; the buttons do nothing until the matching bean has arrived. Deleting
 * resets each chosen video's greenDAO record, removes its mp4 from internal storage and then tells
 * the fragment to drop the rows.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.ClassScheduleOffineFragment;
import com.syvovia.onlineschool.fragment.LiveCatalogOffineFragment;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.DowfhvctoryActivity;
import com.syvovia.onlineschool.jwadapter.my.LiveCatalogOffineAdapter;
import com.syvovia.onlineschool.jwadapter.my.MyCuleOxfineAdapter1;
import com.syvovia.onlineschool.jwadapter.my.MyHeDsSvgeOffineAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassInfo;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.library.baseutils.FileUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements both fragment callback interfaces, so the live fragment and the recorded fragment can
 * each push their item list here and keep the delete count and the select-all label current.
 */
public class OfflineCourseCatalogActivity extends BaseActivity1
        implements ClassScheduleOffineFragment.CallBackInterface, LiveCatalogOffineFragment.CallBackLiveInterface {
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tev_edit)
    TextView tevEdit;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.tv_downmore)
    LinearLayout tvDownmore;
    @BindView(R.id.lay_bottombut)
    LinearLayout layBottombut;
    /**
     * Pages handed to the pager adapter; titleList is filled only when type is "2", where the two
     * tab labels read live catalog and recorded catalog.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    String title, classid, type;
    LiveCatalogOffineFragment liveCatalogOffineFragment;
    ClassScheduleOffineFragment classScheduleDownFragment;
    /**
     * Recorded-catalog items last reported by setValus; their isSelect flags ("1" = selected)
     * drive the delete count and choose what the delete dialog removes.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    /**
     * Live-catalog items last reported by setLiveValus, used the same way as the recorded list
     * when tabPos is 0.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> LiveListBeans = new ArrayList<>();
    /**
     * Set in init from the application's greenDAO session; every delete path queries and updates
     * download records through it.
     */
    CatalogListBean2Dao beanDao2;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_offlinecoursecatalog);
        ButterKnife.bind(this);
        // Published for getInstance and cleared in onDestroy only while it still points at this
        // activity.
        instance = this;

    }

    public static OfflineCourseCatalogActivity instance = null;

    /**
     * Returns the activity stored by onCreate, or constructs one when none is stored.
     */
    public static OfflineCourseCatalogActivity getInstance() {
        if (instance == null) {
            instance = new OfflineCourseCatalogActivity();
        }
        return instance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read here rather than in onCreate, so every resume re-reads them and init
        // rebuilds the pages. type arrives as an int and is turned into a string; a missing extra
        // gives "0", which falls into the recorded-only branch.
        title = getIntent().getStringExtra("title");
        classid = getIntent().getStringExtra("classid");
        type = String.valueOf(getIntent().getIntExtra("type", 0));
        init();
    }

    /**
     * 0 means the live side is active and 1 means the recorded side; every button handler branches
     * on it.
     */
    int tabPos;

    public void init() {
        // init runs on every resume, and EventBus refuses a second registration of the same
        // subscriber, so the check keeps repeat calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        tvTitles.setText(title);
        fragmentList.clear();
        // Type "1" shows only the live catalog, so tabPos is fixed at 0 and no tabs are added.
        if ("1".equals(type)) {
            tabPos = 0;
            liveCatalogOffineFragment = LiveCatalogOffineFragment.getInstance(classid, title, type, this);
            fragmentList.add(liveCatalogOffineFragment);
        } else if ("2".equals(type)) {
            titleList.clear();
            fragmentList.clear();
            // Old tabs and page views are dropped so a repeated resume does not stack a second set
            // of tabs.
            tabLayout.removeAllTabs();
            viewPager.removeAllViews();
            titleList.add("直播目录");
            titleList.add("录播目录");
            tabPos = 0;
            liveCatalogOffineFragment = LiveCatalogOffineFragment.getInstance(classid, title, type, this);
            classScheduleDownFragment = ClassScheduleOffineFragment.getInstance(classid, title, type, this);
            tabLayout.setVisibility(View.VISIBLE);
            fragmentList.add(liveCatalogOffineFragment);
            fragmentList.add(classScheduleDownFragment);
            // setupWithViewPager adds its own tab listener after this clear, and the custom
            // listener is added after that, so each resume leaves exactly one custom listener in
            // place instead of one more per resume.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching tabs clears the all-select state of the newly shown side and
                    // leaves edit mode, so a selection made on one tab never carries over to the
                    // other.
                    tabPos = tab.getPosition();
                    if (tabPos == 0) {
                        if (!Validate.isEmptyOrStrEmpty(liveDataBean) && !Validate.isEmptyOrStrEmpty(liveCatalogOffineFragment)) {
                            liveDataBean.setIsAllselect("0");
                            liveCatalogOffineFragment.setAllSelect("0");
                        }
                    } else if (tabPos == 1) {
                        if (!Validate.isEmptyOrStrEmpty(dataBean) && !Validate.isEmptyOrStrEmpty(classScheduleDownFragment)) {
                            dataBean.setIsAllselect("0");
                            classScheduleDownFragment.setAllSelect("0");
                        }
                    }
                    tvDelect.setText("删除");
                    tvSelect.setText("全选");
                    tevEdit.setText("编辑");
                    layBottombut.setVisibility(View.GONE);
                    tvDownmore.setVisibility(View.VISIBLE);
                    tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                    editState = false;
                    // The UPDATE_EDITASLE message with false tells the subscribed fragments that
                    // edit mode has ended.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_EDITASLE, editState));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } else {
            // Any other type, including the default "0", shows only the recorded catalog, so
            // tabPos is fixed at 1.
            tabPos = 1;
            classScheduleDownFragment = ClassScheduleOffineFragment.getInstance(classid, title, type, this);
            fragmentList.add(classScheduleDownFragment);
        }
        // The adapter pairs titleList with fragmentList; for types other than "2" the title list
        // is empty and no tabs are shown.
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        // The limit equals the page count, so with two pages both fragments stay alive and keep
        // their selection state while the other tab is shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * True while the bottom bar with select-all and delete is shown in place of the download-more
     * button; it is posted to the fragments whenever it changes.
     */
    boolean editState = false;

    @OnClick({R.id.iv_back, R.id.tv_select, R.id.tv_delect, R.id.tv_downmore, R.id.tev_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tev_edit:
                // On the recorded side nothing happens until onEvent has stored dataBean, so the
                // toggle cannot run before the fragment has reported its catalog.
                if (tabPos == 1) {
                    if (Validate.isEmptyOrStrEmpty(dataBean)) {
                        return;
                    }
                    // Leaving edit mode hides the bottom bar and brings back the download-more
                    // button.
                    if (editState) {
                        tevEdit.setText("编辑");
                        layBottombut.setVisibility(View.GONE);
                        tvDownmore.setVisibility(View.VISIBLE);
                        editState = false;
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_EDITASLE, editState));
                    } else {
                        // Entering edit mode also resets the delete label, the select-all label
                        // and the fragment's selection, so each editing session starts with
                        // nothing selected.
                        tevEdit.setText("取消");
                        layBottombut.setVisibility(View.VISIBLE);
                        tvDownmore.setVisibility(View.GONE);
                        editState = true;
                        tvDelect.setText("删除");
                        tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                        if (!Validate.isEmptyOrStrEmpty(dataBean)) {
                            dataBean.setIsAllselect("0");
                        }
                        tvSelect.setText("全选");
                        if (!Validate.isEmptyOrStrEmpty(classScheduleDownFragment)) {
                            classScheduleDownFragment.setAllSelect("0");
                        }
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_EDITASLE, editState));
                    }
                } else {
                    // The live side mirrors the recorded branch, guarded by liveDataBean and
                    // acting on the live fragment.
                    if (Validate.isEmptyOrStrEmpty(liveDataBean)) {
                        return;
                    }
                    if (editState) {
                        tevEdit.setText("编辑");
                        layBottombut.setVisibility(View.GONE);
                        tvDownmore.setVisibility(View.VISIBLE);
                        editState = false;
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_EDITASLE, editState));
                    } else {
                        tevEdit.setText("取消");
                        layBottombut.setVisibility(View.VISIBLE);
                        tvDownmore.setVisibility(View.GONE);
                        editState = true;
                        tvDelect.setText("删除");
                        tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                        if (!Validate.isEmptyOrStrEmpty(liveDataBean)) {
                            liveDataBean.setIsAllselect("0");
                        }
                        tvSelect.setText("全选");
                        if (!Validate.isEmptyOrStrEmpty(liveCatalogOffineFragment)) {
                            liveCatalogOffineFragment.setAllSelect("0");
                        }
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_EDITASLE, editState));
                    }
                }

                break;
            case R.id.tv_select:
                if (tabPos == 1) {
                    if (Validate.isEmptyOrStrEmpty(dataBean)) {
                        return;
                    }
                    // The label text itself is the state: "全选" (select all) means not everything
                    // is selected yet, and "取消全选" means everything is.
                    if ("全选".equals(tvSelect.getText().toString())) {
                        dataBean.setIsAllselect("1");
                        tvSelect.setText("取消全选");
                        classScheduleDownFragment.setAllSelect("1");
                        // The count is the full list size, because every item is now selected;
                        // with 8 recorded videos the label reads "删除（8)" in red.
                        tvDelect.setText("删除（" + classVideoInfoVOListBeans.size() + ")");
                        tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
                    } else {
                        tvDelect.setText("删除");
                        tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                        dataBean.setIsAllselect("0");
                        tvSelect.setText("全选");
                        classScheduleDownFragment.setAllSelect("0");
                    }
                } else {
                    if (Validate.isEmptyOrStrEmpty(liveDataBean)) {
                        return;
                    }
                    // Same select-all toggle for the live list, with the count taken from
                    // LiveListBeans.
                    if ("全选".equals(tvSelect.getText().toString())) {
                        liveDataBean.setIsAllselect("1");
                        tvSelect.setText("取消全选");
                        liveCatalogOffineFragment.setAllSelect("1");
                        tvDelect.setText("删除（" + LiveListBeans.size() + ")");
                        tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
                    } else {
                        tvDelect.setText("删除");
                        tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                        if (!Validate.isEmptyOrStrEmpty(liveDataBean)) {
                            liveDataBean.setIsAllselect("0");
                        }
                        tvSelect.setText("全选");
                        if (!Validate.isEmptyOrStrEmpty(liveCatalogOffineFragment)) {
                            liveCatalogOffineFragment.setAllSelect("0");
                        }
                    }
                }

                break;
            case R.id.tv_delect:
                if (tabPos == 1) {
                    // A "全选" label means the selection is partial, so only items flagged "1" are
                    // deleted and the fragment's delect runs; otherwise everything is selected,
                    // and every item is deleted followed by delectAll.
                    if ("全选".equals(tvSelect.getText().toString())) {
                        PromptDialog dialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int posi) {
                                // Position 1 is the confirm button; any other choice leaves
                                // records and files untouched.
                                if (posi == 1) {
                                    for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
                                        if ("1".equals(classVideoInfoVOListBeans.get(i).getIsSelect())) {
                                            // Finds the one download record keyed by the signed-in
                                            // user's mobile, this class id and the video's
                                            // DictVideoInfoId; unique() expects at most one match.
                                            CatalogListBean2 bean2 = beanDao2.queryBuilder().where(
                                                    CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                    CatalogListBean2Dao.Properties.ClassId.eq(classid),
                                                    CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBeans.get(i).getDictVideoInfoId())
                                            ).unique();
                                            // Progress "0", viewing time "0" and download state
                                            // "1" are written back, so the record stays in the
                                            // database but no longer counts as downloaded.
                                            bean2.setDownProgress("0");
                                            bean2.setViewingtime("0");
                                            bean2.setDownState("1");
                                            beanDao2.update(bean2);
                                            // The file is named mobile + "_" + video id + ".mp4"
                                            // in the app's files directory. Context.deleteFile
                                            // resolves a bare name against that same directory, so
                                            // the existence check and the delete refer to one
                                            // file, for example "<mobile>_42.mp4" for video id 42.
                                            if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                                deleteFile(UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                            }
                                        }
                                    }
                                    // Runs after the loop, so the fragment removes its selected
                                    // rows only once every record and file has been reset.
                                    classScheduleDownFragment.delect();
                                }
                            }
                        });
                        dialog.setTextSureBtn("删除");
                        dialog.showDialog();
                    } else {
                        PromptDialog dialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int posi) {
                                if (posi == 1) {
                                    // All items are selected here, so the loop resets every item
                                    // without checking its isSelect flag.
                                    for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
                                        CatalogListBean2 bean2 = beanDao2.queryBuilder().where(
                                                CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                CatalogListBean2Dao.Properties.ClassId.eq(classid),
                                                CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBeans.get(i).getDictVideoInfoId())
                                        ).unique();
                                        bean2.setDownProgress("0");
                                        bean2.setViewingtime("0");
                                        bean2.setDownState("1");
                                        beanDao2.update(bean2);
                                        if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                            deleteFile(UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                        }
                                    }
                                    // Tells the recorded fragment to clear its whole list after
                                    // every record has been reset.
                                    classScheduleDownFragment.delectAll();
                                }
                            }
                        });
                        dialog.setTextSureBtn("删除");
                        dialog.showDialog();
                    }
                } else {
                    if ("全选".equals(tvSelect.getText().toString())) {
                        PromptDialog dialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int posi) {
                                if (posi == 1) {
                                    // The live-side partial delete works like the recorded one but
                                    // walks LiveListBeans and finishes with the live fragment's
                                    // delect.
                                    for (int i = 0; i < LiveListBeans.size(); i++) {
                                        if ("1".equals(LiveListBeans.get(i).getIsSelect())) {
                                            CatalogListBean2 bean2 = beanDao2.queryBuilder().where(
                                                    CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                    CatalogListBean2Dao.Properties.ClassId.eq(classid),
                                                    CatalogListBean2Dao.Properties.DictVideoInfoId.eq(LiveListBeans.get(i).getDictVideoInfoId())
                                            ).unique();
                                            bean2.setDownProgress("0");
                                            bean2.setViewingtime("0");
                                            bean2.setDownState("1");
                                            beanDao2.update(bean2);
                                            if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                                deleteFile(UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                            }

                                        }
                                    }
                                    liveCatalogOffineFragment.delect();
                                }
                            }
                        });
                        dialog.setTextSureBtn("删除");
                        dialog.showDialog();
                    } else {
                        PromptDialog dialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int posi) {
                                if (posi == 1) {
                                    // The live-side full delete resets every live item and then
                                    // calls delectAll on the live fragment.
                                    for (int i = 0; i < LiveListBeans.size(); i++) {
                                        CatalogListBean2 bean2 = beanDao2.queryBuilder().where(
                                                CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                CatalogListBean2Dao.Properties.ClassId.eq(classid),
                                                CatalogListBean2Dao.Properties.DictVideoInfoId.eq(LiveListBeans.get(i).getDictVideoInfoId())
                                        ).unique();
                                        bean2.setDownProgress("0");
                                        bean2.setViewingtime("0");
                                        bean2.setDownState("1");
                                        beanDao2.update(bean2);
                                        if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                            deleteFile(UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                        }
                                    }
                                    liveCatalogOffineFragment.delectAll();
                                }
                            }
                        });
                        dialog.setTextSureBtn("删除");
                        dialog.showDialog();
                    }
                }
                // These two lines run in the click handler itself, not in the dialog callback, so
                // the delete label returns to plain grey "删除" whichever button the user later
                // picks.
                tvDelect.setText("删除");
                tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));

                break;
            case R.id.tv_downmore:
                // Fetches the class info first; the download directory screen is opened only from
                // the success callback.
                findClassInfo();
                break;
        }

    }

    /**
     * 初始化ImageLoader
     */
    public static void initImageLoader(Context context, String filePath) {
        // An empty filePath selects the app's default cache directory; otherwise the named cache
        // directory from StorageUtils is used.
        File cacheDir;
        if (Validate.isEmpty(filePath)) {
            cacheDir = StorageUtils.getCacheDirectory(context);
        } else {
            cacheDir = StorageUtils.getOwnCacheDirectory(context, filePath.replace("", ""));
        }

        // Thread priority 3 and a pool of 3 threads load images in FIFO order; disk files get MD5
        // names inside an unlimited disk cache in cacheDir, the disk cache size is set to 50 *
        // 1024 * 1024 = 52,428,800 bytes, and the memory cache holds weak references and keeps one
        // size per image.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()) //名字加密
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .discCache(new UnlimitedDiskCache(cacheDir))
                .writeDebugLogs() //打印log
                .threadPoolSize(3)
                .diskCacheSize(50 * 1024 * 1024)//50mb缓存
                .memoryCache(new WeakMemoryCache())
                .build();
        // Configures the process-wide ImageLoader singleton, so this must run before any image is
        // loaded through it.
        ImageLoader.getInstance().init(config);
    }

    public static void getBuddys(JSONObject source) {
    }

    /**
     * Recorded-catalog bean stored by onEvent; its isAllselect holds "1" for all selected and "0"
     * otherwise, and it must be set before the recorded-side buttons act.
     */
    KeChengClassVideoList.DataBean dataBean;

    /**
     * Sends a GET to api/class/findClassInfo with the current class id as classId.
     */
    private void findClassInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classid);
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, false, new NovateUtils.setRequestReturn<KeChengClassInfo>() {

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // A failed request only shows its message as a toast; no screen is opened.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(KeChengClassInfo keChengClassInfo) {
                KeChengClassInfo.DataBean bean = keChengClassInfo.getData();
                // The data part of the response is passed on and travels to the next screen as a
                // Serializable extra.
                toDownloadDirectoryActivity(bean);
            }
        });
    }

    /**
     * Forwards this screen's title, class id and type string together with the class info bean in
     * one Bundle.
     */
    public void toDownloadDirectoryActivity(KeChengClassInfo.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("classid", classid);
        bundle.putString("type", type);
        bundle.putSerializable("classinfo", bean);
        ActivityUtils.jump(this, DowfhvctoryActivity.class, -1, bundle);
    }

    /**
     * Called by the recorded fragment whenever its selection changes; it stores the list and
     * recounts the items flagged "1" to update the delete and select-all labels.
     */
    @Override
    public void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list, List<KeChengClassVideoList.DataBean> dataBeans, MyCuleOxfineAdapter1 myCuleOxfineAdapter, MyHeDsSvgeOffineAdapter classScheduleAdapter) {
        classVideoInfoVOListBeans = list;
        int num = 0;
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            if ("1".equals(classVideoInfoVOListBeans.get(i).getIsSelect())) {
                num = num + 1;
            }
        }
        // No selection gives a grey plain label and clears the bean's all-select flag, which
        // expects dataBean to have been stored by an earlier UPDATE_IsAllSelect event; otherwise,
        // with 3 selected, the label reads "删除（3)" in red.
        if (num == 0) {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDelect.setText("删除");
            dataBean.setIsAllselect("0");
        } else {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
            tvDelect.setText("删除（" + num + ")");
        }
        // The num != 0 test keeps an empty list from counting as fully selected: with 5 items and
        // 5 selected the label becomes "取消全选", while 0 of 0 stays "全选".
        if (num != 0 && num == classVideoInfoVOListBeans.size()) {
            dataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            classScheduleDownFragment.setAllSelect("1");
        } else {
            tvSelect.setText("全选");
        }
    }

    /**
     * Live-catalog bean stored by onEvent; it guards every live-side button and carries that
     * side's all-select flag.
     */
    KeChengLiveCatalogBean liveDataBean;

    /**
     * Runs on the main thread, so the label can be changed directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Stores the recorded-catalog bean and shows "全选" when its flag is "0", or "取消全选" for any
        // other value.
        if (eventMessage.getKeysEnum() == EventKeys.UPDATE_IsAllSelect) {
            dataBean = (KeChengClassVideoList.DataBean) eventMessage.getMessage();
            if ("0".equals(dataBean.getIsAllselect())) {
                tvSelect.setText("全选");
            } else {
                tvSelect.setText("取消全选");
            }
        } else if (eventMessage.getKeysEnum() == EventKeys.UPDATE_IsLiveAllSelect) {
            liveDataBean = (KeChengLiveCatalogBean) eventMessage.getMessage();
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
        // Unregisters so EventBus stops delivering events to a destroyed activity; the check
        // covers a destroy that happens before init ever registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The comparison keeps a newer activity's stored instance from being cleared when an older
        // one is destroyed after it.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The live fragment's counterpart of setValus: it stores the live list, recounts the items
     * flagged "1" and updates the labels, expecting liveDataBean to be set whenever the count is
     * zero.
     */
    @Override
    public void setLiveValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> liveCatalogBeans, List<CatalogListBean1> mHeader, LiveCatalogOffineAdapter liveCatalogAdapter, MyHeDsSvgeOffineAdapter classScheduleAdapter) {
        LiveListBeans = liveCatalogBeans;
        int num = 0;
        for (int i = 0; i < liveCatalogBeans.size(); i++) {
            if ("1".equals(liveCatalogBeans.get(i).getIsSelect())) {
                num = num + 1;
            }
        }
        if (num == 0) {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDelect.setText("删除");
            liveDataBean.setIsAllselect("0");
        } else {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
            tvDelect.setText("删除（" + num + ")");
        }
        // All selected, for example 4 of 4, switches the bean, the label and the live fragment to
        // the all-selected state; a partial or empty selection leaves the label at "全选".
        if (num != 0 && num == liveCatalogBeans.size()) {
            liveDataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            liveCatalogOffineFragment.setAllSelect("1");
        } else {
            tvSelect.setText("全选");
        }
    }
}
