/*
 * Shows one of two fragment containers for a question screen, chosen by the "type" intent extra.
 * onCreate binds the views and calls initData, which copies the extras into fields, commits the
 * matching fragment, hides the other container, and starts a one-shot timer that calls that
 * fragment's getData on the UI thread. Two static helpers sit beside this: an Html.ImageGetter
 * that downloads images at double size, and a GMT+08:00 clock string.
 */
package com.syvovia.onlineschool.jwactivity.tiku.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.tiku.fragment.TKQuestionListFragment;
import com.syvovia.onlineschool.jwactivity.tiku.fragment.TKWngUFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class TKSnListActivity extends BaseActivity1 {

    private static Context context;

    TKQuestionListFragment questionListFragment;

    TKWngUFragment wrongQuestionFragment;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.fragment_wrongcontainer)
    FrameLayout fragmentWrongcontainer;

    /**
     * Filled from intent extras in initData and read again by the delayed timer callbacks.
     */
    String questionParentId;

    String threeClassifyId;

    String oneClassifyId;

    String twoClassifyId;

    String type;

    String questionTypeName, questionTypeId;

    static TKSnListActivity instance;

    /**
     * Reads the questionTypeName extra directly, so the title text does not depend on initData
     * having already run.
     */
    @Override
    protected boolean isShowTitleView() {
        questionTypeName = getIntent().getStringExtra("questionTypeName");
        commonTitleView.setLeftString(questionTypeName);
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseSetContentView must come before ButterKnife.bind, because the binding looks up
        // fragment_container and fragment_wrongcontainer in the inflated layout and throws if
        // either is missing.
        baseSetContentView(R.layout.activity_framelayout);
        ButterKnife.bind(this);
        initData();
    }


    public static TKSnListActivity getInstance() {
        if (instance == null) {
            instance = new TKSnListActivity();
        }
        return instance;
    }

    public void initData() {
        oneClassifyId = getIntent().getStringExtra("oneClassifyId");
        twoClassifyId = getIntent().getStringExtra("twoClassifyId");
        type = getIntent().getStringExtra("type");
        questionParentId = getIntent().getStringExtra("questionParentId");
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        questionTypeName = getIntent().getStringExtra("questionTypeName");
        threeClassifyId = getIntent().getStringExtra("threeClassifyId");
        // Types "4" and "5" use the question list with isPay "0"; "4" later requests with "1" and
        // "5" with "2". Any other value, null included, goes to the wrong-question fragment, which
        // receives the type unchanged.
        if ("4".equals(type) || "5".equals(type)) {
            questionListFragment = TKQuestionListFragment.getInstance("0", oneClassifyId, twoClassifyId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, questionListFragment).commit();
            fragmentWrongcontainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            // commit() only schedules the transaction, so getData is delayed by one second; the
            // TimerTask runs on the timer's own thread, hence runOnUiThread.
            final Timer listTimer = new Timer();
            listTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("4".equals(type)) {
                                questionListFragment.getData(threeClassifyId, questionTypeId, "1");
                            } else {
                                questionListFragment.getData(threeClassifyId, questionTypeId, "2");
                            }
                        }
                    });
                    // Cancelling after the single run lets the timer's background thread end.
                    listTimer.cancel();
                }
            }, 1000);
        } else {
            wrongQuestionFragment = TKWngUFragment.getInstance(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_wrongcontainer, wrongQuestionFragment).commit();
            fragmentWrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);

            final Timer wrongTimer = new Timer();
            wrongTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wrongQuestionFragment.getData(questionParentId, threeClassifyId, type);
                        }
                    });
                    wrongTimer.cancel();
                }
            }, 1000);
        }
    }

    /**
     * Blocking: opening the URL stream reads from the network on whichever thread calls
     * Html.fromHtml with this getter.
     */
    public static Html.ImageGetter imgGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            InputStream in = null;
            // Any failure, including a malformed URL, returns null; the finally block still closes
            // a stream that was opened.
            try {
                url = new URL(source);
                in = url.openStream();
                drawable = Drawable.createFromStream(in, "img");

            } catch (Exception e) {
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // createFromStream returns null for data it cannot decode. A decoded 120 x 80 image
            // gets bounds 240 x 160 below.
            if (drawable == null) {
                return null;
            }

            // 按原尺寸的两倍显示
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 2, (drawable.getIntrinsicHeight()) * 2);
            return drawable;
        }
    };
    /**
     * Formats the current instant as "yyyyMMdd HH:mm" in GMT+08:00, so 23:30 UTC shows as 07:30 of
     * the next day. TimeZone.setDefault also changes the default zone for all later date handling
     * in the process.
     */
    public static String getNowTime() {
        TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
        TimeZone.setDefault(tz);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm");
        formatter.setTimeZone(tz);
        java.util.Date currentTime = new java.util.Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(currentTime);
        return str;
    }
}
