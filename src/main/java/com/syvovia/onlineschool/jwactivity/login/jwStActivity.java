/*
 * Runs the launch screen and decides where the app goes next. When the stored FirstLanding value
 * is blank, it shows a three-page ViewPager guide whose last page has a tap target that opens
 * MainActivity when UserConfig reports a login, and jwLoginActivity otherwise. Otherwise it shows
 * a static picture and posts a delayed handler message that makes the same choice. The message is
 * posted in onCreate and removed in onDestroy, so a screen that closes early never navigates.
 */
package com.syvovia.onlineschool.jwactivity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwwidget.BannerIndicator;

import java.util.ArrayList;

public class jwStActivity extends Activity {

    /**
     * 启动界面
     * **/
    private ViewPager viewpager;
    private View layout_pic;
    BannerIndicator indicator;
    private ArrayList<View> aList;

    /**
     * WHAT_DELAY tags the one message the handler acts on; DELAY_TIME is the delay in
     * milliseconds, so the picture stays up for 3 s.
     */
    private final static int WHAT_DELAY = 0x11;
    private final static int DELAY_TIME = 3000;

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, so routing runs on the UI thread; each branch calls finish so Back cannot return
     * here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DELAY:
                    if (UserConfig.isLogin()) {
                        Intent intent = new Intent(jwStActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(jwStActivity.this, jwLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        viewpager = findViewById(R.id.viewpager);
        layout_pic = findViewById(R.id.layout_pic);
        indicator = findViewById(R.id.indicator);
        LayoutInflater mInflater = getLayoutInflater();
        aList = new ArrayList<>();
        aList.add(mInflater.inflate(R.layout.view_one, null, false));
        aList.add(mInflater.inflate(R.layout.view_two, null, false));
        aList.add(mInflater.inflate(R.layout.view_three, null, false));

        // A launcher tap while the app already runs can start a fresh copy of this activity above
        // the existing task; finishing it resumes that task, and the early return means this copy
        // never posts the delayed message.
        if (!isTaskRoot()){
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)){
                finish();
                return;
            }
        }

        // The default "" makes a missing key count as blank, which selects the guide path.
        String re = UserConfig.getString("FirstLanding", "");
        if (StringUtil.isBlank(re)) {
            SharedPreferencesUtil.saveData(this, "autonext", true);
            viewpager.setVisibility(View.VISIBLE);
            layout_pic.setVisibility(View.GONE);
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(aList);
            viewpager.setAdapter(myViewPagerAdapter);
            indicator.setUpWidthViewPager(viewpager, aList.size());
        } else {
            viewpager.setVisibility(View.GONE);
            layout_pic.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending message stops a destroyed screen from opening another activity, for
        // example when the user leaves within the 3 s.
        handler.removeMessages(WHAT_DELAY);
        super.onDestroy();
    }

    /**
     * Serves the three pre-inflated pages from aList; each page object is the View itself, which
     * is why isViewFromObject compares identity.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private ArrayList<View> viewLists;

        public MyViewPagerAdapter(ArrayList<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(@androidx.annotation.NonNull View view,
                                         @androidx.annotation.NonNull Object object) {
            return view == object;
        }

        @androidx.annotation.NonNull
        @Override
        public Object instantiateItem(@androidx.annotation.NonNull ViewGroup container, int position) {
            View view = viewLists.get(position);
            // Index 2 is the last page, the only one holding tev_tonext; the listener is set again
            // on each re-instantiation, replacing the previous one.
            if (position == 2) {
                TextView textView = view.findViewById(R.id.tev_tonext);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserConfig.isLogin()) {
                            Intent intent = new Intent(jwStActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(jwStActivity.this, jwLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
            // The same View instance is reused each time, so destroyItem must detach it first; a
            // View that still has a parent cannot be added again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position,
                                 @androidx.annotation.NonNull Object object) {
            container.removeView((View) object);
        }

    }
}
