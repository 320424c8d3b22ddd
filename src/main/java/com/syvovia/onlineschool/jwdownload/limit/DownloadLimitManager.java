/*
 * Downloads course videos for the current user, one file per dictVideoInfoId. download asks the
 * server for the video URL. download1 then marks the catalog row as downloading ("3"), builds a
 * DownloadInfo from a length probe and the bytes already on disk, and streams the body into
 * filesDir/<mobile>_<dictVideoInfoId>.mp4 on an io thread, sending each step to
 * DownloadLimitObserver on the main thread. downCalls holds each running OkHttp Call by
 * dictVideoInfoId so pause and cancel can stop it. Finishing a download or calling pauseDownload
 * calls downNext, which starts the first row whose DownState is "5".
 */
package com.syvovia.onlineschool.jwdownload.limit;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.syvovia.library.basebal.Constant;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwdownload.DownloadIO;
import com.syvovia.onlineschool.jwdownload.DownloadInfo;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengVideoUrl;
import com.syvovia.library.baseutils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DownloadLimitManager {
    private int maxCount = 1;
    /**
     * Keyed by dictVideoInfoId, not by URL: DownloadSubscribe adds the entry just before execute()
     * and removes it after the stream ends; pauseDownload and pauseDownload1 also remove it.
     */
    private HashMap<String, Call> downCalls;//用来存放各个下载的请求
    private OkHttpClient mClient;//OKHttpClient;
    private List<String> downWait;
    /**
     * Set by every download call and read by getRealFileName, DownloadSubscribe and downNext, so
     * download1 called directly needs an earlier download call to have set it.
     */
    Context context;

    /**
     * 存放等待下载还未初始化的集合
     */
    private List<String> downWaitFileName;
    private List<TextView> viewIdlist;

    /**
     * Holds the single shared instance, built lazily by getInstance.
     */
    private static final AtomicReference<DownloadLimitManager> INSTANCE = new AtomicReference<>();

    private DownloadLimitManager() {
        downCalls = new HashMap<>();
        mClient = new OkHttpClient.Builder().build();
        downWait = new ArrayList<>();
        downWaitFileName = new ArrayList<>();
        viewIdlist = new ArrayList<>();
    }

    /**
     * Lock-free lazy creation: if two threads race, both may build an instance but only the
     * compareAndSet winner is stored, and the loser loops once more and returns the stored one.
     */
    public static DownloadLimitManager getInstance() {
        for (; ; ) {
            DownloadLimitManager instance = INSTANCE.get();
            if (instance != null) return instance;
            instance = new DownloadLimitManager();
            if (INSTANCE.compareAndSet(null, instance)) return instance;
        }
    }

    /**
     * 是否正在下载该视频
     */
    public boolean getDownloadUrl(String url) {
        // Callers pass a dictVideoInfoId, since that is the downCalls key; true only while a Call
        // is registered for it.
        return downCalls.containsKey(url);
    }

    public boolean getWaitUrl(String url) {
        // Linear equals scan over downWait, the same result as downWait.contains(url).
        for (String downUrl : downWait) {
            if (downUrl.equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开始某一个下载
     * 先根据dictVideoInfoId和classId获取视频下载链接
     */
    public void download(final Context context, String dictVideoInfoId, final String classId) {
        this.context = context;
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("dictVideoInfoId", dictVideoInfoId);
        parms.put("classParentId", classId);
        // On success the returned URL goes to download1; onError is empty, so a failed lookup
        // leaves the row's DownState as it was.
        NovateUtils.getInstance().Post(MyApplication.getApplication(), "api/class/findUserVideoUrl", parms, true, new NovateUtils.setRequestReturn<KeChengVideoUrl>() {
            @Override
            public void onSuccee(KeChengVideoUrl keChengVideoUrl) {
                download1(keChengVideoUrl.getData().getVideoUrl(), dictVideoInfoId, classId);
            }

            @Override
            public void onError(com.tamic.novate.Throwable e){
            }
        });
    }

    public void download1(final String url, final String dictVideoInfoId, final String classId) {
        // The filter always passes and is used for its side effect: the row for this user, class
        // and video must exist, and unique() allows at most one match, before its DownState
        // becomes "3".
        Observable.just(url).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) {
                downCalls.containsKey(dictVideoInfoId);
                //根据classId和dictVideoInfoId查询数据库中被加载对象，修改它的downState.将它修改为3
                CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                CatalogListBean2 catalogListBean2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(dictVideoInfoId)
                ).unique();
                catalogListBean2.setDownState("3");
                catalogListBean2Dao.update(catalogListBean2);
                Log.d("tag", "开始准备下载");
                return true;
            }
        }).flatMap(new Function<String, ObservableSource<?>>() {
            @Override
            public ObservableSource<DownloadInfo> apply(String s) {
                // File name is <mobile>_<dictVideoInfoId>.mp4, e.g. id 42 gives "<mobile>_42.mp4";
                // createDownInfo makes a blocking network call, which subscribeOn below keeps off
                // the main thread.
                return Observable.just(createDownInfo(s, dictVideoInfoId, UserConfig.getUser().getMobile() + "_" + dictVideoInfoId + ".mp4"));
            }
        }).map(new Function<Object, DownloadInfo>() {
            @Override
            public DownloadInfo apply(Object o) {
                return getRealFileName((DownloadInfo) o);
            }
        }).flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
            @Override
            public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) {
                return Observable.create(new DownloadSubscribe(downloadInfo));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DownloadLimitObserver());
    }

    /**
     * Picks the first matching row in query order; it reuses the context stored by the last
     * download and, when a stream ends, runs on the io thread.
     */
    public void downNext() {
        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
        List<CatalogListBean2> list = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("5")).list();
        if (list.size() > 0) {
            download(context, list.get(0).getDictVideoInfoId(), list.get(0).getClassId());
        }
    }

    /**
     * 暂停下载方法，然后开始下一个等待中的下载
     *
     * @param dictVideoInId 视频id
     */
    public void pauseDownload(String dictVideoInId) {//暂停的时候需要检查等待下载队列中有没有资源排队
        // Cancelling makes the blocked call or read in DownloadSubscribe throw, which reaches
        // DownloadLimitObserver.onError.
        Call call = downCalls.get(dictVideoInId);//得到DictVideoInfId对应的Call对象
        if (call != null) {//调用Call的cancel()方法停止这个请求。
            call.cancel();
        }
        // With the key removed by the time onError runs, the observer reports "pause" instead of
        // "error".
        downCalls.remove(dictVideoInId);
        downNext();
    }

    /**
     * Same stop as pauseDownload but does not start the next waiting download.
     */
    public void pauseDownload1(String dictVideoInId) {
        Call call = downCalls.get(dictVideoInId);//得到DictVideoInfId对应的Call对象
        if (call != null) {//调用Call的cancel()方法停止这个请求。
            call.cancel();
        }
        downCalls.remove(dictVideoInId);
    }

    /**
     * 取消下载方法，并删除对应的文件
     *
     * @param downloadInfo 下载信息
     */
    public void cancelDownload(DownloadInfo downloadInfo) {
        // pauseDownload also starts the next waiting download before this one is reported as
        // cancelled.
        pauseDownload(downloadInfo.getDictVideoInfoId());//停止下载并清除Call
        downloadInfo.setProgress("0");
        downloadInfo.setDownloadStatus("cancel");
        EventBus.getDefault().post(downloadInfo);
        //根据downloadInfo.getFileName()删除目标文件
        Constant.deleteFile(downloadInfo.getFileName());
    }

    /**
     * 创建下载信息，进度取数据库中保存的进度
     */
    private DownloadInfo createDownInfo(String url, String dictVideoInfoId, String fileName) {
        DownloadInfo downloadInfo = new DownloadInfo(url);
        //这里需要检索一下数据库，看是否已经下载到过一部分，如果已经下载过一部分就读取这个进度
        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
        // The saved progress is the megabyte text stored on the first row for this user and video;
        // getRealFileName later replaces it with the size on disk.
        List<CatalogListBean2> catalogListBean2List1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(dictVideoInfoId)
        ).list();
        if (catalogListBean2List1.size() > 0) {
            downloadInfo.setProgress(catalogListBean2List1.get(0).getDownProgress());
        }
        // -1 when the length is unknown or the probe fails.
        downloadInfo.setTotal(getContentLength(url));//获取该下载的总长度
        downloadInfo.setDictVideoInfoId(dictVideoInfoId);
        downloadInfo.setFileName(fileName);
        return downloadInfo;
    }

    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {
        //根据本地已有文件设置进度和文件名
        String fileName = downloadInfo.getFileName();
        long downloadLength = 0, contentLength = downloadInfo.getTotal();
        // Must match the path DownloadSubscribe writes to, or a resume would start from 0.
        File file = new File(context.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + downloadInfo.getDictVideoInfoId() + ".mp4");
        if (file.exists()) {//如果文件存在,看看有没有已经写好的进度
            //找到文件的下载进度
            downloadLength = file.length();
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // Bytes to megabytes with two decimals, e.g. 5,242,880 bytes gives "5.00"; progress1 keeps
        // the raw byte count.
        String s = df.format((float) downloadLength / 1024 / 1024);
        downloadInfo.setProgress(s);
        downloadInfo.setProgress1(downloadLength);
        downloadInfo.setFileName(file.getName());
        return downloadInfo;
    }

    private long getContentLength(String downloadUrl) {  //统计文件总大小的
        // A full GET whose body is never read; only its Content-Length is used, and the referer
        // header carries the user's host name.
        Request request = new Request.Builder() .url(downloadUrl).addHeader("referer", "http://" + UserConfig.getUser().getHostName()).build();
        long contentLength = -1;
        try {
            Response response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                contentLength = response.body().contentLength();
                response.close();
                // A zero length is reported as -1, the same as unknown.
                return contentLength == 0 ? -1 : contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        private DownloadInfo downloadInfo;

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> e) throws Exception {
            String url = downloadInfo.getUrl();
            long downloadLength = downloadInfo.getProgress1();
            long contentLength = 0;
            // contentLength here is the size already on disk, used as the Range start, not the
            // file's total length.
            if (FileUtils.fileIsExists(context.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + downloadInfo.getDictVideoInfoId() + ".mp4")) {//判断这个文件存不存在
                File file = new File(context.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + downloadInfo.getDictVideoInfoId() + ".mp4");
                contentLength = file.length();
            }
            //如果没有则现在的初始进度为0
            //找到数据库中对应的数据，然后赋值给progress
            CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
            List<CatalogListBean2> catalogListBean2List1 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(downloadInfo.getDictVideoInfoId())
            ).list();
            // The first onNext below shows this saved value before any new bytes arrive.
            if (catalogListBean2List1.size() > 0) {
                downloadInfo.setProgress(catalogListBean2List1.get(0).getDownProgress());
            }
            double progress = contentLength;
            long total = downloadInfo.getTotal();//获取文件总长度
            e.onNext(downloadInfo);
            // Range is bytes=<onDisk>-<total>, e.g. 1,000,000 bytes on disk and a total of
            // 5,000,000 gives "bytes=1000000-5000000".
            Request request = new Request.Builder() //开始下载
                    .addHeader("RANGE", "bytes=" + contentLength + "-" + total).addHeader("referer", "http://" + UserConfig.getUser().getHostName()).url(url)
                    .build();
            Call call = mClient.newCall(request);
            // Registered before execute() so a pause can cancel the request while it still waits
            // for headers.
            downCalls.put(downloadInfo.getDictVideoInfoId(), call);//把这个添加到call里,方便取消
            Response response = call.execute();
            // The Call stays in downCalls here, so the observer treats this as an error, not a
            // pause.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // A 200 answer ignored the range and carries the whole file, so it replaces the bytes on
            // disk instead of following them.
            boolean partial = response.code() == 206;
            if (!partial) {
                progress = 0;
                downloadLength = 0;
            }
            File file = new File(MyApplication.getApplication().getFilesDir(), UserConfig.getUser().getMobile() + "_" + downloadInfo .getDictVideoInfoId() + ".mp4");
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();
                // Appends only to a 206 answer; otherwise the file is truncated and rewritten from
                // byte 0.
                fos = new FileOutputStream(file, partial);
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len;
                // Every 2 KB chunk updates the same DownloadInfo and emits it again; progress
                // gives the megabyte text and downloadLength gives progress1 in bytes.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    progress += len;
                    downloadLength += len;
                    DecimalFormat df = new DecimalFormat("0.00");
                    String s = df.format((float) progress / 1024 / 1024);
                    downloadInfo.setProgress1(downloadLength);
                    downloadInfo.setProgress(s);
                    e.onNext(downloadInfo);
                }
                fos.flush();
                // Removed before downNext so the finished id no longer counts as running; the next
                // download starts before onComplete is sent.
                downCalls.remove(downloadInfo.getDictVideoInfoId());
                //下载完成后下载下一个
                downNext();
            } finally {
                // Streams are closed on success and on failure; an exception from a cancelled read
                // leaves subscribe, and Observable.create passes it to onError.
                DownloadIO.closeAll(is, fos);
            }
            e.onComplete();
        }
    }
}
