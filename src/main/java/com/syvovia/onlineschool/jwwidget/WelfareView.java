/*
 * Hosts a ViewPager, narrowed by side margins, whose children may draw outside it so neighbouring
 * banners show. A main-thread Handler reposts the next runnable every DELAY ms while more than one
 * banner exists. setWelfareData and touches stop any pending post before starting a new one, so at
 * most one is queued.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.syvovia.onlineschool.jwadapter.tiku.WelfareAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;
import com.syvovia.onlineschool.jwutils.ScalePagerTransformer;

import java.util.List;

/**
 * 福利轮播: banner gallery whose side pages peek in scaled down; it turns to the next page every
 * DELAY ms until stopHandler() or a touch.
 */
public class WelfareView extends FrameLayout {
    private static final int DELAY = 3000;
    private final ViewPager viewPager;
    private final WelfareAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Advances one page and reposts itself; only removeCallbacks ends the loop.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, DELAY);
        }
    };
    /**
     * Banner count from the last setWelfareData; at 1 or less the auto-turn never starts.
     */
    private int size;

    public WelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        // 30 dp in pixels, for example 90 px at density 3.
        int m = (int) (30 * getResources().getDisplayMetrics().density);
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        // Keeps two pages on each side created, so the peeking neighbours are drawn.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, new ScalePagerTransformer());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.leftMargin = lp.rightMargin = m;
        addView(viewPager, lp);
        adapter = new WelfareAdapter(context);
    }

    /**
     * An empty list hides the view: the adapter cannot show pages without banners.
     */
    public void setWelfareData(List<MainFindHomePicList.DataBean.BannerListBean> list) {
        // Cancels any pending turn first, so repeated calls never queue two loops.
        stopHandler();
        size = list == null ? 0 : list.size();
        setVisibility(size == 0 ? GONE : VISIBLE);
        if (size == 0) return;
        adapter.setDatas(list);
        // The adapter is attached only once; later calls only hand it new data.
        if (viewPager.getAdapter() == null) viewPager.setAdapter(adapter);
        // 从第一张的较大倍数开始, 两个方向都能滑动 (太大的页码会使滚动坐标溢出)
        viewPager.setCurrentItem(size * 1000, false);
        startHandler();
    }

    private void startHandler() {
        if (size > 1) handler.postDelayed(next, DELAY);
    }

    public void stopHandler() {
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopHandler();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopHandler();
            // Releasing restarts with a full DELAY, so the page never turns right after a finger
            // lifts.
            startHandler();
        }
        return super.dispatchTouchEvent(ev);
    }
}
