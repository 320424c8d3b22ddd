/*
 * Lists the current user's offline courses that still have downloaded videos, and shows how many
 * catalog rows are in the download-queue states. onResume counts rows whose DownState is "3", "4"
 * or "5", then calls init, which rebuilds the course list from the database on every resume.
 * Tapping a course asks the server for its class info through basePresenter, and onSuccess handles
 * the answer. If the user still has the course, the catalog screen opens. Otherwise a dialog
 * either clears that course's downloads or creates an order. The click handler stores index and
 * bean, and onSuccess and createOrder read them back later.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.os.Bundle;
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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.gen.OfflineCourseBeanDao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.activity.DownLoadingActivity;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassInfo;
import com.syvovia.onlineschool.ui.my.adaper.OfflineCourseAdapter;
import com.syvovia.onlineschool.ui.my.model.OfflineCourseBean;
import com.syvovia.onlineschool.ui.my.model.PayOrderBean;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.FileUtils;
import com.syvovia.onlineschool.utils.GreenDaoManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 离线课程
 */
public class OfflineCourseActivity extends BaseActivity1 implements BaseContract.View  {
    /**
     * Created again in every init call, so each resume replaces the presenter that reports back to
     * onSuccess and onFail.
     */
    BasePresenter basePresenter;
    @BindView(R.id.tev_downnum)
    TextView tevDownnum;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    /**
     * Replaced by a new instance in every init call, backed by offlineCourseBeans.
     */
    OfflineCourseAdapter offlineCourseAdapter;
    /**
     * Course rows shown in the list, rebuilt in init from the stored rows that still have at least
     * one file whose DownState is "2".
     */
    List<OfflineCourseBean> offlineCourseBeans = new ArrayList<>();
    CatalogListBean2Dao dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
    CatalogListBean2Dao beanDao2;
    public OfflineCourseBeanDao mModelDao;
    /**
     * Adapter position of the course last tapped, or -1 before any tap; the delete branch in
     * onSuccess removes this position.
     */
    int index = -1;
    /**
     * Course last tapped; createOrder and the findClassInfo branch of onSuccess read it, so a tap
     * must come first.
     */
    OfflineCourseBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        baseSetContentView(R.layout.activity_offlinecourse);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Merges three queries, one per DownState value, all filtered to the logged-in user's
        // mobile. For example, 2 rows in "3", 1 in "4" and 0 in "5" show as 3.
        List<CatalogListBean2> downlist = new ArrayList<>();
        CatalogListBean2Dao dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
        List<CatalogListBean2> lists = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3")).list();
        List<CatalogListBean2> lists2 = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("4")).list();
        List<CatalogListBean2> lists3 = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("5")).list();
        downlist.addAll(lists);
        downlist.addAll(lists2);
        downlist.addAll(lists3);
        // With no matching rows the text is set to zero.
        if (Validate.isNotEmpty(downlist)) {
            tevDownnum.setText(String.valueOf(downlist.size()));
        } else {
            tevDownnum.setText("0");
        }
        // Runs after the count so the course list is rebuilt each time the screen returns to the
        // foreground.
        init();
    }

    /**
     * Rebuilds the course list from the database and attaches a fresh adapter and click listener.
     */
    public void init() {
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        basePresenter = new BasePresenter(this);
        offlineCourseBeans.clear();
        tevNocontent.setText("还没有下载任何内容\n快去下载吧~");
        mModelDao = new GreenDaoManager(this).mOfficeModelDao;
        // Stored courses are keyed by the user's mobile, so another account's downloads never
        // appear.
        List<OfflineCourseBean> offlinedbs = mModelDao.queryBuilder().where(OfflineCourseBeanDao.Properties.Mobile.eq(UserConfig.getUser().getMobile())).list();
        for (int i = 0; i < offlinedbs.size(); i++) {
            OfflineCourseBean offlineCourseBean = offlinedbs.get(i);
            // Rows for this course with DownState "2", used to check that their video files still
            // exist on disk.
            List<CatalogListBean2> cataloglist = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("2")).list();
            for (int j = 0; j < cataloglist.size(); j++) {
                // Expected file name is "<filesDir>/<mobile>_<dictVideoInfoId>.mp4", the same name
                // that the delete branch in onSuccess passes to deleteFile.
                if (!FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + cataloglist.get(j).getDictVideoInfoId() + ".mp4")) {
                    // A row whose file is gone is reset to DownState "1" with zero progress and
                    // viewing time, and the reset is saved, so it stops counting as a file for
                    // this course.
                    cataloglist.get(j).setDownProgress("0");
                    cataloglist.get(j).setViewingtime("0");
                    cataloglist.get(j).setDownState("1");
                    dao.update(cataloglist.get(j));
                }
            }
            // Re-queried after the resets. For example, with 3 rows in "2" and 1 file missing, the
            // count is 2. With all 3 missing it is 0, and the course is left out of the list.
            int CourseFilesNum = dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(offlineCourseBean.getClassParentId()), CatalogListBean2Dao.Properties.DownState.eq("2")).list().size();
            if (CourseFilesNum != 0) {
                offlineCourseBean.setFilesNum(CourseFilesNum);
                offlineCourseBeans.add(offlineCourseBean);
            }
        }
        // The empty-state layout is shown only when no course has a remaining file.
        if (Validate.isNotEmpty(offlineCourseBeans)) {
            layNoorder.setVisibility(View.GONE);
        } else {
            layNoorder.setVisibility(View.VISIBLE);
        }
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        offlineCourseAdapter = new OfflineCourseAdapter(R.layout.item_offlinecourse, offlineCourseBeans);
        myRecyclerView.setAdapter(offlineCourseAdapter);
        offlineCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the position and course because the server answer arrives later in
                // onSuccess, which needs both.
                index = position;
                bean = offlineCourseBeans.get(position);
                //查询详情
                HashMap<String, Object> map = new HashMap<>();
                map.put("classId", bean.getClassParentId());
                basePresenter.getData(mContext, "api/class/findClassInfo", map, false);
            }
        });
    }

    /**
     * Requests a new order for the course in bean, so it depends on a prior item tap; the response
     * is handled in onSuccess.
     */
    public void createOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classParentId", bean.getClassParentId());
        basePresenter.getPostData(mContext, "api/order/createOrder", map, false);
    }

    @OnClick({R.id.fra_down, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fra_down:
                Bundle bundle = new Bundle();
                // Passes the extra "sate" with value "0" to the downloading screen.
                bundle.putString("sate", "0");
                ActivityUtils.jump(mContext, DownLoadingActivity.class, -1, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String url, Object o) {
        // The presenter's result is turned back into JSON so it can be parsed into the typed bean
        // for the requested url.
        String json = new Gson().toJson(o);
        if (url.equals("api/class/findClassInfo")) {
            //课程详情
            Type objectType = new TypeToken<FindClassInfo.DataBean>() {
            }.getType();
            FindClassInfo.DataBean classInfo = new Gson().fromJson(json, objectType);
            // A userBuyType of 1 opens the course's offline catalog; any other value shows the
            // expired-or-withdrawn dialog.
            if (classInfo.getUserBuyType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getClassName());
                bundle.putString("classid", bean.getClassParentId());
                bundle.putInt("type", bean.getClassParentType());
                ActivityUtils.jump(mContext, OfflineCourseCatalogActivity.class, -1, bundle);
            } else {
                TestPaperDialog dialog1 = new TestPaperDialog(mContext, "温馨提示", "您的课程已过期或退课请重新开课",
                        "", "", "删除", "开课", new TestPaperDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String msg, int position) {
                        // Button 0 is the "删除" (delete) choice and button 1 is "开课"; the order
                        // follows the button labels given to the dialog.
                        if (position == 0) {
                            // Rows to clear are those of the tapped course in DownState "2", the
                            // same set that init counted.
                            List<CatalogListBean2> beanlist = beanDao2.queryBuilder().where(
                                    CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                    CatalogListBean2Dao.Properties.ClassId.eq(bean.getClassParentId()),
                                    CatalogListBean2Dao.Properties.DownState.eq("2")).list();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < beanlist.size(); i++) {
                                        CatalogListBean2 catalogListBean2 = beanlist.get(i);
                                        catalogListBean2.setDownProgress("0");
                                        catalogListBean2.setViewingtime("0");
                                        catalogListBean2.setDownState("1");
                                        // Context.deleteFile takes a bare name inside the app's
                                        // files directory, matching the path that init checks.
                                        deleteFile(UserConfig.getUser().getMobile() + "_" + catalogListBean2.getDictVideoInfoId() + ".mp4");
                                        beanDao2.update(catalogListBean2);
                                    }
                                }
                            });
                            // The list entry is removed by the index saved at tap time.
                            offlineCourseAdapter.remove(index);
                            offlineCourseAdapter.notifyDataSetChanged();
                            if (!Validate.isNotEmpty(offlineCourseAdapter.getData())) {
                                layNoorder.setVisibility(View.VISIBLE);
                            }

                        } else if (position == 1) {
                            createOrder();
                        }
                    }
                });
                dialog1.showDialog();
            }
        } else if (url.equals("api/order/createOrder")) {
            //创建订单
            Type objectType = new TypeToken<PayOrderBean.DataBean>() {
            }.getType();
            // This local bean shadows the field bean; it holds the new order's data for the
            // payment screen, opened with mode "2".
            PayOrderBean.DataBean bean = new Gson().fromJson(json, objectType);
            PayDetailsActivity.startActivity(mContext, bean, "2");
        }
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    protected boolean isShowTitleView() {
        // No shared title bar is shown; the layout's own iv_back button closes the screen.
        return false;
    }
}
