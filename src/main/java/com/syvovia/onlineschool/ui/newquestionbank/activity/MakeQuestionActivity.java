/*
 * Runs a practice session or a timed exam over a question paper fetched from the server. The
 * learner pages through the questions, answers them, bookmarks them and submits. init reads the
 * intent extras and prepares four answer-card grids, then getData posts the paper request.
 * onSuccess joins the single, multiple, judge and short-answer lists into qInfoLists in that
 * order, so one page index reaches every question. MyViewPagerAdapter draws each page and writes
 * the learner's choices back into those QInfoList objects, which saveWrongQuestion scores and
 * posts. isSubmit is "1" until a submit succeeds and "2" after it, and it switches pages, grids
 * and back handling from answering to review.
 */
package com.syvovia.onlineschool.ui.newquestionbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.timeselector.Utils.TextUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.activity.ExaminationResultsActivity;
import com.syvovia.onlineschool.ui.my.activity.TestPaperDialog;
import com.syvovia.onlineschool.ui.my.adaper.TiliangAdapter;
import com.syvovia.onlineschool.ui.my.model.ExaminationResultsInfo;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.QuestionOptionAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.model.QInfoList;
import com.syvovia.onlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;
import com.syvovia.onlineschool.ui.newquestionbank.model.UserTestPaperInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.DataUtils;
import com.syvovia.onlineschool.utils.HtmlFromUtils;
import com.syvovia.onlineschool.utils.OptionUtils;
import com.syvovia.onlineschool.utils.QuestionUtils;
import com.kproduce.roundcorners.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 做题
 */
public class MakeQuestionActivity extends BaseActivity1 implements BaseContract.View {

    /**
     * Set in init. onDestroy clears it only while it still points at this activity, so destroying
     * an older instance leaves a newer one in place. Page callbacks in MyViewPagerAdapter reach
     * onNextFragment through this field.
     */
    public static MakeQuestionActivity instance;

    @BindView(R.id.ll_back)
    RelativeLayout llLeftContainer;
    @BindView(R.id.tv_titles)
    TextView title;
    @BindView(R.id.mq_viewpager)
    ViewPager mqViewpager;
    @BindView(R.id.bottom_but)
    RelativeLayout bottomBut;
    @BindView(R.id.tev_look)
    TextView tevLook;
    @BindView(R.id.tev_endquestion)
    RoundTextView tevEndquestion;
    @BindView(R.id.tev_danxuan)
    TextView tevDanxuan;
    @BindView(R.id.rey_tiliangdx)
    RecyclerView reyTiliangdx;
    @BindView(R.id.tev_duoxuan)
    TextView tevDuoxuan;
    @BindView(R.id.rey_tiliangduox)
    RecyclerView reyTiliangduox;
    @BindView(R.id.tev_panduan)
    TextView tevPanduan;
    @BindView(R.id.rey_tiliangpd)
    RecyclerView reyTiliangpd;
    @BindView(R.id.tev_cailiao)
    TextView tevCailiao;
    @BindView(R.id.rey_tiliangjd)
    RecyclerView reyTiliangjd;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.rey_tiliang)
    RecyclerView reyTiliang;
    @BindView(R.id.lay_tiliang)
    LinearLayout layTiliang;
    @BindView(R.id.lay_noquestion)
    LinearLayout layNoquestion;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.lay_collection)
    LinearLayout layCollection;
    @BindView(R.id.tev_submit)
    TextView tevSubmit;
    @BindView(R.id.lay_hint)
    LinearLayout layHint;
    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    /**
     * Index of the current page in qInfoLists. Page changes and answer-card taps update it, and
     * the collection button and answer card read it.
     */
    private int questIndex = 0;
    /**
     * Captured when a bookmark request is sent, so the success callback updates the question that
     * was toggled even if the learner has paged on since.
     */
    private int collectIndex = 0;
    /**
     * Kept in a field so the countdown can dismiss it when time runs out.
     */
    TestPaperDialog dialogBack;
    /**
     * While this dialog is showing, the countdown refreshes its remaining-time line each second,
     * and it dismisses the dialog at zero.
     */
    TestPaperDialog dialogSubmit;
    UserQuestionTitleListInfo userQuestionTitleListInfo;
    /**
     * "1" selects practice mode. Any other value is handled as exam mode with a countdown.
     */
    String questiontype;

    TiliangAdapter dxAdapter, duoxAdapter, pdAdapter, jdAdapter;

    Boolean isShowExplanation = false;
    Boolean isShowTiLiang = false; //进来时默认不显示


    /**
     * Section sizes of the loaded paper, which give each section's starting offset in qInfoLists.
     * For example, with 5 single and 3 multiple questions the first judge question sits at index
     * 8.
     */
    int danxnum;
    int duoxnum;
    int pdnum;
    int jdnum;


    BasePresenter basePresenter;

    /**
     * Holds all questions in the order single, multiple, judge, short answer. This order must
     * match the offsets built from danxnum, duoxnum and pdnum.
     */
    List<QInfoList> qInfoLists = new ArrayList();

    UserTestPaperInfo userTestPaperInfo;

    /**
     * Read from the intent and sent unchanged with the paper request.
     */
    String time;
    /**
     * Read only when a page is instantiated, when back is pressed and in the answer-card adapters.
     * Changing it alone does not redraw pages that are already built, which is why the submit
     * success also rebuilds the pager adapter.
     */
    String isSubmit = "1";

    Timer timer = new Timer();//实例化Timer类
    /**
     * Countdown in seconds: 6000*3/2 = 9000, i.e. 150 minutes. saveWrongQuestion computes used
     * time from the same expression, so the two must change together.
     */
    private int recLen = 6000*3/2;
    /**
     * The last formatted countdown, shown in the exam-mode submit dialog. It stays empty in
     * practice mode because the timer never runs there.
     */
    String timeremaining = "";

    /**
     * Receives delayed messages from onNextFragment whose what field is the target page index. It
     * jumps to that page without a scroll animation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            mqViewpager.setCurrentItem(msg.what, false);
        }
    };

    /**
     * Filled by saveWrongQuestion and passed to the results screen once the submit request
     * succeeds.
     */
    ExaminationResultsInfo resultsInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_makequestion);
        ButterKnife.bind(this);
        // init must run before getData, because getData reads userQuestionTitleListInfo and
        // basePresenter, which init sets.
        init();
        getData();
    }

    /**
     * Reads the paper info and mode from the intent, starts the countdown in exam mode and wires
     * the four answer-card grids with empty data.
     */
    public void init() {
        userQuestionTitleListInfo = (UserQuestionTitleListInfo) getIntent().getSerializableExtra("info");
        questiontype = getIntent().getStringExtra("questiontype");

        // In practice mode the title shows the paper name. In exam mode the title is overwritten
        // every second by the countdown, starting one second after scheduling.
        if ("1".equals(questiontype)) {// 练习模式
            title.setText(userQuestionTitleListInfo.getName());
        } else {// 考试模式
            timer.schedule(task, 1000, 1000);//开始执行定时器
        }

        // The hint overlay appears only while the FirstMakeQuestion preference is blank. Writing
        // "true" right after means it appears on the first visit only.
        if (StringUtil.isBlank(UserConfig.getString("FirstMakeQuestion",""))) {
            layHint.setVisibility(View.VISIBLE);
        } else {
            layHint.setVisibility(View.GONE);
        }

        UserConfig.putString("FirstMakeQuestion","true");

        instance = MakeQuestionActivity.this;
        basePresenter = new BasePresenter(this);

        //如果是ipad
        if (ActivityUtils.isPad(MakeQuestionActivity.this)) {
            // Tablets get nine answer-card cells per row, other devices six.
            reyTiliangdx.setLayoutManager(new GridLayoutManager(this, 9));
            reyTiliangduox.setLayoutManager(new GridLayoutManager(this, 9));
            reyTiliangpd.setLayoutManager(new GridLayoutManager(this, 9));
            reyTiliangjd.setLayoutManager(new GridLayoutManager(this, 9));
            reyTiliang.setLayoutManager(new GridLayoutManager(this, 9));
        } else {
            reyTiliangdx.setLayoutManager(new GridLayoutManager(this, 6));
            reyTiliangduox.setLayoutManager(new GridLayoutManager(this, 6));
            reyTiliangpd.setLayoutManager(new GridLayoutManager(this, 6));
            reyTiliangjd.setLayoutManager(new GridLayoutManager(this, 6));
            reyTiliang.setLayoutManager(new GridLayoutManager(this, 6));
        }

        // The grids start empty and in answering state. onSuccess fills them, and the submit
        // success switches them to "2".
        dxAdapter = new TiliangAdapter(MakeQuestionActivity.this, R.layout.tiliang_item, new ArrayList<>(), isSubmit);
        duoxAdapter = new TiliangAdapter(MakeQuestionActivity.this, R.layout.tiliang_item, new ArrayList<>(), isSubmit);
        pdAdapter = new TiliangAdapter(MakeQuestionActivity.this, R.layout.tiliang_item, new ArrayList<>(), isSubmit);
        jdAdapter = new TiliangAdapter(MakeQuestionActivity.this, R.layout.tiliang_item, new ArrayList<>(), isSubmit);
        reyTiliangdx.setAdapter(dxAdapter);
        reyTiliangduox.setAdapter(duoxAdapter);
        reyTiliangpd.setAdapter(pdAdapter);
        reyTiliangjd.setAdapter(jdAdapter);


        dxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice questions start at index 0, so the grid position is already the
                // page index. Every grid tap also closes the answer card.
                questIndex = position - 0;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang = false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });

        duoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adds the single-choice count to the local position. For example, tapping the
                // third multiple-choice cell with danxnum 5 opens page 5 + 2 = 7.
                questIndex = danxnum + position - 0;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang = false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });

        pdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Judge questions follow both choice sections, so both counts are added.
                questIndex = danxnum + duoxnum + position - 0;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang = false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });

        jdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Short-answer questions come last, after all three earlier sections.
                questIndex = danxnum + duoxnum + pdnum + position - 0;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang = false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the paper request. The reply arrives in onSuccess under the same path string, which
     * onSuccess compares exactly.
     */
    public void getData() {

        time = getIntent().getStringExtra("time");

        HashMap<String, Object> map = new HashMap<>();
        map.put("questionParentId", userQuestionTitleListInfo.getQuestionParentId());
        map.put("questionTitleId", userQuestionTitleListInfo.getId());
        map.put("time", time);
        basePresenter.getPostData(this, "/api/userCenter/findUserTestPaperInfo", map, false);

    }

    @Override
    public void onSuccess(String apiname, Object o) {
        if (apiname.equals("/api/userCenter/findUserTestPaperInfo")) {
            // Serializes the response object back to JSON with Gson and parses it again into
            // UserTestPaperInfo, turning the generic result into the typed model.
            userTestPaperInfo = new Gson().fromJson(new Gson().toJson(o), UserTestPaperInfo.class);
            // Appended in the same section order that the offsets below assume.
            qInfoLists.addAll(userTestPaperInfo.danxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.duoxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.pdtInfoList);
            qInfoLists.addAll(userTestPaperInfo.jdtInfoList);


            //获取所有的题，
            if (qInfoLists.size() > 0) {
                // Page 0 appears without an onPageSelected call, so its bookmark icon is set here.
                if (qInfoLists.get(0).getCollectType() == 1) {
                    setCollectionType(true);
                } else {
                    setCollectionType(false);
                }

            } else {
                // An empty paper shows the no-question layout and hides the pager and the bottom
                // bar.
                layNoquestion.setVisibility(View.VISIBLE);
                layBottom.setVisibility(View.GONE);
                mqViewpager.setVisibility(View.GONE);
            }

            danxnum = userTestPaperInfo.danxtInfoList.size();
            duoxnum = userTestPaperInfo.duoxtInfoList.size();
            pdnum = userTestPaperInfo.pdtInfoList.size();
            jdnum = userTestPaperInfo.jdtInfoList.size();

            // Section headings in the answer card are hidden for empty sections.
            if (danxnum == 0) {
                tevDanxuan.setVisibility(View.GONE);
            }

            if (duoxnum == 0) {
                tevDuoxuan.setVisibility(View.GONE);
            }

            if (pdnum == 0) {
                tevPanduan.setVisibility(View.GONE);
            }

            if (jdnum == 0) {
                tevCailiao.setVisibility(View.GONE);
            }

            // Each grid receives its section's starting global index, the same offset its click
            // listener adds.
            dxAdapter.setNum(0);
            dxAdapter.replaceData(userTestPaperInfo.danxtInfoList);
            duoxAdapter.setNum(danxnum);
            duoxAdapter.replaceData(userTestPaperInfo.duoxtInfoList);
            pdAdapter.setNum(danxnum + duoxnum);
            pdAdapter.replaceData(userTestPaperInfo.pdtInfoList);
            jdAdapter.setNum(danxnum + duoxnum + pdnum);
            jdAdapter.replaceData(userTestPaperInfo.jdtInfoList);

            //做题
            mqViewpager.setAdapter(new MyViewPagerAdapter(qInfoLists));
            // The page counter is one-based: page i shows (i + 1)/total.
            tevLook.setText("1/" + qInfoLists.size());

            mqViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps questIndex and the bookmark icon in step with the visible page.
                    questIndex = i - 0;
                    tevLook.setText(i + 1 + "/" + qInfoLists.size());

                    if (qInfoLists.get(questIndex).getCollectType() == 1) {
                        setCollectionType(true);
                    } else {
                        setCollectionType(false);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } else if (apiname.equals("/api/userCenter/delUserQuestion")) {
            // collectType 2 marks the question as not collected locally. The icon was already
            // switched before the request was sent.
            qInfoLists.get(collectIndex).setCollectType(2);
            ToastUtils.Toast(this, "取消收藏成功");
        } else if (apiname.equals("/api/userCenter/saveUserQuestion")) {
            // collectType 1 is the value the icon and the toggle branch check for.
            qInfoLists.get(collectIndex).setCollectType(1);
            ToastUtils.Toast(this, "收藏成功");
        } else if (apiname.equals("/api/userCenter/batchSaveUserQuestion")) {
            //提交
            ToastUtils.Toast(this, "提交成功");
            // Switching to "2" before the pager adapter is rebuilt makes every new page render in
            // review mode, with explanations visible and input disabled.
            isSubmit = "2";
            // After the rebuild the pager shows page 0, so the icon follows question 0.
            if (qInfoLists.size() > 0) {
                if (qInfoLists.get(0).getCollectType() == 1) {
                    setCollectionType(true);
                } else {
                    setCollectionType(false);
                }
            }

            dxAdapter.setIsSubmit("2");
            duoxAdapter.setIsSubmit("2");
            pdAdapter.setIsSubmit("2");
            jdAdapter.setIsSubmit("2");

            // A fresh adapter makes every page instantiate again with the new isSubmit. The pager
            // starts on page 0 again, so questIndex and the counter are reset to match.
            mqViewpager.setAdapter(new MyViewPagerAdapter(qInfoLists));
            questIndex = 0;
            tevLook.setText("1/" + qInfoLists.size());

            // Hides the submit button once the paper has been submitted.
            tevEndquestion.setVisibility(View.GONE);

            toExaminationResultsActivity();
        }
    }

    /**
     * Stops the countdown so it no longer rewrites the title or raises the time-up dialog. It then
     * opens the results screen with request code 160, which onActivityResult checks.
     */
    public void toExaminationResultsActivity() {
        title.setText("");
        if (null != timer) {
            timer.cancel();//将原任务从队列中移除
        }



        //跳转试卷结果
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultsInfo", resultsInfo);
        bundle.putSerializable("UserTestPaperInfo", userTestPaperInfo);
        ActivityUtils.jump(this, ExaminationResultsActivity.class, 160, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 160 && resultCode == Activity.RESULT_OK) {
            // When the results screen returns RESULT_OK, the pager jumps to the page index sent
            // under the key "postion", or to 0 if that key is missing.
            mqViewpager.setCurrentItem(data.getIntExtra("postion", 0));
        }
    }

    /**
     * Only swaps the icon. Callers change collectType separately, or wait for onSuccess to do it.
     */
    public void setCollectionType(Boolean isCollection) {
        if (isCollection) {
            imgCollection.setImageResource(R.drawable.shoucanged);
        } else {
            imgCollection.setImageResource(R.drawable.shoucang);
        }
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // Cancelling the Timer stops any further ticks after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the Timer's background thread once a second and moves all its work to the UI thread,
     * where views may be touched. Each tick takes one second off recLen. For example, after 600
     * ticks recLen is 8400, so 600 seconds count as used.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    timeremaining = QuestionUtils.formatLongToTimeStr(recLen);
                    title.setText("倒计时：" + timeremaining);

                    // The remaining-time line is refreshed only in exam mode and only while the
                    // submit dialog is on screen.
                    if (dialogSubmit != null && !"1".equals(questiontype)) {
                        if (dialogSubmit.isShowing())
                            dialogSubmit.setText3("剩余时间：" + timeremaining);
                    }

                    // At zero the timer stops and any open back or submit dialog is closed. A
                    // dialog then appears that cannot be dismissed by an outside touch or by back,
                    // and its only action submits through saveWrongQuestion.
                    if (recLen == 0) {
                        timer.cancel();
                        if (dialogSubmit != null)
                            dialogSubmit.dismiss();
                        if (dialogBack != null)
                            dialogBack.dismiss();
                        //完成了多少道
                        int completedNum = QuestionUtils.getStudentAnswerNum(qInfoLists);

                        TestPaperDialog testPaperDialog = new TestPaperDialog(mContext, "考试时间已结束", "已做题数：" + completedNum + "题", "未做题数：" + (qInfoLists.size() - completedNum) + "题", "", "立即交卷", "", new TestPaperDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String str, int postion) {
                                switch (postion) {
                                    case 0:
                                        saveWrongQuestion();
                                        break;
                                }
                            }
                        });
                        testPaperDialog.showDialog();
                        testPaperDialog.setCanceledOnTouchOutside(false);
                        testPaperDialog.setCancelable(false);


                    }
                }
            });
        }
    };


    @OnClick({R.id.ll_back, R.id.tev_endquestion, R.id.tev_look, R.id.lay_collection, R.id.lay,R.id.lay_hint})
    public void onViewClicked(View view) {


        // Handles the back arrow, submit, answer-card toggle, bookmark, dim layer and first-use
        // hint.
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                // With no questions, back closes at once. Before submission a confirmation dialog
                // asks first; after submission the screen simply closes. The dialog is kept in
                // dialogBack so the countdown can close it.
                if (qInfoLists.size() == 0) {
                    finish();
                } else {
                    if ("1".equals(isSubmit)) {
                        dialogBack = new TestPaperDialog(mContext, "确定退出答题吗？", "", "", "", "退出", "继续答题", new TestPaperDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String str, int postion) {
                                switch (postion) {
                                    case 0:
                                        finish();
                                        break;
                                }
                            }
                        });
                        dialogBack.showDialog();

                    } else {
                        finish();
                    }
                }
                break;
            //交卷
            case R.id.tev_endquestion:
                //完成了多少道
                int completedNum = QuestionUtils.getStudentAnswerNum(qInfoLists);

                if ("1".equals(questiontype)) {// 练习
                    dialogSubmit = new TestPaperDialog(mContext, "确定交卷吗？", "已做题数：" + completedNum + "题", "未做题数：" + (qInfoLists.size() - completedNum) + "题", "", "现在交卷", "继续答题", new TestPaperDialog.OnDialogClickListener() {
                        @Override
                        public void clickListener(String str, int postion) {
                            switch (postion) {
                                case 0:
                                    saveWrongQuestion();
                                    break;
                            }
                        }
                    });
                } else {
                    // The exam variant also passes timeremaining, which the countdown then
                    // refreshes while the dialog is open.
                    dialogSubmit = new TestPaperDialog(mContext, "确定交卷吗？", "已做题数：" + completedNum + "题", "未做题数：" + (qInfoLists.size() - completedNum) + "题", timeremaining, "现在交卷", "继续答题", new TestPaperDialog.OnDialogClickListener() {
                        @Override
                        public void clickListener(String str, int postion) {
                            switch (postion) {
                                case 0:
                                    saveWrongQuestion();
                                    break;
                            }
                        }
                    });
                }

                dialogSubmit.showDialog();
                break;
            //弹出答题卡
            case R.id.tev_look:
                // Toggles the answer card. On opening, it hands the current page index to every
                // grid and redraws them before the card becomes visible.
                if (isShowTiLiang) {
                    isShowTiLiang = false;
                    lay.setVisibility(View.GONE);
                    layTiliang.setVisibility(View.GONE);
                } else {
                    lay.setVisibility(View.VISIBLE);
                    isShowTiLiang = true;
                    //控制显示哪个
                    dxAdapter.setPos(questIndex);
                    dxAdapter.notifyDataSetChanged();
                    duoxAdapter.setPos(questIndex);
                    duoxAdapter.notifyDataSetChanged();
                    pdAdapter.setPos(questIndex);
                    pdAdapter.notifyDataSetChanged();
                    jdAdapter.setPos(questIndex);
                    jdAdapter.notifyDataSetChanged();

                    layTiliang.setVisibility(View.VISIBLE);
                }
                break;
            //收藏
            case R.id.lay_collection:
                // The icon flips at once and the request is sent. collectType itself changes only
                // in onSuccess, using collectIndex.
                collectIndex = questIndex;
                if (qInfoLists.get(questIndex).getCollectType() == 1) {
                    setCollectionType(false);

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("questionInfoId", qInfoLists.get(questIndex).getId());
                    map.put("type", "1");
                    basePresenter.getPostData(this, "/api/userCenter/delUserQuestion", map, false);

                } else {
                    setCollectionType(true);

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("questionInfoId", qInfoLists.get(questIndex).getId());
                    map.put("type", "1");
                    basePresenter.getPostData(this, "/api/userCenter/saveUserQuestion", map, false);
                }

                break;
            case R.id.lay:
                // Tapping the dim layer behind the answer card closes it.
                isShowTiLiang = false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
                break;

            case R.id.lay_hint: //提示
                Log.d("tag","点击了");
                // Dismisses the first-use hint. The preference was already written in init, so the
                // hint stays hidden next time.
                layHint.setVisibility(View.GONE);
                break;

        }
    }

    @OnClick(R.id.lay_collection)
    public void onViewClicked() {

    }

    /**
     * Moves one page forward after a one-second delay through handler, using questIndex at call
     * time. For example, on page 4 of 10 it posts what = 5. On the last page it shows a toast
     * asking the learner to submit instead.
     */
    public void onNextFragment() {
        int index = questIndex;
        if (index + 1 < qInfoLists.size()) {
            handler.sendEmptyMessageDelayed(questIndex + 1, 1000);

        } else {
            SmartToast.show("没有更多了，请交卷！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open answer card takes priority: any key first closes it and is consumed.
        if (isShowTiLiang) {
            isShowTiLiang = false;
            lay.setVisibility(View.GONE);
            layTiliang.setVisibility(View.GONE);
            return true;
        }
        // Home, volume, call, star and sym keys are consumed here and get no default handling.
        switch (keyCode) {
            //3
            case KeyEvent.KEYCODE_HOME:
                return true;
            //24
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            //25
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            //5
            case KeyEvent.KEYCODE_CALL:
                return true;
            //17
            case KeyEvent.KEYCODE_STAR:
                return true;
            //63
            case KeyEvent.KEYCODE_SYM:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Mirrors the back arrow. With no questions it finishes and then falls through to
                // super.onKeyDown; otherwise the key is consumed.
                if (qInfoLists.size() == 0) {
                    finish();
                } else {
                    if ("1".equals(isSubmit)) {
                        new TestPaperDialog(mContext, "确定退出答题吗？", "", "", "", "退出", "继续答题", new TestPaperDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String str, int postion) {
                                switch (postion) {
                                    case 0:
                                        finish();
                                        break;
                                }
                            }
                        }).showDialog();
                    } else {
                        finish();
                    }
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds one page per QInfoList. Its view fields are overwritten on every instantiateItem
     * call, so they refer only to the most recently built page. The per-page listeners capture the
     * locals position, type and questionOptionAdapter instead. The adapter holds the activity's
     * own qInfoLists, so answers given here are the ones saveWrongQuestion scores.
     */
    public class MyViewPagerAdapter extends PagerAdapter implements QuestionOptionAdapter.getAnswer {
        TextView answer;
        TextView tevConfirm;
        LinearLayout layExplanation;
        RecyclerView myRecyclerView;
        EditText qstudentanswer;
        TextView tevExplanation;
        TextView tevQuestionDescription;
        WebView webView;
        List<QInfoList> qInfoLists;


        public MyViewPagerAdapter(List<QInfoList> qInfoLists) {
            this.qInfoLists = qInfoLists;
        }

        @Override
        public int getCount() {
            return qInfoLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so identity is the test.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed pages are rebuilt later by instantiateItem, which is why that method
            // restores stored answers.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = View.inflate(MakeQuestionActivity.this, R.layout.makequestion_item, null);

            tevQuestionDescription = view.findViewById(R.id.tev_questionDescription);
            tevConfirm = view.findViewById(R.id.tev_confirm);
            myRecyclerView = view.findViewById(R.id.my_recyclerView);
            layExplanation = view.findViewById(R.id.lay_explanation);
            answer = view.findViewById(R.id.tev_answer);
            qstudentanswer = view.findViewById(R.id.edt_studentanswer);
            tevExplanation = view.findViewById(R.id.tev_explanation);
            webView = view.findViewById(R.id.webview);

            webView.setTag(position);
            tevQuestionDescription.setTag(position);
            myRecyclerView.setTag(position);
            tevExplanation.setTag(position);
            answer.setTag(position);
            layExplanation.setTag(position);
            qstudentanswer.setTag(position);
            tevConfirm.setTag(position);

            //是否显示解析
            hideExplanation(isSubmit);


            // The answer-card state of the page is decided by the activity's isSubmit at the
            // moment of instantiation.
            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            //跳转做题框
            QuestionOptionAdapter questionOptionAdapter = new QuestionOptionAdapter(MakeQuestionActivity.this, R.layout.option_item, qInfoLists.get(position).getOptionList(), this, isSubmit);
            myRecyclerView.setAdapter(questionOptionAdapter);

            //单选隐藏，多选显示，简答显示输入框，判断不显示
            int type = qInfoLists.get(position).getType();
            // Types 1 and 3 advance on a tap and show neither confirm button nor text box. Type 2
            // shows confirm only while answering. Type 4 shows the text box, editable only while
            // answering and prefilled with the saved answer.
            if (type == 1 || type == 3) {
                tevConfirm.setVisibility(View.GONE);
                qstudentanswer.setVisibility(View.GONE);
            } else if (type == 2) {
                if ("1".equals(isSubmit)) {
                    tevConfirm.setVisibility(View.VISIBLE);
                } else {
                    tevConfirm.setVisibility(View.GONE);
                }

                qstudentanswer.setVisibility(View.GONE);
            } else if (type == 4) {
                if ("1".equals(isSubmit)) {
                    tevConfirm.setVisibility(View.VISIBLE);

                    qstudentanswer.setFocusable(true);
                    qstudentanswer.setFocusableInTouchMode(true);

                } else {
                    tevConfirm.setVisibility(View.GONE);
                    qstudentanswer.setFocusable(false);
                    qstudentanswer.setFocusableInTouchMode(false);
                }

                qstudentanswer.setVisibility(View.VISIBLE);
                // Set before the TextWatcher is attached below, so restoring the saved text does
                // not write it back.
                qstudentanswer.setText(qInfoLists.get(position).getStudentAnswer());
            }

            //计算正确答案是什么
            //简答不做答案显示
            for (int i = 0; i < qInfoLists.get(position).getOptionList().size(); i++) {
                // For types 1 and 3, the first option flagged whetherRightKey 1 becomes the answer
                // and the loop stops. For type 2 every flagged option's letter is appended. Type 4
                // gets no answer from its options.
                if (type == 1 || type == 3) {

                    if (qInfoLists.get(position).getOptionList().get(i).getWhetherRightKey() == 1) {
                        qInfoLists.get(position).setAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                        break;
                    }
                } else if (type == 2) {
                    if (qInfoLists.get(position).getOptionList().get(i).getWhetherRightKey() == 1) {
                        if (TextUtil.isEmpty(qInfoLists.get(position).getAnswer())) {
                            qInfoLists.get(position).setAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                        } else {
                            // The contains check keeps a rebuilt page from appending the same
                            // letters again, because the answer is stored on the shared QInfoList.
                            if (!qInfoLists.get(position).getAnswer().contains(OptionUtils.numberToLetter(String.valueOf(i))))
                                qInfoLists.get(position).setAnswer(qInfoLists.get(position).getAnswer() + OptionUtils.numberToLetter(String.valueOf(i)));
                        }
                    }
                }
            }

            // The correct-answer line is filled only when an answer exists, so short-answer pages
            // leave it untouched.
            if (!Validate.isEmpty(qInfoLists.get(position).getAnswer())) {
                answer.setText("【正确答案】 " + qInfoLists.get(position).getAnswer());
            }

            String questionDescription = qInfoLists.get(position).getQuestionDescription();

            String backStyle = "background:#447CF9; color:#ffffff";
            String b = null;
            // When the description starts with "<p>" and is longer than 5 characters, the type
            // badge goes inside the first paragraph. For example, "<p>What is 2+2?</p>" becomes
            // "<p><span …>&nbsp;type&nbsp;</span>&nbsp;What is 2+2?</p>", so the badge sits on the
            // text's line instead of before a new block.
            if(questionDescription.length() > 5  && "<p>".equals(questionDescription.substring(0,3))){
                b = "<p><span  style=\"" + backStyle + "\">&nbsp;" + DataUtils.getQuestionType(type) + "&nbsp;</span>&nbsp;" + questionDescription.substring(3,questionDescription.length());
            }else {

                b = "<span  style=\"" + backStyle + "\">&nbsp;" + DataUtils.getQuestionType(type) + "&nbsp;</span>&nbsp;"+questionDescription;

            }
            Log.d("tag", "试题解析是==============" + qInfoLists.get(position).getQuestionAnswer());

            final WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            // setMixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.LOAD_ALWAYS_ALLOW);
            }
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setUseWideViewPort(true);
            // Question text is drawn at 230% zoom.
            webSettings.setTextZoom(230);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // An SSL error cancels that load rather than proceeding.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                    // Returning false lets the WebView load navigated URLs itself.
                    return false;
                }
            });


            // Loads the built HTML string with a null base URL.
            webView.loadDataWithBaseURL(null, b, "text/html", "utf-8", null);


            //解析
            HtmlFromUtils.setTextFromHtml(MakeQuestionActivity.this, tevExplanation, qInfoLists.get(position).getQuestionAnswer());

            //添加点击事件
            questionOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {


                    // Taps change answers only while isSubmit is "1". For single and judge
                    // questions the tapped option's letter replaces the stored answer, the adapter
                    // is told, and the pager advances.
                    if ("1".equals(isSubmit)) {
                        //单选和判断
                        if (type == 1 || type == 3) {
                            qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                            questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                            MakeQuestionActivity.instance.onNextFragment();
                        } else if (type == 2) {
                            // Multiple choice toggles letters in a comma-joined string. With
                            // letters X and Y: empty gives "X", then "X,Y"; dropping X leaves
                            // ",Y", and dropping Y leaves ",", which the comma check turns back
                            // into "".
                            if (TextUtil.isEmpty(qInfoLists.get(position).getStudentAnswer())) {
                                qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                                questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                            } else {
                                if (qInfoLists.get(position).getStudentAnswer().contains(OptionUtils.numberToLetter(String.valueOf(i)))) {
                                    qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer().replace(OptionUtils.numberToLetter(String.valueOf(i)), ""));
                                    if (qInfoLists.get(position).getStudentAnswer().replace(",", "").isEmpty()) {
                                        qInfoLists.get(position).setStudentAnswer("");
                                    }
                                } else {
                                    qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer() + "," + OptionUtils.numberToLetter(String.valueOf(i)));
                                }

                                // The option adapter's copy keeps the same letters without commas,
                                // toggled the same way.
                                if (questionOptionAdapter.getStuAnswer().contains(OptionUtils.numberToLetter(String.valueOf(i)))) {
                                    questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer().replace(OptionUtils.numberToLetter(String.valueOf(i)), ""));
                                } else {
                                    questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer() + OptionUtils.numberToLetter(String.valueOf(i)));
                                }


                            }
                            Log.d("tag", "学生选中的答案是=====" + position);
                        }
                    }
                }
            });
            //确认按钮
            tevConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only multiple-choice and short-answer pages show this button, and both
                    // advance one page.
                    if(type == 2){
                        MakeQuestionActivity.instance.onNextFragment();
                    }else if(type == 4) {
                        MakeQuestionActivity.instance.onNextFragment();
                    }
                }
            });

            qstudentanswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is written straight into the question, so leaving the page needs
                    // no extra save.
                    qInfoLists.get(position).setStudentAnswer(s.toString());
                }
            });

            // Done last so the option list, question type and stored answer reach the adapter
            // together, and a rebuilt page shows earlier selections.
            questionOptionAdapter.setQuType(type);
            questionOptionAdapter.replaceData(qInfoLists.get(position).getOptionList());
            questionOptionAdapter.setStuAnswer(qInfoLists.get(position).getStudentAnswer());

            container.addView(view);
            return view;
        }

        /**
         * Must be called after layExplanation is assigned for the page being built, since it acts
         * on that field. It hides the explanation block while answering ("1") and shows it after
         * submission.
         */
        public void hideExplanation(String isSubmit) {
            isShowExplanation = false;

            if ("1".equals(isSubmit)) {
                //隐藏解析等
                layExplanation.setVisibility(View.GONE);
            } else {
                layExplanation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setAnswert(int position) {

        }
    }


    /**
     * Scores the paper locally, fills resultsInfo, and posts the wrong question ids and the
     * totals. The results screen opens only from the matching success branch in onSuccess.
     */
    public void saveWrongQuestion() {

        //试卷结果
        resultsInfo = new ExaminationResultsInfo();


        int completedNum = 0;//已完成数量
        int unansweredNum = 0;//未作答数量（简答题也计入）
        int singleChoiceCorrectNum = 0; //单选正确数
        int multipleChoiceCorrectNum = 0; //多选正确数
        int judgeCorrectNum = 0; //判断正确数

        StringBuffer stringBuffer = new StringBuffer();
        //遍历学生选中的答案
        for (int i = 0; i < qInfoLists.size(); i++) {
            QInfoList qInfoList = qInfoLists.get(i);

            // A short answer counts as completed when non-blank, but it is always added to
            // unansweredNum, so it is never counted as correct or wrong.
            if (qInfoList.getType() == 4) {
                if (!TextUtil.isEmpty(qInfoList.getStudentAnswer())) {
                    completedNum += 1;
                }
                //简答题不判对错
                unansweredNum += 1;
            } else {
                //判断是否做题了
                if (!TextUtil.isEmpty(qInfoList.getStudentAnswer())) {
                    //判断是否有正确答案，没有的不算进来
                    if (!TextUtil.isEmpty(qInfoList.getAnswer())) {

                        if (qInfoList.getStudentAnswer().length() > 0) {
                            completedNum += 1;
                            // OptionUtils.sdsa compares the learner's answer with the key. A match
                            // raises the counter for its type; a mismatch appends the id with a
                            // trailing comma, building strings such as "12,15,".
                            boolean isTure = OptionUtils.sdsa(qInfoList.getStudentAnswer(), qInfoList.getAnswer());
                            if (isTure) {
                                //单选
                                if (qInfoList.getType() == 1) {
                                    singleChoiceCorrectNum++;
                                    //多选
                                } else if (qInfoList.getType() == 2) {
                                    multipleChoiceCorrectNum++;
                                    //判断
                                } else if (qInfoList.getType() == 3) {
                                    judgeCorrectNum++;
                                }
                            } else {
                                stringBuffer.append(qInfoList.getId() + ",");
                            }
                        } else {
                            if (!qInfoList.getStudentAnswer().equals(qInfoList.getAnswer())) {
                                stringBuffer.append(qInfoList.getId() + ",");
                            }
                        }
                    }
                } else {
                    // A choice question with no answer counts as unanswered.
                    unansweredNum += 1;
                }
            }
        }

        resultsInfo.completedNum = completedNum;
        resultsInfo.totalNum = qInfoLists.size();
        //错题数，没有错题时为0
        int wrongNum = stringBuffer.length() == 0 ? 0 : stringBuffer.toString().split(",").length;
        // For example, 10 questions with 2 short answers, 1 blank choice and 2 wrong give 10 - 2 -
        // 3 = 5 correct.
        resultsInfo.correctNum = qInfoLists.size() - wrongNum - unansweredNum;
        // The percentage is cut at the decimal point, not rounded. For example, 2 of 3 gives
        // 66.666664, which becomes "66", and 5 of 10 gives 50.0, which becomes "50".
        resultsInfo.rightRate = String.valueOf((float)resultsInfo.correctNum / qInfoLists.size() * 100).split("\\.")[0];
        // In exam mode, 9000 - 8400 = 600 seconds after 600 ticks. In practice mode recLen never
        // moves, so this is 0.
        resultsInfo.useTime = 6000*3/2-recLen; //最大秒数***减去***剩下的秒数

        //**************************** 单选 ****************************
        resultsInfo.singleChoiceNum = userTestPaperInfo.danxtInfoList.size(); //单选总数
        resultsInfo.singleChoiceCorrectNum = singleChoiceCorrectNum;//单选正确数
        // Every question in a section is worth the scoreNumber of its first question. For example,
        // 4 correct with "2.5" gives 10.0. An empty section or a blank score gives 0, and a
        // non-numeric score makes parseFloat throw NumberFormatException.
        if (userTestPaperInfo.danxtInfoList.size() > 0)
            if (Validate.isEmpty(userTestPaperInfo.danxtInfoList.get(0).getScoreNumber()))
                resultsInfo.singleChoiceScore = 0;
            else
                resultsInfo.singleChoiceScore = singleChoiceCorrectNum * Float.parseFloat(userTestPaperInfo.danxtInfoList.get(0).getScoreNumber()); //单选分数
        else
            resultsInfo.singleChoiceScore = 0;

        //**************************** 多选 ****************************
        resultsInfo.multipleChoiceNum = userTestPaperInfo.duoxtInfoList.size(); //多选总数
        resultsInfo.multipleChoiceCorrectNum = multipleChoiceCorrectNum; //多选正确数
        if (userTestPaperInfo.duoxtInfoList.size() > 0)
            if (Validate.isEmpty(userTestPaperInfo.duoxtInfoList.get(0).getScoreNumber()))
                resultsInfo.multipleChoiceScore = 0;
            else
                resultsInfo.multipleChoiceScore = multipleChoiceCorrectNum * Float.parseFloat(userTestPaperInfo.duoxtInfoList.get(0).getScoreNumber()); //多选分数
        else
            resultsInfo.multipleChoiceScore = 0;

        //**************************** 判断 ****************************
        resultsInfo.judgeNum = userTestPaperInfo.pdtInfoList.size(); //判断总数
        resultsInfo.judgeCorrectNum = judgeCorrectNum; //判断正确题数
        if (userTestPaperInfo.pdtInfoList.size() > 0)
            if (Validate.isEmpty(userTestPaperInfo.pdtInfoList.get(0).getScoreNumber()))
                resultsInfo.judgeScore = 0;
            else
                resultsInfo.judgeScore = judgeCorrectNum * Float.parseFloat(userTestPaperInfo.pdtInfoList.get(0).getScoreNumber()); //判断分数
        else
            resultsInfo.judgeScore = 0;

        //**************************** 学生得分 ****************************
        resultsInfo.studentScore = resultsInfo.singleChoiceScore + resultsInfo.multipleChoiceScore + resultsInfo.judgeScore; //学生得分

        // questionInfoIdList carries the comma-joined wrong ids, trailing comma included. Scores,
        // counts and the rate are sent as strings, and type "2" tells this request apart from the
        // bookmark calls, which send "1".
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionInfoIdList", stringBuffer.toString());
        map.put("type", "2");
        map.put("questionParentId", userQuestionTitleListInfo.getQuestionParentId());
        map.put("questionTitleId", userQuestionTitleListInfo.getId());
        map.put("totalScore", String.valueOf(userQuestionTitleListInfo.getTotalScore()));
        map.put("lastScore", String.valueOf(resultsInfo.studentScore));
        map.put("useTime", String.valueOf(resultsInfo.useTime));
        map.put("totalNum", String.valueOf(resultsInfo.totalNum));
        map.put("lastNum", String.valueOf(resultsInfo.completedNum));
        map.put("rightRate", resultsInfo.rightRate);

        basePresenter.getPostData(this, "/api/userCenter/batchSaveUserQuestion", map, true);
    }
}
