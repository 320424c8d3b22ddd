/*
 * Receives each download's DownloadInfo on the main thread, sets a status string and posts it on
 * EventBus. "download" goes out for each progress step, but only while the current activity's
 * simple name contains DownLoadingActivity. On failure it sends "error", or "pause" when the
 * download was paused. On completion it marks the row's DownState "2" and sends "over". It keeps
 * the last DownloadInfo received, because onError and onComplete carry none of their own.
 */
package com.syvovia.onlineschool.jwdownload.limit;

import android.util.Log;

import com.syvovia.library.baseutils.AppManager;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwdownload.DownloadInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DownloadLimitObserver  implements Observer<DownloadInfo> {
    public Disposable d;
    /**
     * Null until the first onNext; onError and onComplete check it before use.
     */
    public DownloadInfo downloadInfo;
    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }
    @Override
    public void onNext(DownloadInfo value) {
        downloadInfo = value;//监听属性被修改后，及时发布
        downloadInfo.setDownloadStatus("download");
        downloadInfo.setProgress(value.getProgress());
        try {
            // Any failure finding the current activity is swaught by the catch below, so that
            // progress step is simply not posted.
            String activityName = AppManager.currentActivity().getClass().getSimpleName();
            //当前正在显示的页面
            if (  activityName.contains("DownLoadingActivity") ) {
                EventBus.getDefault().post(downloadInfo);
            }
        } catch (Exception activity) {
        }
    }
    @Override
    public void onError(Throwable e) {
        Log.d("tag", "下载失败了onError");
        if(!Validate.isEmptyOrStrEmpty(downloadInfo)){
            // A key still in downCalls means the stream failed on its own; pauseDownload then
            // drops it and starts the next waiting download.
            if (DownloadLimitManager.getInstance().getDownloadUrl(downloadInfo.getDictVideoInfoId())) {
                Log.d("tag", "下载失败了onError111111111111111111111");
                DownloadLimitManager.getInstance().pauseDownload(downloadInfo.getDictVideoInfoId());
                downloadInfo.setDownloadStatus("error");
                EventBus.getDefault().post(downloadInfo);
            } else {//发射一个事件修改按钮,然后将按钮按钮设置成最初状态;
                Log.d("tag", "下载失败了222222222222222222222");
                    downloadInfo.setDownloadStatus("pause");
                    EventBus.getDefault().post(downloadInfo);
            }
        }
    }
    @Override
    public void onComplete() {
        Log.d("tag", "下载完成了onComplete");
        if(downloadInfo!=null){
            downloadInfo.setDownloadStatus("over");
            //根据dictVideoInfoId去数据库中找该条目
            CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
            Log.d("tag", "下载完成的视频名称是========="+downloadInfo.getFileName());
            Log.d("tag", "下载完成的视频id是========="+downloadInfo.getUrl());
            // unique() needs at most one row for the user and id. DownState "2" is written, if the
            // row exists, before the final "over" event is posted.
            CatalogListBean2 catalogListBean2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                    CatalogListBean2Dao.Properties.DictVideoInfoId.eq(downloadInfo.getDictVideoInfoId())
            ).unique();
            if (catalogListBean2 != null) {
                catalogListBean2.setDownState("2");
                catalogListBean2Dao.update(catalogListBean2);
            }
            EventBus.getDefault().post(downloadInfo);
        }
    }
}
