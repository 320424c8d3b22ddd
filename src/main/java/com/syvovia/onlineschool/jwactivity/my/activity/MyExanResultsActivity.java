/*
 * Shows an exam result screen built from Intent extras: overall score, counts, rate and time, a
 * per-type breakdown, and four grids of question numbers. onCreate runs bind, fullScreen, init,
 * getData and setData in that order; init creates the adapters and the thread, getData reads the
 * extras, starts the thread and fills the grids, and setData writes the text. Tapping a grid cell
 * turns its local position into the question's absolute index in the paper, ordered single,
 * multiple, judge, then the jdtInfoList group, returns it to the caller under the key "postion"
 * and finishes. A background thread moves the circular progress from 0 toward the score through a
 * Handler.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.view.CircularProgressView;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.my.MyTiliangAdapter;
import com.syvovia.onlineschool.jwmodel.my.MyExaonRestsInfo;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;
import com.syvovia.onlineschool.jwmodel.tiku.TKUrTRInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.QuestionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 考试结果
 */
public class MyExanResultsActivity extends Activity implements BaseContract.View {

    @BindView(R.id.tev_num4)
    TextView tevNum4;
    @BindView(R.id.tev_back)
    ImageView tevBack;
    @BindView(R.id.tev_num1)
    TextView tevNum1;
    @BindView(R.id.tev_num2)
    TextView tevNum2;
    @BindView(R.id.tev_num3)
    TextView tevNum3;
    @BindView(R.id.tev_df)
    TextView tevDf;
    @BindView(R.id.progress_zb)
    CircularProgressView progressZb;
    @BindView(R.id.tev_item_dxnum)
    TextView tevItemDxnum;
    @BindView(R.id.tev_item_dxddnum)
    TextView tevItemDxddnum;
    @BindView(R.id.tev_item_dxdf)
    TextView tevItemDxdf;
    @BindView(R.id.tev_item_duoxnum)
    TextView tevItemDuoxnum;
    @BindView(R.id.tev_item_duoxddnum)
    TextView tevItemDuoxddnum;
    @BindView(R.id.tev_item_duoxdf)
    TextView tevItemDuoxdf;
    @BindView(R.id.tev_item_pdnum)
    TextView tevItemPdnum;
    @BindView(R.id.tev_item_pdddnum)
    TextView tevItemPdddnum;
    @BindView(R.id.tev_item_pddf)
    TextView tevItemPddf;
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
    @BindView(R.id.lay_time)
    LinearLayout layTime;


    BasePresenter basePresenter;
    /**
     * Absolute question index across all four groups, computed in the click handlers and sent back
     * as the result.
     */
    private int questIndex = 0;
    MyThread myThread;
    MyExaonRestsInfo resultsInfo;
    TKUrTRInfo userTestPaperInfo;
    /**
     * One adapter per question group; setNum in getData gives each the index of its first question
     * so numbering runs on across grids.
     */
    MyTiliangAdapter dxAdapter, duoxAdapter, pdAdapter, jdAdapter;
    List<TKQIoList> danxuanList = new ArrayList<>();
    List<TKQIoList> duoxuanList = new ArrayList<>();
    List<TKQIoList> pdxuanList = new ArrayList<>();
    List<TKQIoList> jdxuanList = new ArrayList<>();
    /**
     * Group sizes set in getData; the click handlers use their sums as offsets into the whole
     * paper.
     */
    int danxnum, duoxnum, pdnum, jdnum;
    String questiontype;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examinationresults);
        ButterKnife.bind(this);
        fullScreen(this);
        init();
        getData();
        setData();
    }

    public void init() {

        basePresenter = new BasePresenter(this);
        myThread = new MyThread();
        // Grids use 9 columns on a pad and 6 otherwise.
        if (ActivityUtils.isPad(this)) {
            reyTiliangdx.setLayoutManager(new GridLayoutManager(this, 9));
            reyTiliangduox.setLayoutManager(new GridLayoutManager(this, 9));
            reyTiliangpd.setLayoutManager(new GridLayoutManager(this, 9));
            reyTiliangjd.setLayoutManager(new GridLayoutManager(this, 9));
        } else {
            reyTiliangdx.setLayoutManager(new GridLayoutManager(this, 6));
            reyTiliangduox.setLayoutManager(new GridLayoutManager(this, 6));
            reyTiliangpd.setLayoutManager(new GridLayoutManager(this, 6));
            reyTiliangjd.setLayoutManager(new GridLayoutManager(this, 6));
        }
        dxAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(), "2", "");
        duoxAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(), "2", "");
        pdAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(), "2", "");
        jdAdapter = new MyTiliangAdapter(this, R.layout.tiliang_item, new ArrayList<>(), "2", "");
        reyTiliangdx.setAdapter(dxAdapter);
        reyTiliangduox.setAdapter(duoxAdapter);
        reyTiliangpd.setAdapter(pdAdapter);
        reyTiliangjd.setAdapter(jdAdapter);
        // Single-choice questions come first, so the tapped position is already the absolute
        // index.
        dxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                questIndex = position;
                //单选题
                Intent intent = new Intent();
                intent.putExtra("postion", questIndex);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        duoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //多选题

                questIndex = danxnum + position;
                Intent intent = new Intent();
                intent.putExtra("postion", questIndex);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        pdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断题

                questIndex = danxnum + duoxnum + position;
                Intent intent = new Intent();
                intent.putExtra("postion", questIndex);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        jdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offset by the three earlier groups: with 10, 5 and 5 questions, position 3
                // returns 23.
                questIndex = danxnum + duoxnum + pdnum + position;
                Intent intent = new Intent();
                intent.putExtra("postion", questIndex);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Copies in 1024-byte chunks until read returns end of stream; any exception is logged under
     * the tag "readfile" and goes no further.
     */
    private static void copyfile(File fromFile, File toFile) {
        try {
            FileInputStream ins = new FileInputStream(fromFile);
            FileOutputStream out = new FileOutputStream(toFile);
            byte[] b = new byte[1024];
            int n = 0;
            while ((n = ins.read(b)) > 0) {
                out.write(b, 0, n);
            }
            ins.close();
            out.close();
        } catch (Exception e) {
            Log.e("readfile", e.getMessage());
        }
    }


    public void getData() {
        // The caller must pass both serializable extras; userTestPaperInfo's four lists are read
        // directly below, so they must be non-null.
        resultsInfo = (MyExaonRestsInfo) getIntent().getSerializableExtra("resultsInfo");
        userTestPaperInfo = (TKUrTRInfo) getIntent().getSerializableExtra("TKUrTRInfo");
        questiontype = getIntent().getStringExtra("questiontype");
        // The time row is shown for every questiontype except "1" and "11", and also when the
        // extra is missing, since equals on the literal copes with null.
        if (!"1".equals(questiontype) && !"11".equals(questiontype)) {
            layTime.setVisibility(View.VISIBLE);
        }

        // Started only after resultsInfo is assigned, because run reads resultsInfo.studentScore;
        // a Thread can start only once, so getData must run once.
        myThread.start();
        danxnum = userTestPaperInfo.danxtInfoList.size();
        duoxnum = userTestPaperInfo.duoxtInfoList.size();
        pdnum = userTestPaperInfo.pdtInfoList.size();
        jdnum = userTestPaperInfo.jdtInfoList.size();

        // An empty group hides only its header text; its grid stays, with no items.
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
        // Offsets match the click handlers: the grids start numbering at 0, danxnum,
        // danxnum+duoxnum and danxnum+duoxnum+pdnum.
        dxAdapter.setNum(0);
        dxAdapter.setPos(-1);
        dxAdapter.replaceData(userTestPaperInfo.danxtInfoList);
        duoxAdapter.setNum(danxnum);
        duoxAdapter.replaceData(userTestPaperInfo.duoxtInfoList);
        pdAdapter.setNum(danxnum + duoxnum);
        pdAdapter.replaceData(userTestPaperInfo.pdtInfoList);
        jdAdapter.setNum(danxnum + duoxnum + pdnum);
        jdAdapter.replaceData(userTestPaperInfo.jdtInfoList);

    }

    public void setData() {

        // A negative value is detected by a "-" in its string form and shown as 0, so a score of
        // -5 displays "0"; the rate shows "0%" the same way.
        if (String.valueOf(resultsInfo.studentScore).contains("-")) {
            tevDf.setText("0");
        } else {
            tevDf.setText(String.valueOf(resultsInfo.studentScore));

        }
        if (String.valueOf(resultsInfo.totalNum).contains("-")) {
            tevNum1.setText("0");
        } else {
            tevNum1.setText(String.valueOf(resultsInfo.totalNum));

        }
        if (String.valueOf(resultsInfo.correctNum).contains("-")) {
            tevNum2.setText("0");
        } else {
            tevNum2.setText(String.valueOf(resultsInfo.correctNum));

        }
        if (String.valueOf(resultsInfo.rightRate).contains("-")) {
            tevNum3.setText("0%");
        } else {
            tevNum3.setText(String.valueOf(resultsInfo.rightRate) + "%");

        }
        tevNum4.setText(QuestionUtils.formatLongToTimeStr(resultsInfo.useTime));

        // Each row shows a label and a value in two colours; any exception ends the block
        // silently, leaving the rows after the failing one unset.
        try {
            tevItemDxnum.setText(Html.fromHtml("<font color='#9EA7B5'>" + "单选题数：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.singleChoiceNum) + "</font>"));
            tevItemDxddnum.setText(Html.fromHtml("<font color='#9EA7B5'>" + "答对题数：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.singleChoiceCorrectNum) + "</font>"));
            // Splitting on "." keeps only the integer part, so a score of 12.5 or 12.0 displays as
            // "12".
            tevItemDxdf.setText(Html.fromHtml("<font color='#9EA7B5'>" + "得分：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.singleChoiceScore).split("\\.")[0] + "</font>"));
            tevItemDuoxnum.setText(Html.fromHtml("<font color='#9EA7B5'>" + "多选题数：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.multipleChoiceNum) + "</font>"));
            tevItemDuoxddnum.setText(Html.fromHtml("<font color='#9EA7B5'>" + "答对题数：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.multipleChoiceCorrectNum) + "</font>"));
            tevItemDuoxdf.setText(Html.fromHtml("<font color='#9EA7B5'>" + "得分：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.multipleChoiceScore).split("\\.")[0] + "</font>"));
            tevItemPdnum.setText(Html.fromHtml("<font color='#9EA7B5'>" + "判断题数：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.judgeNum) + "</font>"));
            tevItemPdddnum.setText(Html.fromHtml("<font color='#9EA7B5'>" + "答对题数：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.judgeCorrectNum) + "</font>"));
            tevItemPddf.setText(Html.fromHtml("<font color='#9EA7B5'>" + "得分：" + "</font>" + "<font color='#32363D'>" + String.valueOf(resultsInfo.judgeScore).split("\\.")[0] + "</font>"));
        } catch (Exception e) {

        }


    }

    public void fullScreen(Activity activity) {
        // Below API 19 nothing changes; from 21 the window draws behind the status bar with a
        // colour of 0, which is fully transparent, and 19–20 set a window attribute flag instead.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(-2147483648);
                window.setStatusBarColor(0);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= 67108864;
                window.setAttributes(attributes);
            }
        }

    }

    /**
     * Both buttons finish without calling setResult, so the caller receives RESULT_CANCELED and no
     * index.
     */
    @OnClick({R.id.tev_back, R.id.tev_hgsj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_back:
                finish();
                break;
            case R.id.tev_hgsj:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String methed, Object data) {

    }

    @Override
    public void onFail(String methed) {

    }

    /**
     * Sends progress values from 0 up to studentScore minus 1, one every 10 ms: a score of 85
     * gives about 850 ms and ends at 84. A score of 0 or below sends nothing.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            int i = 0;
            Message message;
            for (i = 0; i < resultsInfo.studentScore; i += 1) {
                //获取一个Message对象

                message = updateBarHandler.obtainMessage();

                message.arg1 = i;

                try {

                    // The sleep sets the animation pace; an interrupt is printed and the loop goes
                    // on.
                    Thread.sleep(10);

                } catch (InterruptedException e) {
                    e.printStackTrace();

                }

                //发送消息

                updateBarHandler.sendMessage(message);

            }
        }

    }

    /**
     * Created with no Looper argument while the activity is being built on the main thread, so
     * handleMessage runs on the UI thread, where progressZb may be updated.
     */
    Handler updateBarHandler = new Handler() {

        //接收到消息后处理
        @Override
        public void handleMessage(Message msg) {
            progressZb.setProgress(msg.arg1);
        }

    };


}
