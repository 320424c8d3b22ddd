/*
 * Shows the courses of the signed-in user, matched by mobile number, that still have catalog
 * entries in download state "2" with their video file on disk. It also shows a count of entries in
 * states "3", "4" and "5". onResume recounts and rebuilds the list on every visit. Tapping a
 * course asks the server for its class info through BasePresenter, and the reply reaches
 * onSuccess. Depending on that reply, onSuccess opens the course catalog or shows a dialog that
 * either resets the course's local files or starts createOrder. The index and bean fields carry
 * the tapped course from the click to those callbacks.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.gen.OfflineCourseBeanDao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.DownLoadingActivity;
import com.syvovia.onlineschool.jwadapter.my.MyOfflineCourseAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassInfo;
import com.syvovia.onlineschool.jwmodel.my.MyPayerBean;
import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.onlineschool.jwutils.GreenDaoManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MyOfxurseActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_downnum)
    TextView tevDownnum;

    /**
     * Reassigned from a new GreenDaoManager on each init.
     */
    public OfflineCourseBeanDao mModelDao;

    //已下载课程列表
    List<OfflineCourseBean> offlineCourseBeans = new ArrayList<>();

    MyOfflineCourseAdapter offlineCourseAdapter;
    /**
     * Set when the activity is constructed. init queries through this field, while onResume uses a
     * local variable of the same name.
     */
    CatalogListBean2Dao dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
    /**
     * Fetched in init from the same DaoSession getter and used only by the dialog's reset branch.
     */
    CatalogListBean2Dao beanDao2;
    BasePresenter basePresenter;


    /**
     * Set on each tap and read later by onSuccess and createOrder.
     */
    OfflineCourseBean bean;
    /**
     * Stays -1 until the first tap; after that it is the adapter position that the reset branch
     * removes.
     */
    int index=-1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No data is loaded here; onResume loads everything on each visit, including the first.
        baseSetContentView(R.layout.activity_offlinecourse);
        ButterKnife.bind(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        List<CatalogListBean2> catalogListBean2s = new ArrayList<>();

        CatalogListBean2Dao dao = MyApplication.getDaoSession().getCatalogListBean2Dao();

        // Three queries, one per state, are merged into a single count. For example 2, 1 and 0
        // matching entries show "3".
        List<CatalogListBean2> list = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean2Dao.Properties.DownState.eq("3")).list();
        List<CatalogListBean2> list2 = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean2Dao.Properties.DownState.eq("4")).list();
        List<CatalogListBean2> list3 = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean2Dao.Properties.DownState.eq("5")).list();

        catalogListBean2s.addAll(list);
        catalogListBean2s.addAll(list2);
        catalogListBean2s.addAll(list3);
        // With a zero count the number view shows 0.
        if (Validate.isNotEmpty(catalogListBean2s)) {
            tevDownnum.setText(String.valueOf(catalogListBean2s.size()));
        } else {
            tevDownnum.setText("0");
        }
        // Runs after the count on every resume, so the list, the adapter and the click listener
        // are rebuilt each time.
        init();
    }

    public void init() {
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        basePresenter = new BasePresenter(this);

        // Cleared first so that repeated resumes do not add the same courses twice.
        offlineCourseBeans.clear();
        tevNocontent.setText("还没有下载任何内容\n快去下载吧~");
        mModelDao = new GreenDaoManager(this).mOfficeModelDao;
        QueryBuilder<OfflineCourseBean> builder = mModelDao.queryBuilder().where(OfflineCourseBeanDao.Properties.Mobile.eq(UserConfig.getUser().getMobile()));

        // builder.list() runs the query again on each call, both in the loop test and for the item
        // it fetches.
        for (int i = 0; i < builder.list().size(); i++) {
            OfflineCourseBean offlineCourseBean = builder.list().get(i);
            // These are this course's entries in state "2", matched on the course's classParentId.
            List<CatalogListBean2> list = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("2")).list();

            //下载状态为2的文件不存在则设置为1和0
            for (int k = 0; k < list.size(); k++) {
                // The expected file is filesDir/<mobile>_<dictVideoInfoId>.mp4, so mobile "m" and
                // id 7 give "m_7.mp4". If that file is missing, the entry goes back to state "1"
                // with progress and viewing time "0" and is saved, which removes it from the
                // recount below.
                if (!FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + list.get(k).getDictVideoInfoId() + ".mp4")) {
                    list.get(k).setDownProgress("0");
                    list.get(k).setViewingtime("0");
                    list.get(k).setDownState("1");
                    dao.update(list.get(k));
                }
            }
            // The recount after those resets decides the row. A course with 3 entries, 1 of them
            // missing its file, is listed with filesNum 2; a course with none left is not listed.
            int size = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("2")).list().size();
            if(size!=0){
                offlineCourseBean.setFilesNum(size);
                offlineCourseBeans.add(offlineCourseBean);
            }
        }

        // The empty-state layout, with the text set above, shows only when no course qualified.
        if (Validate.isNotEmpty(offlineCourseBeans)) {
            layNoorder.setVisibility(View.GONE);
        } else {
            layNoorder.setVisibility(View.VISIBLE);
        }
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter over the freshly filled list replaces the one from the previous resume.
        offlineCourseAdapter = new MyOfflineCourseAdapter(R.layout.item_offlinecourse, offlineCourseBeans);
        myRecyclerView.setAdapter(offlineCourseAdapter);
        offlineCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and course are saved because the reply to this request comes back in
                // onSuccess under the same method string, not here.
                index = position;
                bean = offlineCourseBeans.get(index);
                HashMap<String, Object> map = new HashMap<>();
                map.put("classId", bean.getClassParentId());
                basePresenter.getData(mContext, "api/class/findClassInfo", map, false);
            }
        });

    }

    /**
     * Copies file into toFile in 1024-byte chunks until read returns no more bytes. Any exception
     * is logged, not thrown.
     */
    private static void copyfile(File file, File toFile) {
        try {
            FileInputStream fosfrom = new FileInputStream(file);
            FileOutputStream fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();
        } catch (Exception ex) {
            Log.e("readfile", ex.getMessage());
        }
    }

    @Override
    protected boolean isShowTitleView() {
        // Returning false hides the base title bar; this layout has its own back button, iv_back.
        return false;
    }

    @OnClick({R.id.iv_back, R.id.fra_down})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.fra_down:
                bundle = new Bundle();
                // DownLoadingActivity receives "0" under the key "sate".
                bundle.putString("sate", "0");
                ActivityUtils.jump(mContext, DownLoadingActivity.class, -1, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String method, Object o) {
        // The presenter hands over a plain Object, so it is written back to JSON and parsed again
        // into the typed bean for each method.
        String s = new Gson().toJson(o);
        if (method.equals("api/class/findClassInfo")) {
            Type type1 = new TypeToken<KeChengClassInfo.DataBean>() {
            }.getType();
            KeChengClassInfo.DataBean p = new Gson().fromJson(s, type1);
            // A userBuyType of 1 opens the offline catalog for the tapped course; any other value
            // shows the two-choice dialog.
            if (p.getUserBuyType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getClassName());
                bundle.putString("classid", bean.getClassParentId());
                bundle.putInt("type", bean.getClassParentType());
                ActivityUtils.jump(mContext, OfflineCourseCatalogActivity.class, -1, bundle);
            } else {
                MyTestPaperDialog clickDialog = new MyTestPaperDialog(mContext, "温馨提示", "您的课程已过期或退课请重新开课",
                        "", "", "删除", "开课",
                        new MyTestPaperDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String name, int position) {
                                // Position 0 runs the reset and position 1 runs createOrder; any
                                // other position does nothing.
                                if (position == 0) {
                                    //删除
                                    List<CatalogListBean2> catalogListBean2s = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(bean.getClassParentId()),CatalogListBean2Dao.Properties.DownState.eq("2") ).list();
                                    // Each entry goes back to state "1" with progress and viewing
                                    // time "0", its file is deleted, and the row is saved. The
                                    // course then no longer qualifies on the next init.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int i = 0; i < catalogListBean2s.size(); i++) {
                                                CatalogListBean2 catalogListBean2 = catalogListBean2s.get(i);
                                                catalogListBean2.setDownProgress("0");
                                                catalogListBean2.setViewingtime("0");
                                                catalogListBean2.setDownState("1");
                                                // Context.deleteFile removes a file by name from the
                                                // app's files directory, the same name that init
                                                // checks.
                                                deleteFile(UserConfig.getUser().getMobile() + "_"
                                                        + catalogListBean2.getDictVideoInfoId() + ".mp4");
                                                beanDao2.update(catalogListBean2);
                                            }
                                        }
                                    });

                                    // Removes the row at the tapped position; if no rows remain,
                                    // the empty-state layout is shown.
                                    offlineCourseAdapter.remove(index);
                                    offlineCourseAdapter.notifyDataSetChanged();
                                    if (!Validate.isNotEmpty(offlineCourseAdapter.getData())) {
                                        layNoorder.setVisibility(View.VISIBLE);
                                    }

                                } else if (position == 1) {
                                    //开课
                                    createOrder();
                                }
                            }
                        });
                clickDialog.showDialog();
            }
        } else if (method.equals("api/order/createOrder")) {
            Type type = new TypeToken<MyPayerBean.DataBean>() {
            }.getType();
            MyPayerBean.DataBean dataBean = new Gson().fromJson(s, type);
            // Opens MyPaailsActivity with the parsed order data and "2".
            MyPaailsActivity.startActivity(mContext, dataBean, "2");
        }

    }

    public void createOrder() {
        HashMap<String, Object> map = new HashMap<>();
        // Orders the course from the most recent tap.
        map.put("classParentId", bean.getClassParentId());
        basePresenter.getPostData(mContext, "api/order/createOrder", map, false);
    }

    /**
     * Failures from either request leave the screen as it was; nothing is shown to the user.
     */
    @Override
    public void onFail(String message) {

    }
}
