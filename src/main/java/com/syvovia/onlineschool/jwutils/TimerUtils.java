/*
 * A countdown that ticks once per second. Each startTime schedules one Timer task after a
 * one-second delay, and the task sends a message to a Handler. The Handler lowers the count,
 * reports it and calls startTime again, so ticks chain one after another instead of repeating. For
 * example, starting at 3 reports 2, 1 and 0 over three seconds, and the next tick calls stopTime.
 */
package com.syvovia.onlineschool.jwutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.syvovia.library.baseutils.RLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * timerutil
 */


public class TimerUtils {

    private Context context;
    private Timer timer = null;
    private TimerTask timerTask = null;

    private onTimerRefresh onTimerRefresh;

    /**
     * Delay in milliseconds before each single tick.
     */
    public static final long Time = 1000L;
    /**
     * Remaining count; only the Handler lowers it, and the callback gets the new value.
     */
    private long second;


    public TimerUtils(Context context, long second, onTimerRefresh onTimerRefresh) {
        this.context = context;
        this.second = second;
        this.onTimerRefresh = onTimerRefresh;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With a null listener, ticks do nothing and the countdown neither goes on nor stops.
            if (onTimerRefresh != null) {
                RLog.e("TimerUtils", "1s后延时任务执行了");
                if (second > 0) {
                    second--;
                    onTimerRefresh.onRefresh(second);
                    startTime();
                } else {
                    stopTime();
                }
            }
        }
    };

    public void startTime() {
        try {
            // The Timer is reused across ticks but is recreated after stopTime, because a
            // cancelled Timer can no longer schedule tasks.
            if (timer == null){
                timer = new Timer();
            }
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    mHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, Time);//延时1s发送消息
            RLog.e("TimerUtils", "定时器开始");
        } catch (Exception e) {
            RLog.e("TimerUtils", e.toString());
        }
    }

    public void stopTime() {
        try {
            // timerTask is only cancelled inside this check; startTime always sets both fields
            // together, so it is non-null here.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
                timerTask.cancel();
                timerTask = null;
                RLog.e("TimerUtils", "定时器结束");
            }
        } catch (Exception e) {
            RLog.e("TimerUtils", e.toString());
        }
    }

    public  interface onTimerRefresh{
        void onRefresh(long second);
    }
}
