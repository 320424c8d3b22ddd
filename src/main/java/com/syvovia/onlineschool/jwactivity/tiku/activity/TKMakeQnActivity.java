/*
 * Runs one question-answering session: it loads a paper, or the daily set when questiontype is
 * "11", through BasePresenter and shows one question per ViewPager page. A grid per question type
 * lets the user jump to any question. The typed lists from the response are concatenated into
 * qInfoLists in the order single, multiple, judge, short. Pages, grid adapters, saving and scoring
 * all read and write the answers stored on those TKQIoList objects. Every server reply arrives in
 * onSuccess, which branches on the request path. Submitting runs saveWrongQuestion, then
 * toExaminationResultsActivity switches isSubmit to "2", rebuilds the pages in review form and
 * opens the results screen; modes other than "1" and "11" run a countdown that forces submission
 * at zero.
 */
package com.syvovia.onlineschool.jwactivity.tiku.activity;

import android.app.Activity;
import android.content.Context;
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
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.library.view.timeselector.Utils.TextUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.my.activity.MyExanResultsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyTestPaperDialog;
import com.syvovia.onlineschool.jwadapter.my.MyTiliangAdapter;
import com.syvovia.onlineschool.jwadapter.tiku.TKQuestionOptionAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.MyExaonRestsInfo;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;
import com.syvovia.onlineschool.jwmodel.tiku.TKSeUesSInfo;
import com.syvovia.onlineschool.jwmodel.tiku.TKUrQonTieListInfo;
import com.syvovia.onlineschool.jwmodel.tiku.TKUrTRInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.DataUtils;
import com.syvovia.onlineschool.jwutils.HtmlFromUtils;
import com.syvovia.onlineschool.jwutils.OptionUtils;
import com.syvovia.onlineschool.jwutils.QuestionUtils;
import com.syvovia.onlineschool.jwwidget.ErrorCorrectionDialog;
import com.kproduce.roundcorners.RoundTextView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BaseContract.View so BasePresenter can report each request's result to onSuccess or
 * onFail. The request path is passed back as the info string.
 */
public class TKMakeQnActivity extends BaseActivity1  implements BaseContract.View{

    @BindView(R.id.ll_back)
    RelativeLayout llLeftContainer;
    @BindView(R.id.tev_look)
    TextView tevLook;
    @BindView(R.id.mq_viewpager)
    ViewPager mqViewpager;
    @BindView(R.id.tv_titles)
    TextView title;
    @BindView(R.id.tv_titles1)
    TextView tvTitles1;
    @BindView(R.id.bottom_but)
    RelativeLayout bottomBut;
    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.tev_endquestion)
    RoundTextView tevEndquestion;
    @BindView(R.id.tev_submit)
    TextView tevSubmit;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.lay)
    LinearLayout lay;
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
    @BindView(R.id.lay_tiliang)
    LinearLayout layTiliang;
    @BindView(R.id.img_autonext)
    ImageView imgAutonext;
    @BindView(R.id.rey_tiliangjd)
    RecyclerView reyTiliangjd;
    @BindView(R.id.rey_tiliang)
    RecyclerView reyTiliang;
    @BindView(R.id.lay_auto)
    LinearLayout layAuto;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.lay_collection)
    LinearLayout layCollection;
    @BindView(R.id.lay_hint)
    LinearLayout layHint;
    @BindView(R.id.lay_noquestion)
    LinearLayout layNoquestion;

    BasePresenter basePresenter;
    /**
     * Set in init and cleared in onDestroy. The page adapter calls onNextFragment through this
     * reference from its option and confirm listeners.
     */
    public static TKMakeQnActivity instance;
    /**
     * Question counts for each type, filled when data arrives. They are the offsets that turn a
     * position inside one type's grid into an index in qInfoLists.
     */
    int danxnum;
    int duoxnum;
    int pdnum;
    int jdnum;

    /**
     * Index of the page currently shown. It is updated by onPageSelected and by grid clicks, and
     * read by collect, the grid highlight and onNextFragment.
     */
    private int questIndex=0;
    /**
     * Holds the page index at the moment collect is tapped. The server reply can arrive after the
     * user has paged away, so onSuccess updates this question rather than the current one.
     */
    private int collectIndex=0;
    /**
     * Furthest page reached in the paper flow. It only grows in onPageSelected.
     */
    int questionIndex=0;

    /**
     * Reset to false by hideExplanation each time a page is built.
     */
    Boolean isShowExplanation=false;
    /**
     * True while the grid overlay (lay and layTiliang) is open. The back key closes the overlay
     * before any exit logic runs.
     */
    Boolean isShowTiLiang=false;
    TKUrQonTieListInfo userQuestionTitleListInfo;
    TKUrTRInfo userTestPaperInfo;
    MyExaonRestsInfo resultsInfo;
    /**
     * Page index equals list index. The same list object is handed to MyViewPagerAdapter, so
     * answers written by the pages are what saveWrongQuestion grades.
     */
    List<TKQIoList> qInfoLists = new ArrayList<>();
    List<LinearLayout> layouts = new ArrayList<>();

    /**
     * "1" while answering and "2" after submission. Pages, option adapters and grid adapters read
     * it when they are built, which is why submission rebuilds them.
     */
    String isSubmit  = "1";
    public LoadingDialog progress;

    /**
     * Read from the intent in init. "1" enables the saved-progress flow and auto-next, "11" is the
     * daily set, and any other value starts the countdown.
     */
    String questiontype;
    /**
     * Scheduled only in init for timed modes. It is cancelled on submit, on reaching zero and in
     * onDestroy, and a cancelled Timer cannot be scheduled again.
     */
    Timer timer=new Timer();
    String time;//时间
    /**
     * Countdown in one-second ticks. For example, 9000 ticks is 150 minutes. saveWrongQuestion
     * reports 9000 - recLen as time used, so after 600 ticks useTime is 600.
     */
    private int recLen=9000;
    /**
     * Formatted remaining time, refreshed on each tick. It stays empty in untimed modes, so their
     * exit dialogs show no time line.
     */
    String timeremaining="";


    /**
     * One grid adapter per question type. Each gets the page index of its first question via
     * setNum and the current page via setPos.
     */
    MyTiliangAdapter dxAdapter;
    MyTiliangAdapter duoxAdapter;
    MyTiliangAdapter pdAdapter;
    MyTiliangAdapter jdAdapter;

    /**
     * Kept as fields so the timer tick can update the remaining-time line while a dialog is
     * showing, and dismiss the dialog at zero.
     */
    MyTestPaperDialog dialogSubmit;
    MyTestPaperDialog dialogBack;
    MyTestPaperDialog dialogfin;


    @Override
    protected void onCreate(@Nullable Bundle paramsBundle) {
        super.onCreate(paramsBundle);
        baseSetContentView(R.layout.activity_makequestion);
        ButterKnife.bind(this);

        // Shown before any request. onSuccess and onFail dismiss it, and both check isShowing
        // because later requests reach them too.
        progress = new LoadingDialog.Builder(this).setMessage("加载中...").create();
        progress.show();

        // init must run before the branch below: it reads questiontype and creates basePresenter,
        // and both data requests use them.
        init();

        if ("11".equals(questiontype)){//每日一练
            getDailyData(getIntent().getStringExtra("questionParentId"),getIntent().getStringExtra("threeClassifyId"));
        }else {

            // The paper path needs this extra because getData, saveUserQuesRecord,
            // saveWrongQuestion and delLastQues read its parent and title ids. The daily path
            // never sets it.
            userQuestionTitleListInfo = (TKUrQonTieListInfo) getIntent().getSerializableExtra("info");
            getData();

        }

    }

    public void init() {
        // Read once here; every later mode check uses this field.
        questiontype = getIntent().getStringExtra("questiontype");
        // Mode "1" shows the auto-next toggle with its saved state, which defaults to true when
        // the preference was never written.
        if ("1".equals(questiontype)) {
            boolean autonext = (boolean) SharedPreferencesUtil.getData(this, "autonext", true);
            if (autonext) {//自动跳到下一题
                imgAutonext.setImageResource(R.drawable.autonext_select);
            } else {
                imgAutonext.setImageResource(R.drawable.autonext);
            }
            tvTitles1.setVisibility(View.VISIBLE);
            layAuto.setVisibility(View.VISIBLE);
        }else if ("11".equals(questiontype)){//每日一练
            tvTitles1.setText("每日一练");
            tvTitles1.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
            // Every other mode starts the countdown. The first tick comes after one second and
            // then one every second, each decrementing recLen on the UI thread.
            timer.schedule(task, 1000, 1000);
        }

        // The hint overlay appears only on the first ever entry, because the flag is written
        // straight after the check.
        if (StringUtil.isBlank(UserConfig.getString("FirstMakeQuestion", ""))) {
            layHint.setVisibility(View.VISIBLE);
        } else {
            layHint.setVisibility(View.GONE);
        }
        UserConfig.putString("FirstMakeQuestion", "true");

        instance = this;

        basePresenter = new BasePresenter(this);

        // A tablet gets nine columns per grid and a phone six, so each row holds 9 or 6 question
        // numbers.
        if (ActivityUtils.isPad(TKMakeQnActivity.this)) {//是否是平板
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

        // Every adapter starts with isSubmit "1". toExaminationResultsActivity later flips them
        // with setIsSubmit("2").
        dxAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(),isSubmit,questiontype);
        duoxAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(),isSubmit,questiontype);
        pdAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(),isSubmit,questiontype);
        jdAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(),isSubmit,questiontype);

        reyTiliangdx.setAdapter(dxAdapter);
        reyTiliangduox.setAdapter(duoxAdapter);
        reyTiliangpd.setAdapter(pdAdapter);
        reyTiliangjd.setAdapter(jdAdapter);

        // Position is relative to this adapter's list. Single-choice questions come first, so the
        // position equals the page index. Setting the page fires onPageSelected, which sets
        // questIndex again and refreshes the counter and collect icon.
        dxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                questIndex=position;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang=false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });

        duoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offset by the single-choice count. For example, with 5 single-choice questions,
                // the third multiple-choice item (position 2) opens page 7.
                questIndex=danxnum+position;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang=false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });

        pdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offset by both earlier types. For example, with 5 single and 3 multiple, judge
                // position 1 opens page 9.
                questIndex=danxnum+duoxnum+position;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang=false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });

        jdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Short-answer questions come last, after all three earlier types.
                questIndex=danxnum+duoxnum+pdnum+position;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang=false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Loads an image with Picasso, with both memory and network caching disabled so each call
     * fetches again. defaultImage shows while loading and error_iamge on failure.
     */
    public static void loadIMG(Context context, ImageView imageView,
                               String murl, int defaultImage, int error_iamge) {
        Picasso.with(context).load(murl).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(defaultImage).error(error_iamge).into(imageView);
    }

    /**
     * Same uncached load as loadIMG, with fixed placeholder and error drawables.
     */
    public static void loadIMGSJ(Context context, ImageView imageView, String murl) {
        Picasso.with(context).load(murl).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.progress_bar_drawable1)
                .error(R.drawable.progress_bar_drawable).into(imageView);
    }


    /**
     * 获取用户选题目数据
     */
    public void getData() {

        // The "time" extra is forwarded unchanged. The reply returns to onSuccess under this same
        // path string.
        time = getIntent().getStringExtra("time");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("questionParentId", userQuestionTitleListInfo.getQuestionParentId());
        params.put("questionTitleId", userQuestionTitleListInfo.getId());
        params.put("time", time);
        // The final false is passed through to BasePresenter.getPostData unchanged;
        // saveUserQuesRecord and saveWrongQuestion pass true.
        basePresenter.getPostData(this, "/api/userCenter/findUserTestPaperInfo", params, false);
    }

    /**
     * 获取 每日一练 数据
     *
     */
    public void getDailyData(String questionParentId, String threeClassifyId){
        // The bottom bar stays hidden until onSuccess finds at least one daily question.
        layBottom.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("questionParentId", questionParentId);
        params.put("threeClassifyId", threeClassifyId);
        basePresenter.getPostData(this, "/api/userCenter/findDailyPractice", params, false);
    }

    /**
     * 保存做题记录
     */
    public void  saveUserQuesRecord() {
        // Sends progress for answered questions only. The last answered one is marked isLast "1",
        // and on a later load the question whose getUserRecordIsLast() is 1 becomes the starting
        // page. With no answers the list is empty and "[]" is posted.
        List<TKSeUesSInfo> recordList=new ArrayList<>();
        Gson gson = new Gson();
        HashMap<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < qInfoLists.size(); i++) {
            TKQIoList question = qInfoLists.get(i);
            // Skips unanswered questions. Option ids come from getStudentAnswerIds, which the
            // pages keep comma-joined for multiple choice.
            if (!TextUtil.isEmpty(question.getStudentAnswer())) {
                TKSeUesSInfo info = new TKSeUesSInfo();
                info.setQuestionParentId(userQuestionTitleListInfo.getQuestionParentId());
                info.setQuestionTitleId(userQuestionTitleListInfo.getId());
                info.setQuestionInfoId(question.getId());
                info.setQuestionOptionIds(question.getStudentAnswerIds());
                recordList.add(info);
            }
        }
        // Only the last record in list order is marked, which is the answered question with the
        // highest page index, not the one answered most recently.
        if(recordList.size()>0){
            recordList.get(recordList.size() - 1).setIsLast("1");
        }

        // The records travel as a single JSON string parameter, not as separate form fields.
        String jsonString = gson.toJson(recordList);
        params.put("recordList", jsonString);
        // On success onSuccess shows a toast, posts an update event in mode "1" and finishes the
        // activity. The exit dialog therefore does not close the screen itself.
        basePresenter.getPostData(this, Interface.saveUserQuesRecord, params, true);
    }

    /**
     * Grades the session into resultsInfo. For daily mode it opens the results directly. For other
     * modes it first posts the wrong question ids and score, and onSuccess opens the results when
     * the server answers.
     */
    public void saveWrongQuestion() {
        resultsInfo = new MyExaonRestsInfo();
        int completedNum = 0;
        int skipedNum = 0;
        int singleChoiceCorrectNum = 0;
        int multipleChoiceCorrectNum = 0;
        int judgeCorrectNum = 0;
        StringBuffer wrong = new StringBuffer();
        for (int i = 0; i < qInfoLists.size(); i++) {
            TKQIoList question = qInfoLists.get(i);
            // Short-answer questions are only counted as completed. They are never graded and
            // never added to wrong.
            if (question.getType() == 4) {//简答题单独统计
                if(!TextUtil.isEmpty(question.getStudentAnswer())) {
                    completedNum++;
                }
            } else {
                // A question is graded only when both the student answer and the derived key are
                // non-empty. One with no key is neither wrong nor skipped.
                if (!TextUtil.isEmpty(question.getStudentAnswer())) {//已答题
                    if (!TextUtil.isEmpty(question.getAnswer())) {
                        if (question.getStudentAnswer().length() > 0) {//对比正确答案
                            completedNum++;
                            // OptionUtils.sdsa decides correctness. The key holds letters with no
                            // separator, while multiple-choice student answers are
                            // comma-separated.
                            if (!OptionUtils.sdsa(question.getStudentAnswer(), question.getAnswer())) {
                                wrong.append(question.getId()).append(",");//错题id
                            } else {
                                if (question.getType() == 1) {
                                    singleChoiceCorrectNum++;
                                }
                                if (question.getType() == 2) {
                                    multipleChoiceCorrectNum++;
                                }
                                if (question.getType() == 3) {
                                    judgeCorrectNum++;
                                }
                            }
                        } else {
                            if (!question.getStudentAnswer().equals(question.getAnswer())) {
                                wrong.append(question.getId()).append(",");//错题id
                            }
                        }
                    }
                } else {
                    // Only unanswered questions of types other than 4 count as skipped.
                    skipedNum++;
                }
            }
        }
        resultsInfo.completedNum = completedNum;
        resultsInfo.totalNum = qInfoLists.size();
        // Counts wrong ids by splitting on commas. For example, "12,15," splits to 2, because
        // split drops the trailing empty string.
        int wrongNum = wrong.length() == 0 ? 0 : wrong.toString().split(",").length;
        // Everything not wrong or skipped counts as correct. This includes short-answer questions
        // and questions without a key. For example, 10 questions with 2 wrong and 1 skipped give
        // 7.
        int correctNum = qInfoLists.size() - wrongNum - skipedNum;
        resultsInfo.correctNum = correctNum;
        // For example, 7 of 10 gives 70.0, which becomes "70". The split at the decimal point
        // truncates, so 66.66 becomes "66".
        float rightRate = (float) correctNum / (float) (qInfoLists.size()) * 100;
        String rightRate2 = String.valueOf(rightRate).split("\\.")[0];
        resultsInfo.rightRate = rightRate2.toString();
        // Elapsed ticks since the countdown started. In untimed modes recLen stays 9000, so this
        // is 0.
        resultsInfo.useTime = 9000 - recLen;
        // Each type's score is its correct count times the scoreNumber of the first question of
        // that type, so every question of a type is assumed to be worth the same. For example, 4
        // correct × "2.5" gives 10.0.
        resultsInfo.singleChoiceNum = userTestPaperInfo.danxtInfoList.size();
        resultsInfo.singleChoiceCorrectNum = singleChoiceCorrectNum;
        if(Validate.isNotEmpty(userTestPaperInfo.danxtInfoList)) {
            if(userTestPaperInfo.danxtInfoList.size() > 0) {
                if(Validate.isEmpty(userTestPaperInfo.danxtInfoList.get(0).getScoreNumber())) {
                    resultsInfo.singleChoiceScore = 0;
                } else {
                    resultsInfo.singleChoiceScore = (singleChoiceCorrectNum) * Float.parseFloat(userTestPaperInfo.danxtInfoList.get(0).getScoreNumber());//每题分值
                }
            } else {
                resultsInfo.singleChoiceScore = 0;
            }
        } else {
            resultsInfo.singleChoiceScore = 0;
        }
        resultsInfo.multipleChoiceNum = userTestPaperInfo.duoxtInfoList.size();
        resultsInfo.multipleChoiceCorrectNum = multipleChoiceCorrectNum;
        if(userTestPaperInfo.duoxtInfoList.size() > 0) {
            if(Validate.isEmpty(userTestPaperInfo.duoxtInfoList.get(0).getScoreNumber())) {
                resultsInfo.multipleChoiceScore = 0;
            } else {
                resultsInfo.multipleChoiceScore = (multipleChoiceCorrectNum) * Float.parseFloat(userTestPaperInfo.duoxtInfoList.get(0).getScoreNumber());
            }
        } else {
            resultsInfo.multipleChoiceScore = 0;
        }
        resultsInfo.judgeNum = userTestPaperInfo.pdtInfoList.size();
        resultsInfo.judgeCorrectNum = judgeCorrectNum;
        if(userTestPaperInfo.pdtInfoList.size() > 0) {
            if(Validate.isEmpty(userTestPaperInfo.pdtInfoList.get(0).getScoreNumber())) {
                resultsInfo.judgeScore = 0;
            } else {
                resultsInfo.judgeScore = (judgeCorrectNum) * Float.parseFloat(userTestPaperInfo.pdtInfoList.get(0).getScoreNumber());
            }
        } else {
            resultsInfo.judgeScore = 0;
        }
        // Short-answer questions add nothing to the total.
        resultsInfo.studentScore = resultsInfo.singleChoiceScore + resultsInfo.multipleChoiceScore + resultsInfo.judgeScore;
        // Daily practice skips the server and opens the results immediately.
        if ("11".equals(questiontype)){
            toExaminationResultsActivity();
        }else {
            //批量保存错题
            HashMap<String, Object> params = new HashMap<String, Object>();
            // A comma-joined id string, possibly empty and usually with a trailing comma, as built
            // in the loop above.
            params.put("questionInfoIdList", wrong.toString());//错题id
            params.put("type", "2");
            params.put("questionParentId", userQuestionTitleListInfo.getQuestionParentId());
            params.put("questionTitleId", userQuestionTitleListInfo.getId());
            params.put("totalScore", String.valueOf(userQuestionTitleListInfo.getTotalScore()));
            params.put("lastScore", resultsInfo.studentScore+"");
            params.put("useTime", resultsInfo.useTime+""); //所用时间
            params.put("totalNum", resultsInfo.totalNum+""); //总题目数
            params.put("lastNum", resultsInfo.completedNum+""); //完成题目数
            params.put("rightRate", resultsInfo.rightRate); //正确率
            basePresenter.getPostData(this, "/api/userCenter/batchSaveUserQuestion", params, true);
        }
    }

    /**
     * 求百分比
     */
    public static String  getPercentage(long x, long total) {
        // Formats x/total as a percentage with at most one fractional digit in the default locale.
        // For example, 1 of 3 gives "33.3".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        return numberFormat.format((float) x / total * 100);
    }


    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
     * 如果anchorView的位置有变化，就可以适当自己添加偏移来进行调整
     *
     * @param activity
     * @param anchorView        呼出window的view
     * @param contentView       window的内容布局
     * @return window显示的左上角的xOff, yOff坐标
     */

    public static int[] calculatePopWindowPos(final Activity activity, final View anchorView, final View contentView) {

        // Computes the top-left screen coordinates for a popup of contentView: right-aligned to
        // the screen, and opening below anchorView unless there is too little room beneath it.
        final int windowPos[] = new int[2];

        final int anchorLoc[] = new int[2];

        // 获取锚点View在屏幕上的左上角坐标位置

        anchorView.getLocationOnScreen(anchorLoc);

        final int anchorHeight = anchorView.getHeight();

        // 获取屏幕的高度

        final int screenHeight = ActivityUtils.getScreenHeight(activity);

        final int screenWidth = ActivityUtils.getScreenWidth(activity);

        // 计算contentView的高宽

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The measure call above passes the UNSPECIFIED mode constant as each spec, so the content
        // reports its unconstrained size, and these are the values read here.
        final int windowHeight = contentView.getMeasuredHeight();

        final int windowWidth = contentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示

        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        // For example, a 1920-pixel screen with the anchor at y 1700 and 100 tall leaves 120
        // pixels below. A 300-pixel window then opens upward at y 1400.
        if (isNeedShowUp) {

            // x is the same in both branches: the window's right edge meets the screen's right
            // edge.
            windowPos[0] = screenWidth - windowWidth;

            windowPos[1] = anchorLoc[1] - windowHeight;

        } else {

            windowPos[0] = screenWidth - windowWidth;

            windowPos[1] = anchorLoc[1] + anchorHeight;

        }

        return windowPos;

    }


    /**
     * Only dismisses the loader. No state is changed and no message is shown.
     */
    @Override
    public void onFail(String info) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Single callback for every request made here. It dispatches on the path string, and any path
     * not listed is ignored after the loader is dismissed.
     */
    @Override
    public void onSuccess(String info, Object data) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Data arrives as a generic object and is turned into typed models by serialising it to
        // JSON and parsing that back.
        Gson gson = new Gson();
        if (info.equals("/api/userCenter/findUserTestPaperInfo")) {
            userTestPaperInfo = gson.fromJson(gson.toJson(data), TKUrTRInfo.class);
            // This append order defines page order. The grid offsets and adapter setNum values all
            // assume single, multiple, judge, short.
            qInfoLists.addAll(userTestPaperInfo.danxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.duoxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.pdtInfoList);
            qInfoLists.addAll(userTestPaperInfo.jdtInfoList);
            // onPageSelected does not fire for the initial page 0, so its collect icon is set
            // here. An empty paper shows the no-question view instead.
            if (qInfoLists.size() > 0) {
                if (qInfoLists.get(0).getCollectType() == 1) {
                    setCollectionType(true);
                } else {
                    setCollectionType(false);
                }
            } else {
                layNoquestion.setVisibility(View.VISIBLE);
                layBottom.setVisibility(View.GONE);
                mqViewpager.setVisibility(View.GONE);
            }

            danxnum = userTestPaperInfo.danxtInfoList.size();
            duoxnum = userTestPaperInfo.duoxtInfoList.size();
            pdnum = userTestPaperInfo.pdtInfoList.size();
            jdnum = userTestPaperInfo.jdtInfoList.size();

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

            // Each grid adapter gets the count of questions before its type, the same offset its
            // click listener adds.
            dxAdapter.setNum(0);
            dxAdapter.replaceData(userTestPaperInfo.danxtInfoList);
            duoxAdapter.setNum(danxnum);
            duoxAdapter.replaceData(userTestPaperInfo.duoxtInfoList);
            pdAdapter.setNum(danxnum + duoxnum);
            pdAdapter.replaceData(userTestPaperInfo.pdtInfoList);
            jdAdapter.setNum(danxnum + duoxnum + pdnum);
            jdAdapter.replaceData(userTestPaperInfo.jdtInfoList);
            // Built on the shared list, so page edits reach the grading code.
            mqViewpager.setAdapter(new MyViewPagerAdapter(qInfoLists));
            // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still built.
            mqViewpager.setOffscreenPageLimit(0);
            tevLook.setText("1/" + qInfoLists.size()+"");

            // Keeps questIndex, the counter and the collect icon in step with the visible page.
            mqViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    questIndex=i;
                    // Records the furthest page visited.
                    if(i>questionIndex){
                        questionIndex=i;
                    }
                    tevLook.setText((i+1)+"/" + qInfoLists.size()+"");
                        // Collect state is read from the model, which onSuccess updates after a
                        // collect or uncollect reply.
                        if (qInfoLists.get(questIndex).getCollectType() == 1){//1.收藏 2.未收藏
                            setCollectionType(true);
                        }else {
                            setCollectionType(false);
                        }
                }
                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // Fills each question's key from the options flagged whetherRightKey 1.
            // instantiateItem repeats this for each page it builds.
            for(int j=0;j<qInfoLists.size();j++){
                int type = qInfoLists.get(j).getType();
                for (int k=0;k<qInfoLists.get(j).getOptionList().size();k++){
                    // Single and judge keep only the first flagged option.
                    if (type==1||type==3){
                        if(qInfoLists.get(j).getOptionList().get(k).getWhetherRightKey()==1){
                            qInfoLists.get(j).setAnswer(OptionUtils.numberToLetter(String.valueOf(k)));
                            break;
                        }
                    }else if(type==2){
                        // Multiple choice joins the flagged letters with no separator. For
                        // example, flags at indexes 0 and 2 give the letter for 0 followed by the
                        // letter for 2, and the contains check prevents doubling.
                        if(qInfoLists.get(j).getOptionList().get(k).getWhetherRightKey()==1){
                            if(TextUtil.isEmpty(qInfoLists.get(j).getAnswer())) {
                                qInfoLists.get(j).setAnswer(OptionUtils.numberToLetter(String.valueOf(k)));
                            }else{
                                if(!qInfoLists.get(j).getAnswer().contains(OptionUtils.numberToLetter(String.valueOf(k)))){
                                    qInfoLists.get(j).setAnswer(qInfoLists.get(j).getAnswer() + OptionUtils.numberToLetter(String.valueOf(k)));
                                }
                            }
                        }
                    }
                }
                //判断用户上一次是否有做题记录
                if(!Validate.isEmpty(qInfoLists.get(j).getUserRecordOption())){
                    //如果单选，判断题，做对获做错
                    if (type==1||type==3){
                        // Restores a single or judge answer by matching the stored option id to an
                        // option, saving both its letter and its id.
                        for (int l=0;l<qInfoLists.get(j).getOptionList().size();l++){
                            if (qInfoLists.get(j).getOptionList().get(l).getId().equals(qInfoLists.get(j).getUserRecordOption())){
                                qInfoLists.get(j).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(l)));
                                qInfoLists.get(j).setStudentAnswerIds(qInfoLists.get(j).getOptionList().get(l).getId());
                                break;
                            }
                        }
                    }else if (type==2){//如果多选
                        // The stored record is a comma-separated list of option ids for multiple
                        // choice.
                        String userRecordOptions=qInfoLists.get(j).getUserRecordOption();
                        String recordOption[] = userRecordOptions.split(",");
                        List<TKQIoList.OptionListBean> optionList = qInfoLists.get(j).getOptionList();
                        for (int k = 0; k < optionList.size(); k++) {
                            for (int l=0;l<recordOption.length;l++) {
                                if (recordOption[l].equals(optionList.get(k).getId())){
                                    // The first match starts both strings, and later matches are
                                    // appended after a comma.
                                    if(TextUtil.isEmpty(qInfoLists.get(j).getStudentAnswer())) {
                                        qInfoLists.get(j).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(k)));
                                        qInfoLists.get(j).setStudentAnswerIds(qInfoLists.get(j).getOptionList().get(k).getId());
                                    }else{
                                        // A letter already present is removed instead of added.
                                        // This is the same toggle the option tap applies.
                                        if(qInfoLists.get(j).getStudentAnswer().contains(OptionUtils.numberToLetter(String.valueOf(k)))){
                                            qInfoLists.get(j).setStudentAnswer(qInfoLists.get(j).getStudentAnswer().replace(OptionUtils.numberToLetter(String.valueOf(k)),""));
                                            qInfoLists.get(j).setStudentAnswerIds(qInfoLists.get(j).getStudentAnswerIds().replace(qInfoLists.get(j).getOptionList().get(k).getId(),""));
                                        }else{
                                            qInfoLists.get(j).setStudentAnswer(qInfoLists.get(j).getStudentAnswer() + "," + OptionUtils.numberToLetter(String.valueOf(k)));
                                            qInfoLists.get(j).setStudentAnswerIds(qInfoLists.get(j).getStudentAnswerIds() + "," + qInfoLists.get(j).getOptionList().get(k).getId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Opens at the question marked last in the saved record and stops the loop.
                // Questions after it get their key and answer from instantiateItem when their
                // pages are built.
                if(qInfoLists.get(j).getUserRecordIsLast()==1){
                    mqViewpager.setCurrentItem(j,false);
                    break;
                }
            }
        }else if (info.equals("/api/userCenter/findDailyPractice")) {//每日一练数据
            // TypeToken keeps the generic List<TKQIoList> type so Gson builds typed elements.
            Type listType = new TypeToken<List<TKQIoList>>() {

            }.getType();

            List<TKQIoList> list = gson.fromJson(gson.toJson(data), listType);
            // The bottom bar is shown only when there is at least one question.
            if(list.size()>0){
                layBottom.setVisibility(View.VISIBLE);
            }else{
                layBottom.setVisibility(View.GONE);
            }
            // The daily reply is a flat list, so a fresh TKUrTRInfo is filled by type. A type
            // other than 1 to 4 is left out of every list.
            userTestPaperInfo = new TKUrTRInfo();
            for (int i=0;i<list.size();i++){
                TKQIoList questions = list.get(i);
                if (questions.getType() == 1) {
                    userTestPaperInfo.danxtInfoList.add(questions);
                } else if (questions.getType() == 2) {
                    userTestPaperInfo.duoxtInfoList.add(questions);
                } else if (questions.getType() == 3) {
                    userTestPaperInfo.pdtInfoList.add(questions);
                } else if (questions.getType() == 4) {
                    userTestPaperInfo.jdtInfoList.add(questions);
                }
            }

            // Same concatenation order as the paper branch, so the grid offsets below hold for
            // daily sets too.
            qInfoLists.addAll(userTestPaperInfo.danxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.duoxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.pdtInfoList);
            qInfoLists.addAll(userTestPaperInfo.jdtInfoList);
            if (qInfoLists.size() > 0) {
                if (qInfoLists.get(0).getCollectType() == 1) {
                    setCollectionType(true);
                } else {
                    setCollectionType(false);
                }
            }else{
                layNoquestion.setVisibility(View.VISIBLE);
                layBottom.setVisibility(View.GONE);
                mqViewpager.setVisibility(View.GONE);
            }

            danxnum = userTestPaperInfo.danxtInfoList.size();
            duoxnum = userTestPaperInfo.duoxtInfoList.size();
            pdnum = userTestPaperInfo.pdtInfoList.size();
            jdnum = userTestPaperInfo.jdtInfoList.size();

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

            dxAdapter.setNum(0);
            dxAdapter.replaceData(userTestPaperInfo.danxtInfoList);
            duoxAdapter.setNum(danxnum);
            duoxAdapter.replaceData(userTestPaperInfo.duoxtInfoList);
            pdAdapter.setNum(danxnum + duoxnum);
            pdAdapter.replaceData(userTestPaperInfo.pdtInfoList);
            jdAdapter.setNum(danxnum + duoxnum + pdnum);
            jdAdapter.replaceData(userTestPaperInfo.jdtInfoList);

            // Unlike the paper branch, keys and saved answers are not prepared here;
            // instantiateItem derives them as each page is built.
            mqViewpager.setAdapter(new MyViewPagerAdapter(qInfoLists));
            tevLook.setText("1/" + qInfoLists.size()+"");

            // Same as the paper listener but without tracking the furthest page.
            mqViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    questIndex=i;
                    tevLook.setText((i+1)+"/" + qInfoLists.size()+"");
                    if (qInfoLists.get(questIndex).getCollectType() == 1){//1.收藏 2.未收藏
                        setCollectionType(true);
                    }else {
                        setCollectionType(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }else if(info.equals("/api/userCenter/delUserQuestion")){//取消收藏
            // Uses collectIndex rather than questIndex, because the user may have paged away
            // before this reply arrived.
            qInfoLists.get(collectIndex).setCollectType(2);
            ToastUtils.Toast(this, "取消收藏成功");
        } else if (info.equals("/api/userCenter/saveUserQuestion")) {//收藏
            // Collect type 1 is collected and 2 is not collected.
            qInfoLists.get(collectIndex).setCollectType(1);
            ToastUtils.Toast(this, "收藏成功");
        } else if (info.equals("/api/userCenter/batchSaveUserQuestion")) {//批量保存错题
            // The server has stored the wrong questions, so the session now switches to review and
            // opens the results screen.
            toExaminationResultsActivity();
        } else if (Interface.saveOrEditQuesFeedback.equals(info)) {//提交纠错
            // Reply to the correction dialog on a question page.
            SmartToast.show("提交成功");
        }else if(Interface.saveUserQuesRecord.equals(info)){
            SmartToast.show("保存成功");
            if("1".equals(questiontype)){
                EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LASTQUESID,null));
            }
            finish();
        }
    }

    /**
     * Builds one page per question: description in a WebView, options in a RecyclerView, an answer
     * box for short-answer questions, and the explanation block. Its view fields are overwritten
     * for each page built, so any listener that needs its own page's views gets them from tags or
     * captured locals.
     */
    public class MyViewPagerAdapter extends PagerAdapter implements TKQuestionOptionAdapter.getAnswer {
        /**
         * The same list object the activity holds, not a copy, so answers set here are graded by
         * saveWrongQuestion.
         */
        List<TKQIoList> qInfoLists = new ArrayList<>();

        /**
         * These always point at the most recently instantiated page. hideExplanation uses them
         * right after assignment, before the next page replaces them.
         */
        TextView tevQuestionDescription;
        WebView webView;
        TextView confirm;
        RecyclerView myRecyclerView;
        LinearLayout layExplanation;
        TextView answer;
        EditText qstudentanswer;
        TextView jiucuo;
        TextView tevExplanation;


        public MyViewPagerAdapter(List<TKQIoList> qInfoLists) {
            this.qInfoLists = qInfoLists;
        }

        @Override
        public int getCount() {
            return qInfoLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // A new view is inflated for each instantiate call. Pages are not reused, and
            // destroyItem just removes them.
            View view = View.inflate(TKMakeQnActivity.this, R.layout.makequestion_item, null);


            tevQuestionDescription = view.findViewById(R.id.tev_questionDescription);
            confirm = view.findViewById(R.id.tev_confirm);
            myRecyclerView = view.findViewById(R.id.my_recyclerView);
            layExplanation = view.findViewById(R.id.lay_explanation);
            answer = view.findViewById(R.id.tev_answer);
            qstudentanswer = view.findViewById(R.id.edt_studentanswer);
            tevExplanation = view.findViewById(R.id.tev_explanation);
            webView= view.findViewById(R.id.webview);

            webView= view.findViewById(R.id.webview);

            // Each view is tagged with its page position.
            webView.setTag(position);
            webView.setTag(position);
            tevQuestionDescription.setTag(position);
            jiucuo = view.findViewById(R.id.tev_jiucuo);
            jiucuo.setTag(position);
            myRecyclerView.setTag(position);
            tevExplanation.setTag(position);
            answer.setTag(position);
            layExplanation.setTag(position);
            qstudentanswer.setTag(position);
            // The confirm button carries its own page's explanation layout, because the
            // layExplanation field will point at whichever page is built next.
            confirm.setTag(layExplanation);

            // Must run after layExplanation and jiucuo are assigned for this page.
            hideExplanation(isSubmit,position);

            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The option adapter captures isSubmit and the saved record at build time. Submission
            // changes them only through a full adapter rebuild in toExaminationResultsActivity.
            TKQuestionOptionAdapter questionOptionAdapter = new TKQuestionOptionAdapter(TKMakeQnActivity.this, R.layout.option_item, qInfoLists.get(position).getOptionList(), qInfoLists.get(position).getUserRecordOption(),this,isSubmit,layExplanation,questiontype);
            myRecyclerView.setAdapter(questionOptionAdapter);

            // Types 1 and 3 answer by tapping an option, so they need no confirm button. Types 2
            // and 4 need one, and only while not submitted.
            int type = qInfoLists.get(position).getType();
            if (type == 1 || type == 3) {//单选
                confirm.setVisibility(View.GONE);
                qstudentanswer.setVisibility(View.GONE);
            } else if (type == 2) {//多选
                // The confirm button only appears before submission.
                if("1".equals(isSubmit)){
                    confirm.setVisibility(View.VISIBLE);
                }else{
                    confirm.setVisibility(View.GONE);
                }
                qstudentanswer.setVisibility(View.GONE);
            } else if (type == 4) {//简答
                if("1".equals(isSubmit)){
                    confirm.setVisibility(View.VISIBLE);
                    qstudentanswer.setFocusable(true);
                    qstudentanswer.setFocusableInTouchMode(true);
                }else{
                    confirm.setVisibility(View.GONE);
                    qstudentanswer.setFocusable(false);
                    qstudentanswer.setFocusableInTouchMode(false);
                }
                qstudentanswer.setVisibility(View.VISIBLE);
                qstudentanswer.setText(qInfoLists.get(position).getStudentAnswer());
            }
            // Typed text is written straight to the model on every change, so grading and saving
            // see short answers without any confirm step.
            qstudentanswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Writes to the list entry at this page's position, not to whichever page is
                    // visible.
                    qInfoLists.get(position).setStudentAnswer(s.toString());
                }
            });

            // Confirm is shown only for types 2 and 4, and both branches request the next page.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In mode "1" confirming reveals this page's explanation at once, which is
                    // practice feedback.
                    if("1".equals(questiontype)){
                        LinearLayout layout= (LinearLayout) view.getTag();
                        layout.setVisibility(View.VISIBLE);
                    }

                    // Both branches call onNextFragment, which in mode "1" waits for the auto-next
                    // preference.
                    if(type==2){//确定下一题
                        instance.onNextFragment();
                    }else if (type == 4) {
                        instance.onNextFragment();
                    }
                }
            });

            //初始化把提取保存的题目
            //判断用户上一次是否有做题记录
                if(!Validate.isEmpty(qInfoLists.get(position).getUserRecordOption())){  //有选过
                    //如果单选，判断题，做对获做错
                    if (type==1||type==3){
                        // Same restore as in onSuccess, and it also tells the option adapter which
                        // letter to mark.
                        for (int k=0;k<qInfoLists.get(position).getOptionList().size();k++){
                            if (qInfoLists.get(position).getOptionList().get(k).getId().equals(qInfoLists.get(position).getUserRecordOption())){
                                qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(k)));//存字母
                                qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getOptionList().get(k).getId());//存id
                                questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(k)+""));
                                break;
                            }
                        }
                    }else if (type==2){//如果多选
                        // The option adapter's own answer holds letters without commas, unlike the
                        // model's comma-joined string.
                        String userRecordOptions=qInfoLists.get(position).getUserRecordOption();
                        String recordOption[] = userRecordOptions.split(",");
                        List<TKQIoList.OptionListBean> optionList = qInfoLists.get(position).getOptionList();
                        for (int k = 0; k < optionList.size(); k++) {
                            for (int j=0;j<recordOption.length;j++) {
                                if (recordOption[j].equals(optionList.get(k).getId())){
                                    if(TextUtil.isEmpty(qInfoLists.get(position).getStudentAnswer())) {
                                        qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(k)));
                                        qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getOptionList().get(k).getId());
                                        questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(k)+""));
                                    }else{
                                        // Toggles against whatever studentAnswer already holds, so
                                        // an answer restored earlier in onSuccess is changed by
                                        // this pass.
                                        if(qInfoLists.get(position).getStudentAnswer().contains(OptionUtils.numberToLetter(String.valueOf(k)))){
                                            qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer().replace(OptionUtils.numberToLetter(String.valueOf(k)),""));
                                            qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getStudentAnswerIds().replace(qInfoLists.get(position).getOptionList().get(k).getId(),""));
                                        }else{
                                            qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer() + "," + OptionUtils.numberToLetter(String.valueOf(k)));
                                            qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getStudentAnswerIds() + "," + qInfoLists.get(position).getOptionList().get(k).getId());
                                        }
                                        // Toggles the adapter's letter string in step with the
                                        // model.
                                        if(questionOptionAdapter.getStuAnswer().contains(OptionUtils.numberToLetter(String.valueOf(k+"")))){
                                            questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer().replace(OptionUtils.numberToLetter(String.valueOf(k+"")), ""));
                                        }else{
                                            questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer() + OptionUtils.numberToLetter(String.valueOf(k+"")));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            // position1 is the option row within this page, while position is the page itself.
            questionOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                    // Taps change answers only before submission. After it, with isSubmit "2",
                    // they do nothing.
                    if("1".equals(isSubmit)){
                        if (type==1||type==3){
                            //如果是单选,获取学生答案及答案id
                            qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(position1)));
                            // Single and judge replace any earlier choice and ask for the next
                            // page.
                            qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getOptionList().get(position1).getId());
                            questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(position1+"")));
                            //自动跳到下一题
                            instance.onNextFragment();
                        }else if(type==2){
                            //获取多选答案
                            if(TextUtil.isEmpty(qInfoLists.get(position).getStudentAnswer())) {
                                // The first multiple-choice pick starts both the letter string and
                                // the id string.
                                qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(position1)));
                                qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getOptionList().get(position1).getId());
                                questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(position1+"")));
                            }else{
                                // Tapping a chosen option removes its letter. For example, "A,B"
                                // becomes ",B" after tapping the letter for index 0.
                                if(qInfoLists.get(position).getStudentAnswer().contains(OptionUtils.numberToLetter(String.valueOf(position1)))){
                                    qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer().replace(OptionUtils.numberToLetter(String.valueOf(position1)),""));
                                    qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getStudentAnswerIds().replace(qInfoLists.get(position).getOptionList().get(position1).getId(),""));
                                    // When only separators remain, both strings are cleared. For
                                    // example, "," becomes "", so the question counts as
                                    // unanswered.
                                    if(qInfoLists.get(position).getStudentAnswer().replace(",","").isEmpty()){
                                        qInfoLists.get(position).setStudentAnswer("");
                                        qInfoLists.get(position).setStudentAnswerIds("");
                                    }
                                }else{
                                    qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer() + "," + OptionUtils.numberToLetter(String.valueOf(position1)));
                                    qInfoLists.get(position).setStudentAnswerIds(qInfoLists.get(position).getStudentAnswerIds() + "," + qInfoLists.get(position).getOptionList().get(position1).getId());
                                }
                                // Same toggle on the adapter's separator-free letter string.
                                if(questionOptionAdapter.getStuAnswer().contains(OptionUtils.numberToLetter(String.valueOf(position1+"")))){
                                    questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer().replace(OptionUtils.numberToLetter(String.valueOf(position1+"")), ""));
                                }else{
                                    questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer() + OptionUtils.numberToLetter(String.valueOf(position1+"")));
                                }
                            }
                            Log.d("tag", "学生选中的答案是=====" + position);
                        }
                    }else if("2".equals(isSubmit)){

                    }
                }
            });

            String questionDescription = qInfoLists.get(position).getQuestionDescription();
            String sb = "";
            //判断含不含有p
            if (questionDescription.length()>5){
                // Descriptions longer than five characters that open with "<p>" get the type label
                // inside that paragraph, so it sits on the text's line: "<p>Text</p>" becomes
                // "<p><span…>label</span>&nbsp;Text</p>". All other descriptions get the label put
                // in front.
                String s = questionDescription.substring(0, 3);
                if("<p>".equals(s)){
                    sb = "<p><span  style=\"background:#E8EAF2; color:#636880; border-radius:6px;\">&nbsp;" +
                            DataUtils.getQuestionType(type) + "&nbsp;</span>&nbsp;";
                    sb+=questionDescription.substring(3,questionDescription.length());
                }else{
                    sb = "<span  style=\"background:#E8EAF2; color:#636880; border-radius:6px;\">&nbsp;" +
                            DataUtils.getQuestionType(type) + "&nbsp;</span>&nbsp;" + questionDescription;
                }
            }else{
                sb = "<span  style=\"background:#E8EAF2; color:#636880; border-radius:6px;\">&nbsp;" +
                        DataUtils.getQuestionType(type) + "&nbsp;</span>&nbsp;" + questionDescription;
            }
            Log.d("tag", "试题解析是=============="+qInfoLists.get(position).getQuestionAnswer());
            // JavaScript and DOM storage are on, and mixed content is allowed from API 21. Text
            // zoom 230 enlarges the text to 2.3 times its size for the wide viewport.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
            webSettings.setTextZoom(230);
            // Links open inside this WebView, and on an SSL error the load is cancelled.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    sslErrorHandler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;//return false 表示要在webview中显示网页，返回true表示显示浏览器
                }

            });

            // The HTML is loaded from the string with no base URL, so relative links and images
            // have nothing to resolve against.
            webView.loadDataWithBaseURL(null, sb, "text/html", "utf-8", null);

            // The explanation text comes from getQuestionAnswer rendered as HTML, not from the
            // option keys.
            HtmlFromUtils.setTextFromHtml(TKMakeQnActivity.this, tevExplanation, qInfoLists.get(position).getQuestionAnswer());

            StringBuffer iscorrect=new StringBuffer();
            // Derives the key again, as in onSuccess. For daily sets this is the first derivation,
            // and for multiple choice the contains check stops letters being added twice.
            for (int k=0;k<qInfoLists.get(position).getOptionList().size();k++){
                if (type==1||type==3){
                    if(qInfoLists.get(position).getOptionList().get(k).getWhetherRightKey()==1){
                        qInfoLists.get(position).setAnswer(OptionUtils.numberToLetter(String.valueOf(k)));
                        break;
                    }
                }else if(type==2){
                    if(qInfoLists.get(position).getOptionList().get(k).getWhetherRightKey()==1){
                        if(TextUtil.isEmpty(qInfoLists.get(position).getAnswer())) {
                            qInfoLists.get(position).setAnswer(OptionUtils.numberToLetter(String.valueOf(k)));
                        }else{
                            if(!qInfoLists.get(position).getAnswer().contains(OptionUtils.numberToLetter(String.valueOf(k)))){
                                qInfoLists.get(position).setAnswer(qInfoLists.get(position).getAnswer() + OptionUtils.numberToLetter(String.valueOf(k)));
                            }
                        }
                    }
                }
            }

//正确答案
            if(!Validate.isEmpty(qInfoLists.get(position).getAnswer())){
                // The key line is filled only when a key exists, so short-answer pages keep the
                // layout's own text.
                answer.setText("正确答案: "+qInfoLists.get(position).getAnswer());
            }

            List<TKQIoList.OptionListBean> optionList = qInfoLists.get(position).getOptionList();
            // Set the type before the data so rows bind with it, and set the student answer last
            // so the page shows the restored or earlier choice.
            questionOptionAdapter.setQuType(type);
            questionOptionAdapter.replaceData(optionList);
            questionOptionAdapter.setStuAnswer(qInfoLists.get(position).getStudentAnswer());


            // Opens the correction dialog for this page's question. The dialog reports ID 1 for
            // confirm.
            jiucuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ErrorCorrectionDialog errorCorrectionDialog = new ErrorCorrectionDialog(mContext, "", new ErrorCorrectionDialog.OnDialogClickListener() {
                        @Override
                        public void clickListener(String name, String type1, int ID) {
                            // Only confirm sends feedback, and the reply's toast comes from
                            // onSuccess.
                            if (ID == 1) {//确定
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("quesInfoId", qInfoLists.get(position).getId());
                                params.put("questionContent", name);
                                params.put("feedbackType", type1);
                                basePresenter.getPostData(mContext, Interface.saveOrEditQuesFeedback, params, true);
                            }
                        }
                    });
                    errorCorrectionDialog.showDialog();
                }
            });

            container.addView(view);
            return view;
        }

        /**
         * Required by TKQuestionOptionAdapter.getAnswer and left empty, since answers are handled
         * in the item-child click listener.
         */
        @Override
        public void setAnswert(int i) {

        }

        /**
         * Pages are never kept for reuse; each one is rebuilt by instantiateItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        /**
         * Sets this page's explanation and correction-link visibility from the submit state and
         * the mode.
         */
        public void hideExplanation(String submit,int position){
            isShowExplanation=false;
            // Before submission the explanation is hidden, except in mode "1", where an answered
            // question shows it.
            if("1".equals(submit)){//未交卷
                layExplanation.setVisibility(View.GONE);
                if("1".equals(questiontype)){
                    if(!Validate.isEmpty(qInfoLists.get(position).getStudentAnswer())) {
                        layExplanation.setVisibility(View.VISIBLE);
                    }else{
                        layExplanation.setVisibility(View.GONE);
                    }
                }
            }else{//已交卷

                // After submission the correction link shows only in mode "1".
                if("1".equals(questiontype)){
                    jiucuo.setVisibility(View.VISIBLE);
                }else {
                    jiucuo.setVisibility(View.GONE);
                }

                // After submission every page shows its explanation.
                layExplanation.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches the session to review: it marks it submitted, rebuilds pages and grids in review
     * form, stops the clock, then opens the results screen with request code 160.
     */
    public void toExaminationResultsActivity() {
        ToastUtils.Toast(this, "提交成功");
        // Read by pages built from now on and by the exit handlers, so back now just closes the
        // screen.
        isSubmit  = "2";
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

        // A new adapter forces every page to be rebuilt with isSubmit "2" and resets the pager to
        // page 0, so questIndex is reset to match.
        mqViewpager.setAdapter(new MyViewPagerAdapter(qInfoLists));
        questIndex=0;
        tevLook.setText("1/" + qInfoLists.size()+"");
        tevEndquestion.setVisibility(View.GONE);
        title.setText("");
        // Stops the countdown for good, since a cancelled Timer cannot restart.
        if (timer != null) {
            timer.cancel();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultsInfo", resultsInfo);
        bundle.putSerializable("TKUrTRInfo", userTestPaperInfo);
        bundle.putString("questiontype",questiontype);
        // The results and paper objects travel as Serializable extras, and the reply returns to
        // onActivityResult under code 160.
        ActivityUtils.jump(this, MyExanResultsActivity.class, 160, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The results screen can send back a page index under the key "postion", and the pager
        // jumps there, defaulting to page 0.
        if(requestCode==160&&resultCode==RESULT_OK){
            mqViewpager.setCurrentItem(data.getIntExtra("postion",0));
        }
    }

    /**
     * Handles the toolbar, the grid overlay, submit, collect, auto-next and the hint.
     */
    @OnClick({R.id.tev_endquestion, R.id.ll_back, R.id.lay,R.id.tev_look, R.id.img_autonext, R.id.lay_collection, R.id.lay_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the dimmed area closes the grid overlay.
            case R.id.lay://题量底部布局
                isShowTiLiang=false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
                break;
            // The counter toggles the grid overlay. Opening it passes the current page to each
            // grid adapter through setPos, then refreshes the grids.
            case R.id.tev_look:
                if(isShowTiLiang){
                    isShowTiLiang=false;
                    lay.setVisibility(View.GONE);
                    layTiliang.setVisibility(View.GONE);
                }else {
                    lay.setVisibility(View.VISIBLE);
                    isShowTiLiang=true;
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
            // With no questions the screen closes at once. After submission it also closes
            // directly.
            case R.id.ll_back:
                if(qInfoLists.size()==0){
                    finish();
                    return;
                }
                // Answered count, used for the done and remaining lines in the exit dialog.
                int studentAnswerNum= QuestionUtils.getStudentAnswerNum(qInfoLists);
                if("1".equals(isSubmit)){//未交卷
                    if ("1".equals(questiontype)){
                        dialogSubmit=new MyTestPaperDialog(mContext, "是否保存本次做题进度？","已做题数：" + String.valueOf(studentAnswerNum) + "题","未做题数："+ String.valueOf(qInfoLists.size()-studentAnswerNum)+"题","", "不保存", "保存", new MyTestPaperDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String name, int ID) {
                                // "Don't save" deletes any stored progress and closes without
                                // waiting for that reply.
                                if(ID == 0) {
                                    delLastQues();
                                    finish();
                                }else if(ID==1){//保存数据
                                    // "Save" does not close here; onSuccess finishes after the
                                    // server confirms.
                                    saveUserQuesRecord();
                                }
                            }
                        });
                        dialogSubmit.showDialog();

                    }else{
                        // Timed modes confirm exit and show the remaining time. The tick keeps
                        // that line updated while the dialog is open.
                        dialogBack=new MyTestPaperDialog(mContext, "确定退出答题吗？","已做题数：" + String.valueOf(studentAnswerNum) + "题","未做题数："+ String.valueOf(qInfoLists.size()-studentAnswerNum)+"题",timeremaining, "退出", "继续答题", new MyTestPaperDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String name, int ID) {
                                if (ID == 0) {
                                    finish();
                                }
                            }
                        });
                        dialogBack.showDialog();

                    }
                }else {
                    finish();
                }
                break;
            // Submit is confirmed first. ID 0 is "submit now", which grades and posts through
            // saveWrongQuestion.
            case R.id.tev_endquestion://交卷
                int studentAnswerNum1= QuestionUtils.getStudentAnswerNum(qInfoLists);
                dialogSubmit = new MyTestPaperDialog(mContext, "确定交卷吗？","已做题数：" + String.valueOf(studentAnswerNum1) + "题","未做题数："+ String.valueOf(qInfoLists.size()-studentAnswerNum1)+"题",timeremaining, "现在交卷", "继续答题", new MyTestPaperDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String name, int ID) {
                        if (ID == 0) {
                            saveWrongQuestion();
                        }
                    }
                });
                dialogSubmit.showDialog();

                break;
            case R.id.lay_collection://收藏
                // Captured so the reply updates this question even if the user pages away.
                collectIndex = questIndex;
                if (qInfoLists.get(questIndex).getCollectType() == 1) {//1.收藏 2.未收藏
                    // The icon flips at once, while the model's collect type changes only when
                    // onSuccess gets the reply.
                    setCollectionType(false);
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("questionInfoId", qInfoLists.get(questIndex).getId());
                    params.put("type", "1");
                    basePresenter.getPostData(this, "/api/userCenter/delUserQuestion", params, false);
                } else {
                    setCollectionType(true);
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("questionInfoId", qInfoLists.get(questIndex).getId());
                    params.put("type", "1");
                    basePresenter.getPostData(this, "/api/userCenter/saveUserQuestion", params, false);
                }
                break;
            case R.id.img_autonext://自动跳到下一题
                // Flips the stored auto-next preference and its icon. onNextFragment reads it on
                // every call in mode "1".
                boolean isCheck = (boolean) SharedPreferencesUtil.getData(this, "autonext", true);

                if (isCheck) {
                    SharedPreferencesUtil.saveData(mContext, "autonext", false);
                    imgAutonext.setImageResource(R.drawable.autonext);
                } else {
                    SharedPreferencesUtil.saveData(mContext, "autonext", true);
                    imgAutonext.setImageResource(R.drawable.autonext_select);
                }
                break;
            // Hides the first-entry hint overlay.
            case R.id.lay_hint:
                Log.d("tag","点击了");
                layHint.setVisibility(View.GONE);
            default:
                break;
        }
    }

    //删除上次保存的做题进度
    public void delLastQues() {
        // Deletes stored progress for this paper. The caller finishes straight after, and
        // onSuccess has no branch for this path.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("questionParentId", userQuestionTitleListInfo.getQuestionParentId());
        params.put("questionTitleId", userQuestionTitleListInfo.getId());
        basePresenter.getPostData(mContext, Interface.delLastQues, params, false);
    }


    /**
     * Changes only the icon; the collect state itself lives on each TKQIoList.
     */
    public void setCollectionType(Boolean bl) {
        if (bl) {
            imgCollection.setImageResource(R.drawable.shoucanged);
        } else {
            imgCollection.setImageResource(R.drawable.shoucang);
        }
    }


    /**
     * 延时一秒跳到下一题，已是最后一题时提示交卷
     */
    public void onNextFragment() {
        // Schedules a move to the next page one second later, through handler with the page index
        // as the message's what. For example, with questIndex 3 the target is page 4.
        int num = questIndex+1;
        // On the last page there is nothing to move to, so it shows a toast instead. For example,
        // questIndex 9 of 10 gives num 10, which is not below 10.
        if(num<qInfoLists.size()) {
            if ("1".equals(questiontype)) {
                // Mode "1" honours the auto-next preference, which defaults to true. Other modes
                // always advance.
                boolean autonext = (boolean) SharedPreferencesUtil.getData(this, "autonext", true);
                if (autonext) {
                    handler.sendEmptyMessageDelayed(num, 1000);
                }
            } else {
                handler.sendEmptyMessageDelayed(num, 1000);
            }
        }else{
            SmartToast.show("没有更多了，请交卷！");
        }
    }

    /**
     * 定时器
     *
     */
    TimerTask task = new TimerTask() {
        // Runs on the Timer's background thread, so all work is posted to the UI thread. recLen,
        // the title and the dialogs are only touched there.
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    timeremaining= QuestionUtils.formatLongToTimeStr(recLen);
                    title.setText("倒计时："+timeremaining);
                    //交卷确认框
                    if(dialogSubmit!=null&&!"1".equals(questiontype)) {
                        if (dialogSubmit.isShowing()) {
                            dialogSubmit.setText3("剩余时间：" + timeremaining);
                        }
                    }
                    //回退
                    if(dialogBack!=null&&!"1".equals(questiontype)){
                        if(dialogBack.isShowing()){
                            dialogBack.setText3("剩余时间：" + timeremaining);
                        }
                    }
                    //物理退出
                    if(dialogfin!=null&&!"1".equals(questiontype)){
                        if(dialogfin.isShowing()){
                            dialogfin.setText3("剩余时间：" + timeremaining);
                        }
                    }
                    // Exactly zero after 9000 ticks. The clock stops, open dialogs close and a
                    // dialog that cannot be cancelled offers only submission.
                    if(recLen==0){
                        timer.cancel();
                        if(dialogSubmit!=null){
                            dialogSubmit.dismiss();
                        }
                        if(dialogBack!=null){
                            dialogBack.dismiss();
                        }
                        if(dialogfin!=null){
                            dialogfin.dismiss();
                        }
                        int studentAnswerNum1=QuestionUtils.getStudentAnswerNum(qInfoLists);
                        // Its only button submits through saveWrongQuestion, and the user cannot
                        // dismiss it without submitting.
                        MyTestPaperDialog myTdserDialog = new MyTestPaperDialog(mContext, "考试时间已结束", "已做题数：" + String.valueOf(studentAnswerNum1) + "题","未做题数："+ String.valueOf(qInfoLists.size()-studentAnswerNum1)+"题","", "立即交卷", "", new MyTestPaperDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String name, int ID) {
                                if (ID == 0) {
                                    saveWrongQuestion();
                                }
                            }
                        });
                        myTdserDialog.showDialog();
                        myTdserDialog.setCanceledOnTouchOutside(false);
                        myTdserDialog.setCancelable(false);
                    }
                }
            });
        }
    };

    /**
     * Created during activity construction on the main thread, so messages are handled on the UI
     * thread. The what field carries the target page index.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Jumps without animation to the page chosen by onNextFragment.
            mqViewpager.setCurrentItem(msg.what,false);
        }
    };

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    /**
     * While the grid overlay is open, any key just closes it. Otherwise back follows the same exit
     * rules as the toolbar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(isShowTiLiang) {
            isShowTiLiang=false;
            lay.setVisibility(View.GONE);
            layTiliang.setVisibility(View.GONE);
            return true;
        }else{
            switch (keyCode) {
                // Home, call, star, symbol and volume keys are consumed, so they get no default
                // handling here.
                case KeyEvent.KEYCODE_HOME:
                    return true;
                case KeyEvent.KEYCODE_BACK://返回
                    // With no questions back finishes and also passes the key on to the base
                    // class.
                    if(qInfoLists.size()!=0) {
                        int studentAnswerNum2 = QuestionUtils.getStudentAnswerNum(qInfoLists);
                        if("1".equals(isSubmit)){//未交卷
                            if ("1".equals(questiontype)){
                                dialogSubmit = new MyTestPaperDialog(mContext, "是否保存本次做题进度？","已做题数：" + String.valueOf(studentAnswerNum2) + "题","未做题数："+ String.valueOf(qInfoLists.size()-studentAnswerNum2)+"题","", "不保存", "保存", new MyTestPaperDialog.OnDialogClickListener() {
                                    @Override
                                    public void clickListener(String name, int ID) {
                                        if(ID == 0) {
                                            delLastQues();
                                            finish();
                                        }else if(ID==1){//保存数据
                                            saveUserQuesRecord();
                                        }
                                    }
                                });
                                dialogSubmit.showDialog();
                            }else{

                                // Stored in dialogfin so the countdown tick can update its time
                                // line and close it at zero.
                                dialogfin=new MyTestPaperDialog(mContext, "确定退出答题吗？","已做题数：" + String.valueOf(studentAnswerNum2) + "题","未做题数："+ String.valueOf(qInfoLists.size()-studentAnswerNum2)+"题",timeremaining, "退出", "继续答题", new MyTestPaperDialog.OnDialogClickListener() {
                                    @Override
                                    public void clickListener(String name, int ID) {
                                        if (ID == 0) {
                                            finish();
                                        }
                                    }
                                });
                                dialogfin.showDialog();
                            }
                            return true;
                        }else {
                            finish();
                            return true;
                        }
                    } else {
                        finish();
                        return super.onKeyDown(keyCode, event);
                    }
                case KeyEvent.KEYCODE_CALL:
                case KeyEvent.KEYCODE_STAR:
                case KeyEvent.KEYCODE_SYM:
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_UP:
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the countdown so no tick runs after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Cleared only if it still points here, so a newer instance's reference is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
