/*
 * Loads and shows a study report for one class. onCreate binds the views, reads the class id and
 * type from the intent, sets up two RecyclerViews and posts a request through BasePresenter. The
 * presenter calls back onSuccess, which turns the result into MyUsnRortInfo, keeps it in dataInfo
 * and hands it to setData. setData fills the texts, picks which rows to show from classType,
 * starts the two progress threads and loads the grouped lists into both adapters. The threads read
 * the shared dataInfo and animate the CircularProgressViews through two Handlers, so dataInfo must
 * be set before setData runs.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.view.CircularProgressView;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.my.MyStudyReportLBAdapter;
import com.syvovia.onlineschool.jwadapter.my.MyStudyReportAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.MyUsnRortInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MySthkrtActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.tev_yxq)
    TextView tevYxq;
    @BindView(R.id.tev_xxts)
    TextView tevXxts;
    @BindView(R.id.tev_sc)
    TextView tevSc;
    @BindView(R.id.progress_zb)
    CircularProgressView progressZb;
    @BindView(R.id.tev_zbjunum)
    TextView tevZbjunum;
    @BindView(R.id.lay_zbjd)
    LinearLayout layZbjd;
    @BindView(R.id.progress_lb)
    CircularProgressView progressLb;
    @BindView(R.id.tev_lbjunum)
    TextView tevLbjunum;
    @BindView(R.id.lay_lbjd)
    LinearLayout layLbjd;
    @BindView(R.id.tev_num1)
    TextView tevNum1;
    @BindView(R.id.tev_item_name1)
    TextView tevItemName1;
    @BindView(R.id.tev_num2)
    TextView tevNum2;
    @BindView(R.id.tev_item_name2)
    TextView tevItemName2;
    @BindView(R.id.tev_num3)
    TextView tevNum3;
    @BindView(R.id.tev_item_name3)
    TextView tevItemName3;
    @BindView(R.id.tev_num4)
    TextView tevNum4;
    @BindView(R.id.tev_item_name4)
    TextView tevItemName4;
    @BindView(R.id.tev_num5)
    TextView tevNum5;
    @BindView(R.id.tev_item_name5)
    TextView tevItemName5;
    @BindView(R.id.tev_num6)
    TextView tevNum6;
    @BindView(R.id.tev_item_name6)
    TextView tevItemName6;
    @BindView(R.id.tev_lbtype)
    TextView tevLbtype;
    @BindView(R.id.recyclerView_lb)
    RecyclerView recyclerViewLb;
    @BindView(R.id.tev_zbtype)
    TextView tevZbtype;
    @BindView(R.id.recyclerView_zb)
    RecyclerView recyclerViewZb;
    @BindView(R.id.lay_skl)
    LinearLayout laySkl;
    /**
     * Both adapters start empty in initView; setData replaces their contents with the lists built
     * by getListZB and getListLB.
     */
    MyStudyReportAdapter zbAdapter;
    MyStudyReportLBAdapter lbAdapter;

    BasePresenter basePresenter;
    /**
     * Both values come from intent extras and are null when the extra is missing.
     */
    String classid;
    String classType;
    /**
     * Each thread object is created in init and started from setData only when its matching rate
     * is nonzero.
     */
    MyThreadLB myThreadlb;
    MyThreadZB myThreadzb;
    /**
     * Read by both progress threads for their loop bounds; assigned in onSuccess just before
     * setData.
     */
    MyUsnRortInfo dataInfo;

    /**
     * Sets the title bar's left text as a side effect, then returns true so the base activity
     * shows the title view.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("学习报告");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_studyreport);
        // Binding must come before initView and setData, which use the bound views.
        ButterKnife.bind(this);
        // init must run before getData, because it creates the presenter that getData calls.
        init();
        initView();
        getData();
    }

    public void init() {
        // A null classType compares unequal to both "1" and "10", so setData takes its final
        // branch and shows every row.
        classType = getIntent().getStringExtra("classtype");
        classid = getIntent().getStringExtra("classid");
        basePresenter = new BasePresenter(this);
        myThreadzb = new MyThreadZB();
        myThreadlb = new MyThreadLB();
    }

    public void initView() {
        recyclerViewLb.setLayoutManager(new LinearLayoutManager(this));
        lbAdapter = new MyStudyReportLBAdapter(new ArrayList<MultiItemEntity>());
        recyclerViewLb.setAdapter(lbAdapter);
        recyclerViewZb.setLayoutManager(new LinearLayoutManager(this));
        zbAdapter = new MyStudyReportAdapter(new ArrayList<MultiItemEntity>());
        recyclerViewZb.setAdapter(zbAdapter);
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classid);
        // The endpoint constant is also the tag that onSuccess later checks to route the response.
        basePresenter.getPostData(this, Interface.userLearnReport, map, true);
    }

    /**
     * Swaps the fragment into the container and pushes the transaction onto the back stack, using
     * the fragment's class name as both tag and back stack name. commitAllowingStateLoss lets the
     * commit go through after the activity has saved state, but the change may be lost if the
     * state is restored. Arguments are set only when bundle is non-null, so any earlier arguments
     * stay.
     */
    public static void startFragmentAdd(FragmentActivity activity, Fragment fragment,
                                        int container, Bundle bundle) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        ft.addToBackStack(fragment.getClass().getName());
        ft.replace(container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // The result is serialized to JSON and parsed back into the typed model, which turns
        // whatever object the presenter delivers into MyUsnRortInfo.
        Gson gson = new Gson();
        String json = gson.toJson(o);
        // Responses with any other tag are ignored.
        if (tag.equals(Interface.userLearnReport)) {
            Type type = new TypeToken<MyUsnRortInfo>() {
            }.getType();
            MyUsnRortInfo data = gson.fromJson(json, type);
            // Assigned before setData because the threads that setData starts read dataInfo.
            dataInfo = data;
            setData(data);
        }
    }

    /**
     * 赋值
     */
    public void setData(MyUsnRortInfo info) {
        // A rate of 0 starts no thread, so that progress bar stays at its layout default.
        if (info.getVideoLearnRate() != 0) {
            myThreadlb.start();
        }
        if (info.getVideoLiveLearnRate() != 0) {
            myThreadzb.start();
        }
        tevName.setText(info.getClassName());
        tevYxq.setText("课程有效期至：" + info.getValidTime());
        tevXxts.setText("累计学习天数：" + info.getLearnDaysNum() + "天");
        tevSc.setText("累计学习时长：" + info.getLearnTotalLength());
        // The rate is printed as-is with a percent sign; for example 37 shows "37%".
        tevZbjunum.setText(info.getVideoLiveLearnRate() + "%");
        tevLbjunum.setText(info.getVideoLearnRate() + "%");
        // Type "1" and type "10" each fill only rows 1 to 4 and show one progress section. Every
        // other value, null included, fills all six rows, shows both sections and is the only
        // branch that makes laySkl visible.
        if ("1".equals(classType)) {
            tevZbtype.setVisibility(View.VISIBLE);
            tevZbtype.setText("学习进度");
            tevItemName1.setText("直播节数");
            tevItemName2.setText("已学节数");
            tevItemName3.setText("试题套数");
            tevItemName4.setText("完成套数");
            layZbjd.setVisibility(View.VISIBLE);
            tevNum1.setText(String.valueOf(info.getVideoLiveTotalNumber()));
            tevNum2.setText(String.valueOf(info.getVideoLiveNumber()));
            tevNum3.setText(String.valueOf(info.getQuestionTitleNum()));
            tevNum4.setText(String.valueOf(info.getQuestionTitleTestNum()));
        } else if ("10".equals(classType)) {
            tevLbtype.setVisibility(View.VISIBLE);
            tevLbtype.setText("学习进度");
            tevItemName1.setText("录播节数");
            tevItemName2.setText("已学节数");
            tevItemName3.setText("试题套数");
            tevItemName4.setText("完成套数");
            layLbjd.setVisibility(View.VISIBLE);
            tevNum1.setText(String.valueOf(info.getVideoTotalNumber()));
            tevNum2.setText(String.valueOf(info.getVideoNumber()));
            tevNum3.setText(String.valueOf(info.getQuestionTitleNum()));
            tevNum4.setText(String.valueOf(info.getQuestionTitleTestNum()));
        } else {
            layLbjd.setVisibility(View.VISIBLE);
            tevZbtype.setVisibility(View.VISIBLE);
            tevLbtype.setVisibility(View.VISIBLE);
            laySkl.setVisibility(View.VISIBLE);
            layZbjd.setVisibility(View.VISIBLE);
            tevItemName1.setText("直播节数");
            tevItemName2.setText("已学节数");
            tevItemName3.setText("录播节数");
            tevItemName4.setText("已学节数");
            tevItemName5.setText("试题套数");
            tevItemName6.setText("完成套数");
            tevNum1.setText(String.valueOf(info.getVideoLiveTotalNumber()));
            tevNum2.setText(String.valueOf(info.getVideoLiveNumber()));
            tevNum3.setText(String.valueOf(info.getVideoTotalNumber()));
            tevNum4.setText(String.valueOf(info.getVideoNumber()));
            tevNum5.setText(String.valueOf(info.getQuestionTitleNum()));
            tevNum6.setText(String.valueOf(info.getQuestionTitleTestNum()));
        }
        // Each adapter gets only the top-level beans; their children travel as sub items attached
        // by the builder methods.
        lbAdapter.replaceData(getListLB(info.getLuboRateList()));
        zbAdapter.replaceData(getListZB(info.getZhiboRateList()));
    }

    /**
     * Each group's existing sub items are cleared before its FourClassifyVOList is added again, so
     * calling this twice on the same beans does not duplicate children. For example, two groups
     * with 3 and 0 children give a returned list of size 2, and the first group holds 3 sub items.
     */
    private ArrayList<MultiItemEntity> getListZB(List<MyUsnRortInfo.ZhiboRateListBean> info) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        for (MyUsnRortInfo.ZhiboRateListBean itemInfo : info) {
            if (itemInfo.hasSubItem()) {
                //如果之前已经添加过，removeAll
                itemInfo.getSubItems().clear();
            }
            List<MyUsnRortInfo.ZhiboRateListBean.FourClassifyVOListBean> fourList = itemInfo.getFourClassifyVOList();
            for (MyUsnRortInfo.ZhiboRateListBean.FourClassifyVOListBean updateItem : fourList) {
                itemInfo.addSubItem(updateItem);
            }
            list.add(itemInfo);
        }
        return list;
    }

    /**
     * Same steps as getListZB, applied to the other list and its FourClassifyVOListBeanX children.
     */
    private ArrayList<MultiItemEntity> getListLB(List<MyUsnRortInfo.LuboRateListBean> info) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        for (MyUsnRortInfo.LuboRateListBean itemInfo : info) {
            if (itemInfo.hasSubItem()) {
                //如果之前已经添加过，removeAll
                itemInfo.getSubItems().clear();
            }
            List<MyUsnRortInfo.LuboRateListBean.FourClassifyVOListBeanX> fourList = itemInfo.getFourClassifyVOList();
            for (MyUsnRortInfo.LuboRateListBean.FourClassifyVOListBeanX updateItem : fourList) {
                itemInfo.addSubItem(updateItem);
            }
            list.add(itemInfo);
        }
        return list;
    }

    /**
     * Failures are ignored, so the views keep their layout defaults.
     */
    @Override
    public void onFail(String msg) {
    }

    /**
     * Runs off the main thread and sends the values 0 through getVideoLearnRate, inclusive, to
     * updateBarHandlerLB, sleeping 10 ms before each send. For example, a rate of 37 sends 38
     * messages over roughly 380 ms. The view itself is touched only in the handler.
     */
    public class MyThreadLB extends Thread {
        @Override
        public void run() {
            for (int i = 0; i <= dataInfo.getVideoLearnRate(); i++) {
                // obtainMessage takes a pooled Message already targeted at this handler, and arg1
                // carries the progress value.
                Message msg = updateBarHandlerLB.obtainMessage();
                msg.arg1 = i;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                updateBarHandlerLB.sendMessage(msg);
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. That is why setProgress here runs on the UI thread.
     */
    Handler updateBarHandlerLB = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressLb.setProgress(msg.arg1);
        }
    };

    /**
     * Works the same as MyThreadLB, but bounds its loop by getVideoLiveLearnRate and sends to
     * updateBarHandlerZB.
     */
    public class MyThreadZB extends Thread {
        @Override
        public void run() {
            for (int i = 0; i <= dataInfo.getVideoLiveLearnRate(); i++) {
                Message msg = updateBarHandlerZB.obtainMessage();
                msg.arg1 = i;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                updateBarHandlerZB.sendMessage(msg);
            }
        }
    }

    /**
     * Applies each value from MyThreadZB to progressZb on the main thread.
     */
    Handler updateBarHandlerZB = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressZb.setProgress(msg.arg1);
        }
    };

    public static void getBuddys(final JSONObject data) {

    }
}
