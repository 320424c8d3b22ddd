/*
 * Shows a class's downloaded videos offline, as a live catalog, a recorded catalog or both in two
 * tabs, and lets the user pick and delete downloads. onResume reads the title, class id and type
 * from the intent and calls init, which builds the fragments and the pager. The fragments report
 * their item lists back through setValus and setLiveValus, and they post their catalog beans over
 * EventBus, which onEvent stores in dataBean and liveDataBean. onViewClicked uses those lists and
 * beans to toggle edit mode, select all, and delete downloads from the database and from app
 * storage.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
import com.evletor.library.api.NovateUtils;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.ui.adapter.FindAdapter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.activity.DownloadDirectoryActivity;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassInfo;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.ui.my.adaper.ClassScheduleOffineAdapter1;
import com.syvovia.onlineschool.ui.my.adaper.HeadClassScheduleOffineAdapter;
import com.syvovia.onlineschool.ui.my.adaper.LiveCatalogOffineAdapter;
import com.syvovia.onlineschool.ui.my.fragment.ClassScheduleOffineFragment;
import com.syvovia.onlineschool.ui.my.fragment.LiveCatalogOffineFragment;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 离线目录
 */
public class OfflineCourseCatalogActivity extends BaseActivity1 implements ClassScheduleOffineFragment.CallBackInterface, LiveCatalogOffineFragment.CallBackLiveInterface {
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tev_edit)
    TextView tevEdit;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Its text is also used as state: while it reads "全选", not every item is selected, and the
     * select and delete handlers branch on that text.
     */
    @BindView(R.id.tv_select)
    TextView tvSelect;//全选
    /**
     * Shows "删除" in grey when nothing is selected, or "删除（n)" in red when n items are selected.
     */
    @BindView(R.id.tv_delect)
    TextView tvDelect;//删除
    @BindView(R.id.tv_downmore)
    LinearLayout tvDownmore;//下载更多
    /**
     * Bottom bar holding the select-all and delete buttons; it is visible only while editState is
     * true, and tvDownmore takes its place otherwise.
     */
    @BindView(R.id.lay_bottombut)
    LinearLayout layBottombut;

    /**
     * Pages given to the pager adapter in tab order; init rebuilds this list on each call.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles; they are filled only for type "2", where there are two tabs.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * type is the intent's int "type" turned into a string, so it is "0" when the extra is absent;
     * "1" means live only, "2" means live and recorded, and any other value means recorded only.
     */
    String title, type, classid;
    LiveCatalogOffineFragment liveCatalogOffineFragment;
    ClassScheduleOffineFragment classScheduleDownFragment;
    /**
     * Recorded-catalog items last reported by setValus; the delete handler reads each item's
     * isSelect flag and dictVideoInfoId from here.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    /**
     * Live-catalog items last reported by setLiveValus, used by the delete handler in the same way
     * as the recorded list.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> LiveListBeans = new ArrayList<>();
    /**
     * Recorded catalog bean received in onEvent; it holds the recorded page's all-select flag, "0"
     * or "1", and it stays null until that event arrives.
     */
    FindClassVideoList.DataBean dataBean;
    /**
     * Live catalog bean received in onEvent, the live counterpart of dataBean.
     */
    LiveCatalogBean liveDataBean;
    /**
     * True while the screen is in edit mode, with the bottom bar shown; each change is posted as
     * UPDATE_EDITASLE.
     */
    boolean editState = false;
    /**
     * Chooses the catalog that the buttons act on: 1 means the recorded catalog and its fragment,
     * and any other value means the live catalog.
     */
    int tabPos;
    CatalogListBean2Dao beanDao2;

    /**
     * Set in onCreate and cleared in onDestroy only when it still points to this activity, so a
     * newer instance is not cleared by an older one being destroyed.
     */
    public static OfflineCourseCatalogActivity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_offlinecoursecatalog);
        ButterKnife.bind(this);
        instance = this;
    }
    /**
     * Returns the stored instance, and creates one with the constructor if none is stored.
     */
    public static OfflineCourseCatalogActivity getInstance() {
        if (instance == null) {
            instance = new OfflineCourseCatalogActivity();
        }
        return instance;
    }
    /**
     * The intent extras are read and init runs on every resume, not only on the first start, so
     * the pages are rebuilt each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        title = getIntent().getStringExtra("title");
        classid = getIntent().getStringExtra("classid");
        type = getIntent().getIntExtra("type", 0) + "";
        init();
    }


    /**
     * Builds the pages for the current type and attaches a new FindAdapter; tabPos starts at 0
     * when the live page is present and at 1 when only the recorded page exists.
     */
    public void init() {
        // init runs on every resume, and this check stops EventBus from throwing when the activity
        // is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // DAO for the per-account download records that the delete handlers reset.
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        tvTitles.setText(title);
        fragmentList.clear();
        // Live only: one page, so tabPos 0 sends all button actions to the live catalog.
        if ("1".equals(type)) {//直播课
            tabPos = 0;
            liveCatalogOffineFragment = LiveCatalogOffineFragment.getInstance(classid, title, type, this);//0录播  1直播
            fragmentList.add(liveCatalogOffineFragment);
        } else if ("2".equals(type)) {//直播、录播
            titleList.clear();
            fragmentList.clear();
            // Clears the old tabs and pager views, so a second init does not leave the previous
            // pages in place.
            tabLayout.removeAllTabs();
            viewPager.removeAllViews();
            titleList.add("直播目录");
            titleList.add("录播目录");
            tabPos = 0;
            liveCatalogOffineFragment = LiveCatalogOffineFragment.getInstance(classid, title, type, this);//0录播  1直播
            classScheduleDownFragment = ClassScheduleOffineFragment.getInstance(classid, title, type, this);//0录播  1直播
            tabLayout.setVisibility(View.VISIBLE);
            fragmentList.add(liveCatalogOffineFragment);
            fragmentList.add(classScheduleDownFragment);
            // Removes listeners added by an earlier init before a new one is added, so one tab
            // switch does not run the reset more than once.
            tabLayout.clearOnTabSelectedListeners();
            // The tabs are linked before the adapter is set, and they are filled once the adapter
            // is attached at the end of init.
            tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On a tab switch, the selection of the newly shown catalog is cleared and edit
                // mode is left, so the buttons never show state from the other tab.
                tabPos = tab.getPosition();
                if (tabPos == 0) {
                    // Both the bean and the fragment must already exist; the bean is set only
                    // after the fragment has posted it through onEvent.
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
                // Tells subscribers that edit mode is now off, the same message the edit button
                // posts.
                EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_EDITASLE, editState));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        } else {//0录播  1直播
            // Recorded only: one page, and tabPos 1 sends all button actions to the recorded
            // catalog.
            tabPos = 1;
            classScheduleDownFragment = ClassScheduleOffineFragment.getInstance(classid, title, type, this);//0录播  1直播
            fragmentList.add(classScheduleDownFragment);
        }

        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        // Keeps every page alive (one or two), so fragment state and the callbacks into this
        // screen survive page swipes.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @OnClick({R.id.iv_back, R.id.tev_edit, R.id.tv_downmore, R.id.tv_select, R.id.tv_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Toggles edit mode for the current catalog, and does nothing until that catalog's
            // bean has arrived through onEvent. Turning it on also clears any earlier selection,
            // so editing starts from "全选" with the count removed.
            case R.id.tev_edit:
                if (tabPos == 1) {
                    if (!Validate.isEmptyOrStrEmpty(dataBean)) {
                        if (editState == true) {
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
                            if (!Validate.isEmptyOrStrEmpty(dataBean)) {
                                dataBean.setIsAllselect("0");
                            }
                            tvSelect.setText("全选");

                            if (!Validate.isEmptyOrStrEmpty(classScheduleDownFragment)) {
                                classScheduleDownFragment.setAllSelect("0");
                            }
                            // Posted after the selection reset, so subscribers enter edit mode
                            // with nothing selected.
                            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_EDITASLE, editState));
                        }
                    }
                } else {
                    if (!Validate.isEmptyOrStrEmpty(liveDataBean)) {
                        if (editState == true) {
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
                }

                break;
            case R.id.tv_downmore://查看视频缓存列表
                findClassInfo();
                break;
            // Flips between select all and select none, using the label as the current state.
            // Selecting all shows the count from the last reported list, for example "删除（4)" for
            // four items, even before the fragment has reported back.
            case R.id.tv_select://全选
                if (tabPos == 1) {
                    if (!Validate.isEmptyOrStrEmpty(dataBean)) {
                        if ("全选".equals(tvSelect.getText().toString())) {
                            dataBean.setIsAllselect("1");
                            tvSelect.setText("取消全选");

                            // Not checked for null here; the dataBean check above is the only
                            // guard.
                            classScheduleDownFragment.setAllSelect("1");
                            tvDelect.setText("删除（" + classVideoInfoVOListBeans.size() + ")");
                            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
                        } else {
                            tvDelect.setText("删除");
                            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                            dataBean.setIsAllselect("0");
                            tvSelect.setText("全选");

                            classScheduleDownFragment.setAllSelect("0");
                        }
                    }
                } else {
                    if (!Validate.isEmptyOrStrEmpty(liveDataBean)) {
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
                }

                break;
            // Opens a confirm dialog; a click type of 1 runs the deletion. The label decides the
            // scope: while it reads "全选", only items whose isSelect is "1" are deleted and the
            // fragment's delect() is called; otherwise every item in the list is deleted and
            // delectAll() is called.
            case R.id.tv_delect://删除
                if (tabPos == 1) {
                    if ("全选".equals(tvSelect.getText().toString())) {
                        PromptDialog promptDialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String mName, int type) {
                                if (type == 1) {
                                    for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
                                        if ("1".equals(classVideoInfoVOListBeans.get(i).getIsSelect())) {
                                            // Looks up the download record by account mobile,
                                            // class id and video id; unique() expects at most one
                                            // match, and the record is then reset to
                                            // not-downloaded instead of being removed.
                                            CatalogListBean2 bean = beanDao2
                                                    .queryBuilder()
                                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                            CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBeans.get(i).getDictVideoInfoId())).unique();
                                            bean.setDownProgress("0");
                                            bean.setViewingtime("0");
                                            bean.setDownState("1");
                                            beanDao2.update(bean);

                                            // Downloaded files are named
                                            // "<mobile>_<dictVideoInfoId>.mp4" in the app's files
                                            // directory, and deleteFile takes that bare name in
                                            // the same directory.
                                            if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                                deleteFile(UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                            }
                                        }

                                    }

                                    // Called after every matching record and file has been
                                    // handled, so the fragment refreshes from the updated data.
                                    classScheduleDownFragment.delect();

                                }
                            }
                        });
                        promptDialog.setTextSureBtn("删除");
                        promptDialog.showDialog();
                    } else {
                        PromptDialog promptDialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String mName, int type) {
                                if (type == 1) {
                                    // All-selected case: no isSelect check, so every listed video
                                    // is reset and its file is removed.
                                    for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
                                        CatalogListBean2 bean = beanDao2
                                                .queryBuilder()
                                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                        CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBeans.get(i).getDictVideoInfoId())).unique();
                                        bean.setDownProgress("0");
                                        bean.setViewingtime("0");
                                        bean.setDownState("1");
                                        beanDao2.update(bean);
                                        if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                            deleteFile(UserConfig.getUser().getMobile() + "_" + classVideoInfoVOListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                        }
                                    }
                                    classScheduleDownFragment.delectAll();
                                }
                            }
                        });
                        promptDialog.setTextSureBtn("删除");
                        promptDialog.showDialog();
                    }
                } else {
                    if ("全选".equals(tvSelect.getText().toString())) {
                        PromptDialog promptDialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String mName, int type) {
                                if (type == 1) {
                                    for (int i = 0; i < LiveListBeans.size(); i++) {
                                        if ("1".equals(LiveListBeans.get(i).getIsSelect())) {
                                            CatalogListBean2 bean = beanDao2
                                                    .queryBuilder()
                                                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                            CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(LiveListBeans.get(i).getDictVideoInfoId())).unique();
                                            bean.setDownProgress("0");
                                            bean.setViewingtime("0");
                                            bean.setDownState("1");
                                            beanDao2.update(bean);

                                            if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                                deleteFile(UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                            }
                                        }

                                    }
                                    liveCatalogOffineFragment.delect();

                                }
                            }
                        });
                        promptDialog.setTextSureBtn("删除");
                        promptDialog.showDialog();
                    } else {
                        PromptDialog promptDialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String mName, int type) {
                                if (type == 1) {
                                    for (int i = 0; i < LiveListBeans.size(); i++) {
                                        CatalogListBean2 bean = beanDao2
                                                .queryBuilder()
                                                .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                                        CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(LiveListBeans.get(i).getDictVideoInfoId())).unique();
                                        bean.setDownProgress("0");
                                        bean.setViewingtime("0");
                                        bean.setDownState("1");
                                        beanDao2.update(bean);

                                        if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4")) {
                                            deleteFile(UserConfig.getUser().getMobile() + "_" + LiveListBeans.get(i).getDictVideoInfoId() + ".mp4");
                                        }
                                    }
                                    liveCatalogOffineFragment.delectAll();
                                }
                            }
                        });
                        promptDialog.setTextSureBtn("删除");
                        promptDialog.showDialog();
                    }
                }
                // Runs as soon as the dialog is shown, before the user answers, so the label goes
                // back to plain "删除" even if the dialog is cancelled.
                tvDelect.setText("删除");
                tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));

                break;
            default:
                break;
        }
    }


    /**
     * Fetches the class info with a GET on api/class/findClassInfo using the class id, then opens
     * the download directory with the result; on failure the error message is shown as a toast.
     */
    private void findClassInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classid);

        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, false, new NovateUtils.setRequestReturn<FindClassInfo>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindClassInfo data) {
                FindClassInfo.DataBean bean = data.getData();
                toDownloadDirectoryActivity(bean);
            }
        });

    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    /**
     * 跳转到下载目录
     */
    public void toDownloadDirectoryActivity(FindClassInfo.DataBean bean) {
        // Passes the same title, class id and type that this screen received, with type as the
        // string form, plus the fetched class info as a Serializable.
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("classid", classid);
        mBundle.putString("type", type);
        mBundle.putSerializable("classinfo", bean);
        ActivityUtils.jump(this, DownloadDirectoryActivity.class, -1, mBundle);
    }

    /**
     * Recorded-fragment callback, called with the current list whenever its selection changes; it
     * counts the items whose isSelect is "1" and updates the two buttons. For example, 2 of 5
     * selected gives a red "删除（2)" and "全选"; 5 of 5 sets the all-select flag and shows "取消全选"; 0
     * gives a grey "删除".
     */
    @Override
    public void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans,
                         List<FindClassVideoList.DataBean> dataBeans, ClassScheduleOffineAdapter1 classScheduleAdapter, HeadClassScheduleOffineAdapter headClassScheduleAdapter) {
        this.classVideoInfoVOListBeans = classVideoInfoVOListBeans;
        int size = 0;
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            if ("1".equals(classVideoInfoVOListBeans.get(i).getIsSelect())) {
                size++;
            }
        }
        // dataBean is used here without a check, so the recorded bean must already have arrived
        // through onEvent before the fragment reports a selection.
        if (size == 0) {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDelect.setText("删除");
            dataBean.setIsAllselect("0");
        } else {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
            tvDelect.setText("删除（" + size + ")");
        }
        // size != 0 stops an empty list from counting as all selected, since 0 == 0 would match.
        if (size != 0 && size == this.classVideoInfoVOListBeans.size()) {
            dataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            classScheduleDownFragment.setAllSelect("1");
        } else {
            tvSelect.setText("全选");
        }

    }

    /**
     * Runs on the main thread because it changes views. The event key sets the message's type:
     * UPDATE_IsAllSelect carries a FindClassVideoList.DataBean and UPDATE_IsLiveAllSelect a
     * LiveCatalogBean; each is stored and its flag sets the select label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getKeysEnum() == EventKeys.UPDATE_IsAllSelect) {
            dataBean = (FindClassVideoList.DataBean) eventMessage.getMessage();
            // Any flag other than "0", including null, shows "取消全选".
            if ("0".equals(dataBean.getIsAllselect())) {
                tvSelect.setText("全选");

            } else {
                tvSelect.setText("取消全选");
            }
        } else if (eventMessage.getKeysEnum() == EventKeys.UPDATE_IsLiveAllSelect) {
            liveDataBean = (LiveCatalogBean) eventMessage.getMessage();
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
        // Unregisters on destroy so EventBus drops its hold on this activity; the check avoids an
        // error if it was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Live-fragment callback, the counterpart of setValus: it stores the list, counts the items
     * whose isSelect is "1", and updates the buttons the same way. For example, 3 of 3 selected
     * sets liveDataBean's flag to "1" and shows "取消全选".
     */
    @Override
    public void setLiveValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans,
                             List<CatalogListBean1> dataBeans, LiveCatalogOffineAdapter liveAdapter, HeadClassScheduleOffineAdapter headLiveAdapter) {
        LiveListBeans = classVideoInfoVOListBeans;
        int size = 0;
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            if ("1".equals(classVideoInfoVOListBeans.get(i).getIsSelect())) {
                size++;
            }
        }
        if (size == 0) {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            tvDelect.setText("删除");
            // liveDataBean is used without a check, so the live bean must already have been
            // delivered through onEvent.
            liveDataBean.setIsAllselect("0");
        } else {
            tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
            tvDelect.setText("删除（" + size + ")");
        }
        // Compares against the list passed in, which is the same list just stored in
        // LiveListBeans.
        if (size != 0 && size == classVideoInfoVOListBeans.size()) {
            liveDataBean.setIsAllselect("1");
            tvSelect.setText("取消全选");
            liveCatalogOffineFragment.setAllSelect("1");
        } else {
            tvSelect.setText("全选");
        }

    }


}
