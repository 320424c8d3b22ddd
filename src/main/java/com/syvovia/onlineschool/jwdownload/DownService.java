/*
 * Downloads the video ids carried by a START_DOWNING event, one at a time, through
 * DownloadLimitManager. The event handler stores the list, resets the position and posts
 * downloadTask on the main-thread handler after 5 seconds. Each run starts one download and
 * reposts itself 10 seconds later until it reaches the last id. A new event restarts from the
 * first id, and onDestroy unregisters from EventBus and drops any pending run.
 */
package com.syvovia.onlineschool.jwdownload;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwdownload.limit.DownloadLimitManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownService extends Service {
    CatalogListBean2Dao bean2Dao;
    private ExecutorService mLimitThreadPool;
    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the service,
     * the main thread. As a result downloadTask runs on the same thread as onEvent, and the shared
     * bean and mIndex are only touched from that thread.
     */
    Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
        mLimitThreadPool = Executors.newFixedThreadPool(1);//最多允许一个线程下载
    }
    int mStartMode;       // indicates how to behave if the service is killed
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is starting, due to a call to startService()
        return mStartMode;
    }
    @Override
    public IBinder onBind(Intent intent) {
        // A client is binding to the service with bindService()
        return mBinder;
    }
    @Override
    public boolean onUnbind(Intent intent) {
        // All clients have unbound with unbindService()
        return mAllowRebind;
    }  @Override
    public void onRebind(Intent intent) {
        // A client is binding to the service with bindService(),
        // after onUnbind() has already been called
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(downloadTask);
        }

    }
    videoIdListBean bean;
    int mIndex;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        //开始下载
        if (message.getKeysEnum()== EventKeys.START_DOWNING){
            bean= (videoIdListBean) message.getMessage();
            if (Validate.isEmptyOrStrEmpty(bean) || !Validate.isNotEmpty(bean.getVideoIdList())){
                return;
            }
            if (mHandler != null) {

                mIndex = 0;
                // Removing first keeps at most one pending run, so repeated events do not start
                // parallel chains; the 5-second delay applies before the first download.
                mHandler.removeCallbacks(downloadTask);
                mHandler.postDelayed(downloadTask, 5000);
            }
        }
    }
    Runnable downloadTask = new Runnable() {

        @Override
        public void run() {
                // The loop body always breaks after one pass, so each run handles only index
                // mIndex. With three ids, the runs download 0, 1 and 2 ten seconds apart, and the
                // third run does not repost. If mIndex is already past the end, the body never
                // runs and the chain stops.
                for (int i=mIndex;i< bean.getVideoIdList().size();i++){
                    Log.d("tag","++++++++++++++++++++++++++++++=========="+i);

                    DownloadLimitManager.getInstance().download(getApplicationContext(),bean.getVideoIdList().get(i),bean.getClassId());
                    if (i ==bean.getVideoIdList().size()-1){
                        mHandler.removeCallbacks(downloadTask);
                    } else {
                        mHandler.postDelayed(this, (long)(10000));
                    }
                    mIndex = i + 1;
                    break;
                }
            }

    };
}
