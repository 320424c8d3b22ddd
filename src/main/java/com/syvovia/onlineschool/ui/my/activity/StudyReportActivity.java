/*
 * Study report screen for one class. init reads classtype and classid from the launching Intent,
 * getData posts classId to BaseUrl.userLearnReport through BasePresenter, and onSuccess turns the
 * reply into a UserLearnReportInfo. setData then spreads that report over the text views, two
 * expandable lists and two progress rings, and classType decides which counters and sections
 * appear. Each ring is animated by its own Thread, which reads dataInfo and posts one Message per
 * percent to a Handler that sets the ring's progress on the main thread.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.widget.CircularProgressView;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.my.adaper.StudyReportAdapter;
import com.syvovia.onlineschool.ui.my.adaper.StudyReportLBAdapter;
import com.syvovia.onlineschool.ui.my.model.UserLearnReportInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyReportActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.tev_yxq)
    TextView tevYxq;
    @BindView(R.id.tev_xxts)
    TextView tevXxts;
    @BindView(R.id.tev_sc)
    TextView tevSc;
    @BindView(R.id.recyclerView_zb)
    RecyclerView recyclerViewZb;
    @BindView(R.id.recyclerView_lb)
    RecyclerView recyclerViewLb;

    @BindView(R.id.progress_zb)
    CircularProgressView progressZb;
    @BindView(R.id.progress_lb)
    CircularProgressView progressLb;
    @BindView(R.id.tev_lbjunum)
    TextView tevLbjunum;
    @BindView(R.id.tev_zbjunum)
    TextView tevZbjunum;
    @BindView(R.id.tev_item_name1)
    TextView tevItemName1;
    @BindView(R.id.tev_item_name2)
    TextView tevItemName2;
    @BindView(R.id.tev_item_name3)
    TextView tevItemName3;
    @BindView(R.id.tev_item_name4)
    TextView tevItemName4;
    @BindView(R.id.tev_num1)
    TextView tevNum1;
    @BindView(R.id.tev_num2)
    TextView tevNum2;
    @BindView(R.id.tev_num3)
    TextView tevNum3;
    @BindView(R.id.tev_num4)
    TextView tevNum4;
    @BindView(R.id.tev_item_name5)
    TextView tevItemName5;
    @BindView(R.id.tev_item_name6)
    TextView tevItemName6;
    @BindView(R.id.tev_num5)
    TextView tevNum5;
    @BindView(R.id.tev_num6)
    TextView tevNum6;
    @BindView(R.id.tev_zbtype)
    TextView tevZbtype;
    @BindView(R.id.tev_lbtype)
    TextView tevLbtype;

    @BindView(R.id.lay_lbjd)
    LinearLayout layLbjd;
    @BindView(R.id.lay_skl)
    LinearLayout laySkl;
    @BindView(R.id.lay_zbjd)
    LinearLayout layZbjd;


    StudyReportAdapter zbAdapter;
    StudyReportLBAdapter lbAdapter;

    BasePresenter basePresenter;

    String classid;
    String classType;
    UserLearnReportInfo dataInfo;


    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("学习报告");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_studyreport);
        // The three calls must keep this order: getData needs classid from init, and the reply's
        // setData needs the threads from init and the adapters from initView.
        ButterKnife.bind(this);

        init();
        initView();
        getData();

    }


    public void init() {
        classType = getIntent().getStringExtra("classtype");
        classid = getIntent().getStringExtra("classid");
        // The worker threads are only constructed here; setData starts each one only when its rate
        // is non-zero.
        basePresenter = new BasePresenter<StudyReportActivity>(this);
        myThreadzb = new MyThreadZB();
        myThreadlb = new MyThreadLB();
    }

    public void initView() {
        recyclerViewLb.setLayoutManager(new LinearLayoutManager(this));
        lbAdapter = new StudyReportLBAdapter(new ArrayList<>());
        recyclerViewLb.setAdapter(lbAdapter);

        recyclerViewZb.setLayoutManager(new LinearLayoutManager(this));
        zbAdapter = new StudyReportAdapter(new ArrayList<>());
        recyclerViewZb.setAdapter(zbAdapter);

    }

    public void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("classId", classid);
        basePresenter.getPostData(this, BaseUrl.userLearnReport, hashMap, true);
    }

    @Override
    public void onSuccess(String method, Object baseEntity) {
        // The presenter hands the reply back as a plain Object, so it is written to JSON and
        // parsed again with a TypeToken to get a UserLearnReportInfo. Replies for any other method
        // are ignored.
        String json = new Gson().toJson(baseEntity);
        if (method.equals(BaseUrl.userLearnReport)) {
            Type type = new TypeToken<UserLearnReportInfo>() {
            }.getType();
            // dataInfo is assigned before setData starts the threads, so their loops read this
            // same report.
            dataInfo = new Gson().fromJson(json, type);
            setData(dataInfo);
        }
    }

    MyThreadLB myThreadlb;
    MyThreadZB myThreadzb;

    public void setData(UserLearnReportInfo dataInfo) {
        // A zero rate leaves that ring's thread unstarted, so the ring gets no updates while its
        // label still reads 0%.
        if (dataInfo.getVideoLearnRate() != 0) {
            myThreadlb.start();

        }
        if (dataInfo.getVideoLiveLearnRate() != 0) {
            myThreadzb.start();

        }

        tevName.setText(dataInfo.getClassName());
        tevYxq.setText("课程有效期至：" + dataInfo.getValidTime());
        tevXxts.setText("累计学习天数：" + dataInfo.getLearnDaysNum() + "天");
        tevSc.setText("累计学习时长：" + dataInfo.getLearnTotalLength());
        // Both percentage labels are filled whatever classType is; for example, a live rate of 40
        // shows as 40%.
        tevZbjunum.setText(dataInfo.getVideoLiveLearnRate() + "%");
        tevLbjunum.setText(dataInfo.getVideoLearnRate() + "%");

        // classType "1" shows the live-lesson counters and the ZB progress block, and "10" shows
        // the recorded-lesson counters and the LB block. Any other value, including null, shows
        // both blocks plus the extra row. In the first two cases the question counts sit in slots
        // 3 and 4; in the last they move to slots 5 and 6.
        if ("1".equals(classType)) {
            tevZbtype.setVisibility(View.VISIBLE);
            tevZbtype.setText("学习进度");
            tevItemName1.setText("直播节数");
            tevItemName2.setText("已学节数");
            tevItemName3.setText("试题套数");
            tevItemName4.setText("完成套数");
            layZbjd.setVisibility(View.VISIBLE);

            tevNum1.setText(String.valueOf(dataInfo.getVideoLiveTotalNumber()));
            tevNum2.setText(String.valueOf(dataInfo.getVideoLiveNumber()));
            tevNum3.setText(String.valueOf(dataInfo.getQuestionTitleNum()));
            tevNum4.setText(String.valueOf(dataInfo.getQuestionTitleTestNum()));

        } else if ("10".equals(classType)) {
            tevLbtype.setVisibility(View.VISIBLE);
            tevLbtype.setText("学习进度");
            tevItemName1.setText("录播节数");
            tevItemName2.setText("已学节数");
            tevItemName3.setText("试题套数");
            tevItemName4.setText("完成套数");
            layLbjd.setVisibility(View.VISIBLE);
            tevNum1.setText(String.valueOf(dataInfo.getVideoTotalNumber()));
            tevNum2.setText(String.valueOf(dataInfo.getVideoNumber()));
            tevNum3.setText(String.valueOf(dataInfo.getQuestionTitleNum()));
            tevNum4.setText(String.valueOf(dataInfo.getQuestionTitleTestNum()));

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

            tevNum1.setText(String.valueOf(dataInfo.getVideoLiveTotalNumber()));
            tevNum2.setText(String.valueOf(dataInfo.getVideoLiveNumber()));
            tevNum3.setText(String.valueOf(dataInfo.getVideoTotalNumber()));
            tevNum4.setText(String.valueOf(dataInfo.getVideoNumber()));
            tevNum5.setText(String.valueOf(dataInfo.getQuestionTitleNum()));
            tevNum6.setText(String.valueOf(dataInfo.getQuestionTitleTestNum()));
        }
        // Both lists are rebuilt from each reply. The two list getters must return non-null lists,
        // because the builders loop over them directly.
        lbAdapter.replaceData(getListLB(dataInfo.getLuboRateList()));
        zbAdapter.replaceData(getListZB(dataInfo.getZhiboRateList()));
    }

    /**
     * Builds the expandable list for the ZB adapter. Each top-level item gets its
     * FourClassifyVOList entries as children and is added once, with the children attached rather
     * than listed separately. Old children are cleared first, so a repeated call on the same
     * objects does not double them; with 2 items of 3 children each, the result holds 2 entries.
     */
    private ArrayList<MultiItemEntity> getListZB(List<UserLearnReportInfo.ZhiboRateListBean> mainItemList) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (UserLearnReportInfo.ZhiboRateListBean mainItem : mainItemList) {
            if (mainItem.hasSubItem()) {
                mainItem.getSubItems().clear();
            }
            for (UserLearnReportInfo.ZhiboRateListBean.FourClassifyVOListBean subItem : mainItem.getFourClassifyVOList()) {
                mainItem.addSubItem(subItem);
            }
            res.add(mainItem);
        }
        return res;
    }

    /**
     * Same build as getListZB for the LB list, using the FourClassifyVOListBeanX child type.
     */
    private ArrayList<MultiItemEntity> getListLB(List<UserLearnReportInfo.LuboRateListBean> mainItemList) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (UserLearnReportInfo.LuboRateListBean mainItem : mainItemList) {
            if (mainItem.hasSubItem()) {
                mainItem.getSubItems().clear();
            }
            for (UserLearnReportInfo.LuboRateListBean.FourClassifyVOListBeanX subItem : mainItem.getFourClassifyVOList()) {
                mainItem.addSubItem(subItem);
            }
            res.add(mainItem);
        }
        return res;
    }

    @Override
    public void onFail(String error) {

    }

    /**
     * Steps the live ring through one message per whole percent, 10 ms apart. For a rate of 75
     * this takes about 750 ms, and the last value posted is 75.
     */
    public class MyThreadZB extends Thread {//明确多线程的任务类
        /**
         * The loop bound reads dataInfo on every pass, so onSuccess must have set it before start.
         * arg1 is a + 1, so the first message carries 1 and none carries 0.
         */
        @Override
        public void run() {
            for (int a = 0; a < dataInfo.getVideoLiveLearnRate(); a++) {
                Message m1 = updateBarHandlerZB.obtainMessage();
                m1.arg1 = a + 1;
                try {
                    // An interrupt is only logged; the message is still sent and the loop goes on.
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                updateBarHandlerZB.sendMessage(m1);
            }
        }
    }

    /**
     * Same stepping as MyThreadZB, but driven by getVideoLearnRate and posted to
     * updateBarHandlerLB, so only the LB ring moves.
     */
    public class MyThreadLB extends Thread {//明确多线程的任务类
        @Override
        public void run() {
            for (int a = 0; a < dataInfo.getVideoLearnRate(); a++) {
                Message m1 = updateBarHandlerLB.obtainMessage();
                m1.arg1 = a + 1;
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                updateBarHandlerLB.sendMessage(m1);
            }
        }
    }


    /**
     * The no-argument Handler is tied to the Looper of the thread that builds the activity, which
     * is the main thread. handleMessage therefore runs there and may touch progressZb even though
     * the messages come from MyThreadZB.
     */
    Handler updateBarHandlerZB = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressZb.setProgress(msg.arg1);
        }
    };

    /**
     * Same main-thread handoff for the LB ring; each arg1 is the whole percent reached so far.
     */
    Handler updateBarHandlerLB = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressLb.setProgress(msg.arg1);
        }
    };
}
