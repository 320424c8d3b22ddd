/*
 * Lists the signed-in user's unfinished offline course downloads, one row per course, and lets the
 * user pause or resume them all, select lessons and delete them. Per-lesson state lives in
 * greenDAO rows: DownState marks a lesson as one of "3", "4" or "5" while it belongs on this
 * screen, and IsSelect "1" marks it as picked for deletion. Button handlers rewrite those rows,
 * call DownloadLimitManager to pause or start transfers, and post EventBus messages. The
 * activity's own subscribers then refresh the labels, and download progress events update views
 * looked up by video id in the shared Const maps. init() must run after view binding, because it
 * both reads the views and registers for events.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.gen.OfflineCourseBeanDao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwadapter.kec.DownLoadingAdapter;
import com.syvovia.onlineschool.jwdownload.DownloadInfo;
import com.syvovia.onlineschool.jwdownload.limit.DownloadLimitManager;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassInfo;
import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.library.baseutils.FileUtils;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen class; the Const maps and Const.downLoadCatype it writes are static state that other
 * screens also see, so it clears them both on entry and on destroy.
 */
public class DownLoadingActivity extends BaseActivity1 {

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    /**
     * Created only when init finds at least one course to show; if the list is empty at start it
     * stays null.
     */
    DownLoadingAdapter mAdapter;

    /**
     * Courses of the current user that have at least one lesson row in state "3", "4" or "5";
     * filled once in init and handed to the adapter.
     */
    List<OfflineCourseBean> offlineCourseBeansq = new ArrayList<>();

    @BindView(R.id.tev_edit)
    TextView tevEdit;

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.tv_stop)
    LinearLayout tvStop;
    @BindView(R.id.lay_bottombut)
    LinearLayout layBottombut;
    /**
     * True while the bottom bar with select and delete is showing; tev_edit flips it in both
     * directions.
     */
    boolean editState = false;
    /**
     * Filled from the intent only when sate is "1"; forwarded to the directory screen, and classid
     * also narrows the row lookups for pause and error events.
     */
    String title, classid, type;

    /**
     * Intent extra; "1" means the caller passed course extras and leaving this screen should open
     * the directory screen first.
     */
    private String sate;
    List<String> czvideoList = new ArrayList<>();

    @BindView(R.id.tv_stoptext)
    TextView tvStoptext;
    /**
     * Mirrors the stop button label: true when it reads "全部开始", so the next tap resumes; false
     * when it reads "全部暂停", so the next tap pauses.
     */
    Boolean isAllStop = false;
    /**
     * All offline course rows for the user's mobile number; reloaded in init and again when a
     * download reports "over".
     */
    List<OfflineCourseBean> offlineCourseBeans = new ArrayList<>();
    /**
     * Both DAOs are assigned in init and later used by the event subscribers, which need init to
     * have run.
     */
    OfflineCourseBeanDao beanDao;
    private KeChengClassInfo.DataBean classInfo;
    CatalogListBean2Dao bean2Dao;


    private Handler handlsr = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


            }
        }
    };
    static DownLoadingActivity instance;

    public static DownLoadingActivity getStance() {
        if (instance == null) {
            instance = new DownLoadingActivity();
        }

        return instance;
    }

    /**
     * Binding must come before init, because init writes to the bound views straight away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_downloading);
        ButterKnife.bind(this);
        init();
    }

    private void startRecord() {
        File file = new File("mPath");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the launch extras, resets shared state, then builds the course list; the early return
     * for an empty list skips adapter creation.
     */
    public void init() {
        sate = getIntent().getStringExtra("sate");
        if ("1".equals(sate)) {
            title = getIntent().getStringExtra("title");
            classid = getIntent().getStringExtra("classid");
            type = getIntent().getStringExtra("type");
            classInfo = (KeChengClassInfo.DataBean) getIntent().getSerializableExtra("classinfo");
        }
        // update() looks up progress views in these maps by video id; clearing them drops entries
        // left over from a previous screen.
        Const.dowmLoadMap.clear();
        Const.dowmLoadMapImg.clear();
        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
        // Clears every selection flag, for all accounts, so edit mode always starts with nothing
        // picked.
        List<CatalogListBean2> list1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.IsSelect.eq("1")).list();
        for (CatalogListBean2 bean2 : list1) {
            bean2.setIsSelect("0");
            catalogListBean2Dao.update(bean2);
        }
        List<CatalogListBean2> list2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
        // No lesson of this user in state "3" means the button should offer to start all;
        // otherwise the layout's own label is kept and isAllStop stays false.
        if (list2.size() == 0) {
            tvStoptext.setText("全部开始");
            isAllStop = true;
        }

        //EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard matters because EventBus throws if the same subscriber registers twice.
            EventBus.getDefault().register(this);
        }
        tevNocontent.setText("还没有下载任何内容\n" + "快去下载吧~");

        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        beanDao = MyApplication.getDaoSession().getOfflineCourseBeanDao();
        bean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
        offlineCourseBeans = beanDao.queryBuilder().where(OfflineCourseBeanDao.Properties.Mobile.eq(UserConfig.getUser().getMobile())).list();
        // For each course, counts the user's lessons whose ClassId equals the course's
        // ClassParentId in states "3", "4" and "5"; e.g. counts 0, 2 and 0 sum to 2, so that
        // course is kept.
        for (OfflineCourseBean offlineCourseBean : offlineCourseBeans) {
            int size = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("3")).list().size();
            int size2 = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("4")).list().size();
            int size3 = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("5")).list().size();

            if (size + size2 + size3 > 0) {
                offlineCourseBeansq.add(offlineCourseBean);
            }
        }
        // With nothing to show, the empty view replaces the list and the stop and edit controls
        // are hidden, so they can't be tapped.
        if (!Validate.isNotEmpty(offlineCourseBeansq)) {
            layNoorder.setVisibility(View.VISIBLE);
            tvStoptext.setVisibility(View.GONE);
            tevEdit.setVisibility(View.GONE);
            return;
        }
        // The adapter starts empty and gets its rows through replaceData, the same call the "over"
        // event uses later.
        mAdapter = new DownLoadingAdapter(R.layout.item_downloading, new ArrayList<OfflineCourseBean>(), getSupportFragmentManager());
        myRecyclerView.setAdapter(mAdapter);

        mAdapter.replaceData(offlineCourseBeansq);
    }


    /**
     * Single click handler for the toolbar and bottom bar; repeated taps on the same view id
     * within the fast-click window are dropped.
     */
    @OnClick({R.id.iv_back, R.id.tv_delect, R.id.tv_select, R.id.tev_edit, R.id.tv_stop})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                // Back opens the directory screen only for launches that carried course extras,
                // then closes this one either way.
                if ("1".equals(sate)) {
                    toDownloadDirectoryActivity();
                }
                finish();
                break;

            case R.id.tev_edit:
                // Leaving edit mode clears every selection flag before hiding the bottom bar, so
                // no stale picks carry into the next edit session.
                if (editState) {
                    tevEdit.setText("编辑");
                    CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    List<CatalogListBean2> list1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.IsSelect.eq("1")).list();
                    for (CatalogListBean2 bean2 : list1) {
                        bean2.setIsSelect("0");
                        catalogListBean2Dao.update(bean2);
                    }
                    layBottombut.setVisibility(View.GONE);
                    tvStop.setVisibility(View.VISIBLE);
                    editState = false;
                    mAdapter.setEditState(false);

                } else {
                    // Entering edit mode first pauses everything: rows in "3" or "5" are rewritten
                    // to "4" and each gets its own pause call, so the button then offers to start
                    // all.
                    tvStoptext.setText("全部开始");
                    isAllStop = true;
                    List<CatalogListBean2> list = new ArrayList<>();
                    CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    List<CatalogListBean2> list1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                    List<CatalogListBean2> list2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                    list.addAll(list1);
                    list.addAll(list2);
                    for (CatalogListBean2 bean2 : list) {
                        bean2.setDownState("4");
                        catalogListBean2Dao.update(bean2);
                        // One background thread per lesson, so the pause calls stay off the main
                        // thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                DownloadLimitManager.getInstance().pauseDownload1(bean2.getDictVideoInfoId());
                            }
                        }).start();

                    }
                    mAdapter.notifyDataSetChanged();
                    tevEdit.setText("取消");
                    layBottombut.setVisibility(View.VISIBLE);
                    tvStop.setVisibility(View.GONE);
                    editState = true;
                    tvDelect.setText("删除");
                    tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                    mAdapter.setEditState(true);
                    // Makes onEvent recount the selections, so the delete label and select-all
                    // label match the rows now shown.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNING, null));
                }
                break;
            case R.id.tv_delect:
                // onEvent appends a count such as "删除(2)" only when at least one row is selected,
                // so the plain "删除" label means there is nothing to delete.
                if (!tvDelect.getText().toString().trim().equals("删除")) {
                    PromptDialog promptDialog = new PromptDialog(mContext, "确定删除所选视频？", new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void clickListener(String from, int flag) {
                            // Only flag 1 from the dialog goes on to delete.
                            if (flag == 1) {
                                CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                                // Each selected row, across accounts, is reset to state "1" with
                                // zero progress and viewing time, its transfer is paused, and its
                                // file is removed.
                                List<CatalogListBean2> list = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.IsSelect.eq("1")).list();
                                for (final CatalogListBean2 bean2 : list) {
                                    bean2.setIsSelect("0");
                                    bean2.setViewingtime("0");
                                    bean2.setDownProgress("0");
                                    bean2.setDownState("1");
                                    catalogListBean2Dao.update(bean2);
                                    DownloadLimitManager.getInstance().pauseDownload1(bean2.getDictVideoInfoId());
                                    // The checked path and the name given to deleteFile point at
                                    // the same file, because Context.deleteFile resolves names
                                    // inside the app's files directory.
                                    if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + bean2.getDictVideoInfoId() + ".mp4")) {
                                        deleteFile(UserConfig.getUser().getMobile() + "_" + bean2.getDictVideoInfoId() + ".mp4");
                                    }

                                }
                                tvDelect.setText("删除");
                                tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                                tevEdit.setText("编辑");
                                for (CatalogListBean2 bean2 : list) {//重置
                                    bean2.setIsSelect("0");
                                    catalogListBean2Dao.update(bean2);
                                }
                                // After deleting, the screen returns to normal mode, the same way
                                // the edit toggle does.
                                layBottombut.setVisibility(View.GONE);
                                tvStop.setVisibility(View.VISIBLE);
                                editState = false;
                                mAdapter.setEditState(false);

                            }
                        }
                    });
                    promptDialog.setTextSureBtn("删除");
                    promptDialog.showDialog();
                }


                break;
            // Toggles select-all based on the current label; the two branches query differently,
            // picking the user's rows in "3", "4" or "5", or clearing any selected row in those
            // states.
            case R.id.tv_select: {
                List<CatalogListBean2> list = new ArrayList<>();
                if ("全选".equals(tvSelect.getText().toString())) {
                    tvSelect.setText("取消全选");
                    CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    List<CatalogListBean2> list1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                    List<CatalogListBean2> list2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("4"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                    List<CatalogListBean2> list3 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                    list.addAll(list1);
                    list.addAll(list2);
                    list.addAll(list3);
                    for (final CatalogListBean2 bean2 : list) {
                        bean2.setIsSelect("1");
                        catalogListBean2Dao.update(bean2);

                    }
                    // The adapter is told about the select-all state as well, since the rows it
                    // draws read their own IsSelect values.
                    mAdapter.setIsAllSelect("1");
                } else {
                    CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    List<CatalogListBean2> list1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.IsSelect.eq("1")).list();
                    List<CatalogListBean2> list2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("4"), CatalogListBean2Dao.Properties.IsSelect.eq("1")).list();
                    List<CatalogListBean2> list3 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.IsSelect.eq("1")).list();
                    list.addAll(list1);
                    list.addAll(list2);
                    list.addAll(list3);
                    for (CatalogListBean2 bean2 : list) {//重置
                        bean2.setIsSelect("0");
                        catalogListBean2Dao.update(bean2);
                    }
                    tvDelect.setText("删除");
                    tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
                    tvSelect.setText("全选");
                    mAdapter.setIsAllSelect("0");

                }
                mAdapter.notifyDataSetChanged();
                // Posting UPDATE_DOWNING lets onEvent set the delete count; e.g. selecting all 4
                // rows gives "删除(4)".
                EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNING, null));
                break;
            }
            case R.id.tv_stop:
                // Resume when the label offers to start all; off Wi-Fi the same steps run only
                // after the user agrees in the mobile data dialog.
                if (isAllStop) {
                    if (NetworkUtil.isWifi(this)) {

                        tvStoptext.setText("全部暂停");
                        isAllStop = false;

                        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        // Every user row in "4" is moved to "5", but a download is started here
                        // only for the first row of the list.
                        final List<CatalogListBean2> cv = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("4"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                        // With no rows in "4" the label still switches to pause-all, but nothing
                        // is started and the list is not refreshed.
                        if (cv.size() > 0) {
                            for (CatalogListBean2 bean2 : cv) {
                                bean2.setDownState("5");
                                catalogListBean2Dao.update(bean2);
                            }
                            // The download call runs on a new thread so the click returns at once.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    DownloadLimitManager.getInstance().download(mContext, cv.get(0).getDictVideoInfoId(), cv.get(0).getClassId());
                                    try {
                                        Thread.sleep(2000);
                                    } catch (Exception e) {

                                    }
                                }
                            }).start();
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        PromptDialog promptDialog = new PromptDialog(mContext, "当前为非WIFI网络，是否使用流量\n" +
                                "下载", new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String from, int flag) {
                                // Confirming repeats the Wi-Fi branch: rows go from "4" to "5" and
                                // only the first one is started.
                                if (flag == 1) {
                                    tvStoptext.setText("全部暂停");
                                    isAllStop = false;
                                    CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                                    final List<CatalogListBean2> list = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("4"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                                    if (list.size() > 0) {
                                        for (CatalogListBean2 bean2 : list) {
                                            bean2.setDownState("5");
                                            catalogListBean2Dao.update(bean2);
                                        }
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DownloadLimitManager.getInstance().download(mContext, list.get(0).getDictVideoInfoId(), list.get(0).getClassId());
                                                try {
                                                    Thread.sleep(2000);
                                                } catch (Exception e) {

                                                }
                                            }
                                        }).start();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                        promptDialog.setTitleText("下载提醒");
                        promptDialog.setTextSureBtn("使用流量下载");
                        promptDialog.showDialog();
                    }

                } else {
                    // Pause-all uses the same steps as entering edit mode: rows in "3" or "5"
                    // become "4", each with its own pause thread.
                    tvStoptext.setText("全部开始");
                    isAllStop = true;
                    List<CatalogListBean2> list = new ArrayList<>();
                    CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    List<CatalogListBean2> list1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                    List<CatalogListBean2> list2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();
                    list.addAll(list1);
                    list.addAll(list2);
                    for (CatalogListBean2 bean2 : list) {//重置
                        bean2.setDownState("4");
                        catalogListBean2Dao.update(bean2);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                DownloadLimitManager.getInstance().pauseDownload1(bean2.getDictVideoInfoId());
                            }
                        }).start();
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;

        }
    }

    /**
     * 目录
     */
    public void toDownloadDirectoryActivity() {


        Bundle b = new Bundle();
        b.putString("title", this.title);
        b.putString("classid", this.classid);
        b.putString("type", this.type);
        b.putSerializable("classinfo", classInfo);
        ActivityUtils.jump(this, DowfhvctoryActivity.class, -1, b);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back matches the toolbar back button; returning true stops the default handling
        // from finishing a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了返回按键

            if ("1".equals(sate)) {
                toDownloadDirectoryActivity();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        Const.dowmLoadMap.clear();
        Const.dowmLoadMapImg.clear();
        Const.downLoadCatype = "1";
        // Each row's lesson list lets go of its adapter, which then stops listening for progress.
        for (int i = 0; i < myRecyclerView.getChildCount(); i++) {
            ((RecyclerView) myRecyclerView.getChildAt(i).findViewById(R.id.recyclerView)).setAdapter(null);
        }
        //EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for every EventMessage; only UPDATE_DOWNING is handled, and it
     * refreshes the delete and select-all labels from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (msg.getKeysEnum() == EventKeys.UPDATE_DOWNING) {
            CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
            // Counts the user's selected rows; any count above zero makes the delete label show
            // that number in the red color and enables deleting.
            List<CatalogListBean2> list = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.IsSelect.eq("1")).list();
            if (list.size() > 0) {
                tvDelect.setText("删除(" + list.size() + ")");

                tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_DB1818));
            } else {
                tvDelect.setText("删除");
                tvDelect.setTextColor(mContext.getResources().getColor(R.color.color_999899));
            }
            int size1 = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3")).list().size();
            int size2 = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("4")).list().size();
            int size3 = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("5")).list().size();
            // Selected count equal to the number of rows in "3", "4" and "5" means everything is
            // picked; e.g. 5 of 5 shows "取消全选", and 0 of 0 does too.
            if ((size1 + size2 + size3) != list.size()) {
                tvSelect.setText("全选");
            } else {
                tvSelect.setText("取消全选");
            }
        }


    }

    /**
     * Receives DownloadInfo progress events on the main thread and handles each status string
     * separately; statuses it doesn't list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(final DownloadInfo data) {
        if ("download".equals(data.getDownloadStatus())) {//正在下载

            //设置进度
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Views come from the shared maps by video id; when either view is missing, as
                    // after the maps are cleared, only the stop label is updated.
                    TextView progress = Const.dowmLoadMap.get(data.getDictVideoInfoId());
                    ImageView imageView = Const.dowmLoadMapImg.get(data.getDictVideoInfoId());
                    if (imageView != null && progress != null) {
                        imageView.setBackgroundResource(R.drawable.xzz);
                        progress.setText(data.getProgress() + "MB/");
                    }
                    // Any running download means the button should offer to pause all.
                    tvStoptext.setText("全部暂停");
                    isAllStop = false;
                }
            });
        } else if ("over".equals(data.getDownloadStatus())) {//下载完成
            List<OfflineCourseBean> list = new ArrayList<>();
            offlineCourseBeans = beanDao.queryBuilder().where(OfflineCourseBeanDao.Properties.Mobile.eq(UserConfig.getUser().getMobile())).list();
            for (OfflineCourseBean offlineCourseBean : offlineCourseBeans) {
                int size = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("3")).list().size();
                int size2 = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("4")).list().size();
                int size3 = bean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("5")).list().size();
                if (size + size2 + size3 > 0) {
                    list.add(offlineCourseBean);
                }
            }
            // The null check covers launches where init found nothing and never created the
            // adapter.
            if (mAdapter != null) {
                mAdapter.replaceData(list);
            }
            if (!Validate.isNotEmpty(list)) {
                layNoorder.setVisibility(View.VISIBLE);
                tvStoptext.setVisibility(View.GONE);
                tevEdit.setVisibility(View.GONE);
                return;
            }
        } else if ("pause".equals(data.getDownloadStatus())) {//暂停
            CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
            // Saves the paused progress on the matching row; the lookup also filters on classid,
            // which is set only for launches that carried course extras.
            List<CatalogListBean2> list = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(data.getDictVideoInfoId())).list();
            if (list.size() > 0) {
                list.get(0).setDownProgress(data.getProgress());
                catalogListBean2Dao.update(list.get(0));
            }
            ImageView pauseImage = Const.dowmLoadMapImg.get(data.getDictVideoInfoId());
            if (pauseImage != null) {
                pauseImage.setBackgroundResource(R.drawable.zt);
            }
            //发送广播
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.scott.sayhi");
            intent.putExtra("type", "2");
            intent.putExtra("dictVideoInfoId", data.getDictVideoInfoId());
            sendBroadcast(intent);

            // When this video has no row left in state "3", the button goes back to offering to
            // start all.
            List<CatalogListBean2> list1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(data.getDictVideoInfoId()), CatalogListBean2Dao.Properties.DownState.eq("3")).list();
            List<CatalogListBean2> list2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(data.getDictVideoInfoId()), CatalogListBean2Dao.Properties.DownState.eq("3")).list();
            if ((list1.size() + list2.size()) == 0) {
                tvStoptext.setText("全部开始");
                isAllStop = true;
            }
        } else if ("cancel".equals(data.getDownloadStatus())) {//取消

        } else if ("wait".equals(data.getDownloadStatus())) {//等待

        } else if ("error".equals(data.getDownloadStatus())) {//失败
            CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
            // unique() expects at most one row for this account, class and video; if none matches,
            // no progress is saved.
            CatalogListBean2 cv = (CatalogListBean2) catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classid), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(data.getDictVideoInfoId())).unique();
            if (cv != null) {
                cv.setDownProgress(data.getProgress());
                catalogListBean2Dao.update(cv);
            }
            // The error is shown to the user and the row gets the paused icon, then the same
            // broadcast as a pause is sent.
            Toast.makeText(mContext, "下载出错,请重新下载", Toast.LENGTH_SHORT).show();
            ImageView errorImage = Const.dowmLoadMapImg.get(data.getDictVideoInfoId());
            if (errorImage != null) {
                errorImage.setBackgroundResource(R.drawable.zt);
            }
            //发送广播
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.scott.sayhi");
            intent.putExtra("type", "2");
            intent.putExtra("dictVideoInfoId", data.getDictVideoInfoId());
            sendBroadcast(intent);
        }

    }

    private void showExitDialog(String title, String btnYes, int flag) {
    }

    private void stopRecorder() {
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }
}
