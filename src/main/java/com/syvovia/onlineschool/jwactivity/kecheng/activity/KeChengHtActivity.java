/*
 * Shows a class's uploaded handouts and mind-map files in two lists, and lets the user download
 * each file, open the local copy or delete it. onCreate builds both lists in initView, then calls
 * getData with type "1". The presenter answers through onSuccess, which fills the handout list,
 * switches type to "2" and requests again. The second reply fills the mind-map list, sets up the
 * tabs and closes the loading dialog. Downloads go through OkGo into a folder chosen from the file
 * name, and the static Const.HandoutDownList marks URLs in flight for both lists.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.PicActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyLoutFileActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyReWleActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCHandoutAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengUserClassHandoutBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

//讲义
public class KeChengHtActivity extends BaseActivity1 implements BaseContract.View{
    /**
     * ButterKnife fills these view fields inside onCreate's bind call, so they stay null until
     * then and initView must run after it.
     */
    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.laymy_recyclerView)
    LinearLayout laymyRecyclerView;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.my_swrecyclerView)
    RecyclerView mySwrecyclerView;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.xTablayout)
    TabLayout xTablayout;
    @BindView(R.id.tev_titlename)
    TextView tevTitlename;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    /**
     * Created and shown in initView. It is dismissed by onFail or after the second (type "2")
     * reply, so it stays up across both requests.
     */
    public LoadingDialog progress;//加载进度圈

    /**
     * mAdapter backs myRecyclerView with the type "1" results; swAdapter backs mySwrecyclerView
     * with the type "2" results.
     */
    KCHandoutAdapter mAdapter;
    KCHandoutAdapter swAdapter;
    /**
     * Tab titles. setTab adds one tab per entry, and only when the TabLayout has no tabs yet.
     */
    private String[] longTitles = {"讲义", "思维导图"};
    /**
     * Index of the selected tab, written by the listener added in setTab. The delete dialog reads
     * it to decide which adapter to refresh; it stays 0 until a tab is selected.
     */
    int tabPos=0;
    BasePresenter basePresenter;
    String classId;
    /**
     * Tells onSuccess which request is pending, since both requests use the same method name. It
     * starts at "1" and is set to "2" after the first reply.
     */
    String type="1";

    /**
     * Order matters: the layout is set and bound before initView uses the views, and getData runs
     * last so both adapters exist before any reply arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_handout);
        ButterKnife.bind(this);
        initView();
        getData(type);
    }

    @Override
    protected boolean isShowTitleView() {
        //子类重写父类方法，返回false代表隐藏titleView，默认返回true不隐藏
        commonTitleView.setLeftString("讲义");



        // Returning false hides commonTitleView, so the left text set just above is not seen on
        // screen.
        return false;
    }

    /**
     * Shows the loading dialog, then gives each list its own adapter and a child-click listener
     * for delete, download and preview.
     */
    public void initView() {
        progress =
                new LoadingDialog.Builder(this)
                        .setMessage("加载中...")
                        .create();
        if (progress != null) {
            progress.show();
        }
        //提示无法查看资料时前往文件管理器查看的路径
        tevTitlename.setText("部分安卓手机可能无法查看资料，请自行前往文件管理器查看！路径如下：JueWOnlineSchool/"+ UserConfig.getUser().getMobile() +"/self");
        tevNocontent.setText("暂无上传资料");
        //列表展示课程讲义
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter =
                new KCHandoutAdapter(R.layout.item_handout,new ArrayList<>());
        myRecyclerView.setAdapter(mAdapter);
        // Dispatches on the id of the tapped child view inside a row; ids other than the three
        // handled here are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tev_del://删除本地讲义
                        // The local path is fileBasePath + "/self/" + file name, e.g. "notes.pdf"
                        // gives fileBasePath/self/notes.pdf; the dialog deletes that path on
                        // confirm.
                        showExitDialog("确定删除该讲义吗？",FileUtils.fileBasePath+"/self/"+mAdapter.getItem(position).getFileName(),position);
                        break;
                    case R.id.tev_download://下载讲义
                        // On Wi-Fi the download starts at once; otherwise a prompt asks before
                        // using mobile data.
                        if(NetworkUtil.isWifi(KeChengHtActivity.this)){
                            downloadFile(view,position);
                        }else{
                            showExitDialog(view,position);
                        }
                        break;
                    case R.id.tev_tolook://预览讲义
                        FileUtils.fileList.clear();//从外部进来时先清空之前的文件
                        String path=FileUtils.fileBasePath+"/self/"+mAdapter.getItem(position).getFileName();//路径
                        Bundle bundle=new Bundle();
                        // split("\\.")[0] keeps everything before the first dot in the whole path,
                        // e.g. ".../self/notes.zip" gives ".../self/notes", which is passed on as
                        // the unpack folder.
                        bundle.putString("path",path.split("\\.")[0]);//解压文件地址
                        bundle.putString("file",path);//压缩文件地址
                        // Only .zip archives open, in MyLoutFileActivity; .rar only shows a toast.
                        // Every other file opens in MyReWleActivity with its path and name.
                        if(path.endsWith(".zip")||path.endsWith(".rar")){
                            //打印解压文件夹是否存在
                            Log.d("tag","文件夹是否存在=========="+ FileUtils.fileIsExists(path.split("\\.")[0])+"-------"+path.split("\\.")[0]);
                            // Index [1] is the text between the first and second dot, so
                            // "notes.zip" yields "zip".
                            if("zip".equals(path.split("\\.")[1])){
                                ActivityUtils.jump(KeChengHtActivity.this,MyLoutFileActivity.class, -1,bundle);
                            }else if("rar".equals(path.split("\\.")[1])){
                                SmartToast.show("暂不支持rar格式文件查看，请自行前往文件管理器查看");
                            }
                        }else{
                            Bundle b=new Bundle();
                            b.putString("path",path);//文件
                            b.putString("fileName",mAdapter.getItem(position).getFileName());//文件标题
                            ActivityUtils.jump(KeChengHtActivity.this,MyReWleActivity.class, -1,b);
                        }
                        break;
                }
            }
        });

        //列表展示课程思维导图
        mySwrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swAdapter =
                new KCHandoutAdapter(R.layout.item_handout,new ArrayList<>());
        mySwrecyclerView.setAdapter(swAdapter);
        // Same handlers as the handout list but reading swAdapter. Preview here also sends .jpg
        // and .png files to the image viewer.
        swAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tev_del://删除本地讲义
                        showExitDialog("确定删除该讲义吗？",FileUtils.fileBasePath+"/self/"+swAdapter.getItem(position).getFileName(),position);
                        break;
                    case R.id.tev_download://下载讲义
                        if(NetworkUtil.isWifi(KeChengHtActivity.this)){
                            downloadSWFile(view,position);
                        }else{
                            showExitSWDialog(view,position);
                        }
                        break;
                    case R.id.tev_tolook://预览讲义
                        FileUtils.fileList.clear();//从外部进来时先清空之前的文件
                        String path=FileUtils.fileBasePath+"/self/"+swAdapter.getItem(position).getFileName();//路径
                        Bundle bundle=new Bundle();
                        bundle.putString("path",path.split("\\.")[0]);//解压文件地址
                        bundle.putString("file",path);//压缩文件地址
                        if(path.endsWith(".zip")||path.endsWith(".rar")){
                            //打印解压文件夹是否存在
                            Log.d("tag","文件夹是否存在=========="+ FileUtils.fileIsExists(path.split("\\.")[0])+"-------"+path.split("\\.")[0]);
                            if("zip".equals(path.split("\\.")[1])){
                                ActivityUtils.jump(KeChengHtActivity.this,MyLoutFileActivity.class, -1,bundle);
                            }else if("rar".equals(path.split("\\.")[1])){
                                SmartToast.show("暂不支持rar格式文件查看，请自行前往文件管理器查看");
                            }
                        }else{
                            // Images open in PicActivity, with the local path passed under "url"
                            // and type "0".
                            if (path.endsWith(".jpg") || path.endsWith(".png")) {
                                Bundle b = new Bundle();
                                b.putString("url", path);//图片地址
                                b.putString("type", "0");
                                ActivityUtils.jump(mContext, PicActivity.class, -1, b);
                            }else{
                                Bundle b=new Bundle();
                                b.putString("path",path);//文件
                                b.putString("fileName",swAdapter.getItem(position).getFileName());//文件标题
                                ActivityUtils.jump(KeChengHtActivity.this,MyReWleActivity.class, -1,b);
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * view is the tapped download TextView, reused as the progress label. position indexes
     * mAdapter and is captured by the callbacks, which read the item again when the download ends.
     */
    public void downloadFile(View view,int position){
        //下载文件，并实时显示下载文件的进度
        TextView ms_tev=(TextView) view;
        // Const.HandoutDownList holds the URLs being downloaded and is shared by both lists, so a
        // second tap on the same URL only shows a toast. The URL is taken out in onSuccess and onError.
        if (Const.HandoutDownList.contains(mAdapter.getItem(position).getFileUrl())) {
            ToastUtils.Toast(this, "文件正在下载中");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // An empty URL only shows the "file does not exist" toast and adds nothing to
        // HandoutDownList.
        if (!Validate.isEmpty(mAdapter.getItem(position).getFileUrl())) {
            Const.HandoutDownList.add(mAdapter.getItem(position).getFileUrl());
            ToastUtils.Toast(this, "文件开始下载...");
            ms_tev.setText("下载中");
            String file=mAdapter.getItem(position).getFileName();
            //按文件类型选择存储的文件夹
            String fileFile="";//文件夹
            if(file.contains(".jpg")){
                fileFile="/lesson";
            }else if(file.contains(".mp4")){
                fileFile="/vedio";
            }else{
                fileFile="/self";
            }
            OkGo.<File>get(mAdapter.getItem(position).getFileUrl())
                    .tag(this)
                    .headers("referer", "http://" + UserConfig.getUser().getHostName())
                    .execute(new FileCallback(FileUtils.getFileAbsolutePath(fileFile),mAdapter.getItem(position).getFileName()) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                            Log.d("tag", "开始下载文件DDDDD");
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            // Removing the URL here, and in onError, lets a later tap start a
                            // fresh download of the same file.
                            Const.HandoutDownList.remove(mAdapter.getItem(position).getFileUrl());
                            Log.d("tag", "下载文件成功DDDDD" + response.body().length());
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            Log.d("tag", "下载文件完成DDDDD");
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            Const.HandoutDownList.remove(mAdapter.getItem(position).getFileUrl());
                            Log.d("tag", "下载文件出错DDDDD" + response.message());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // fraction runs from 0 to 1 for this download.
                            float i=progress.fraction;
                            //打印进度
                            Log.d("tag", "文件下载的进度DDDDD===========" +i );
                            // Keeps the integer part of the percentage: 0.456 → "45.6…" → "45",
                            // and 1.0 → "100.0" → "100".
                            String moheng= String.valueOf(i*100).split("\\.")[0];
                            // Progress callbacks update the label through runOnUiThread so the
                            // view change happens on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ms_tev.setText(moheng+"/100");
                                    // Among whole percentages 0 to 100, only "100" contains "100".
                                    // At that point the row is redrawn by the adapter and the
                                    // label is reset to "下载".
                                    if (moheng.contains("100")) {
                                        mAdapter.notifyItemChanged(position);
                                        ms_tev.setText("下载");
                                    }
                                }
                            });
                        }
                    });
        } else {
            ToastUtils.Toast(KeChengHtActivity.this, "文件不存在");
        }
    }

    /**
     * Same flow as downloadFile, but reading and redrawing items of swAdapter.
     */
    public void downloadSWFile(View view,int position){
        //下载文件，并实时显示下载文件的进度
        TextView ms_tev=(TextView) view;
        // The busy check uses the same HandoutDownList as downloadFile, so a URL already
        // downloading from either list is refused here.
        if (Const.HandoutDownList.contains(swAdapter.getItem(position).getFileUrl())) {
            ToastUtils.Toast(this, "文件正在下载中");
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (!Validate.isEmpty(swAdapter.getItem(position).getFileUrl())) {
            Const.HandoutDownList.add(swAdapter.getItem(position).getFileUrl());
            ToastUtils.Toast(this, "文件开始下载...");
            ms_tev.setText("下载中");
            String file=swAdapter.getItem(position).getFileName();
            //按文件类型选择存储的文件夹
            String fileFile="";//文件夹
            if(file.contains(".jpg")){
                fileFile="/lesson";
            }else if(file.contains(".mp4")){
                fileFile="/vedio";
            }else{
                fileFile="/self";
            }
            OkGo.<File>get(swAdapter.getItem(position).getFileUrl())
                    .tag(this)
                    .headers("referer", "http://" + UserConfig.getUser().getHostName())
                    .execute(new FileCallback(FileUtils.getFileAbsolutePath(fileFile),swAdapter.getItem(position).getFileName()) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                            Log.d("tag", "开始下载文件DDDDD");
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            Const.HandoutDownList.remove(swAdapter.getItem(position).getFileUrl());
                            Log.d("tag", "下载文件成功DDDDD" + response.body().length());
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            Log.d("tag", "下载文件完成DDDDD");
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            Const.HandoutDownList.remove(swAdapter.getItem(position).getFileUrl());
                            Log.d("tag", "下载文件出错DDDDD" + response.message());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            float i=progress.fraction;
                            //打印进度
                            Log.d("tag", "文件下载的进度DDDDD===========" +i );
                            String moheng= String.valueOf(i*100).split("\\.")[0];
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ms_tev.setText(moheng+"/100");
                                    if (moheng.contains("100")) {
                                        swAdapter.notifyItemChanged(position);
                                        ms_tev.setText("下载");
                                    }
                                }
                            });
                        }
                    });
        } else {
            ToastUtils.Toast(KeChengHtActivity.this, "文件不存在");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // -1 is Activity.RESULT_OK, returned to whichever screen started this one for a result.
        setResult(-1);
    }

    //四个参数
    public static void showAlertok(Activity activity, String title, String msg, String buttonText) {
        //创建对话框创建器
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //设置参数
        builder.setTitle(title).setMessage(msg).setCancelable(false).setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            // setCancelable(false) blocks back and outside taps, so this button is the only way to
            // close the dialog.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();//关闭对话框
            }
        });
        //创建对话框
        AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();
    }


    public void setOnClickChooseListen(OnClickChooseListenok linstener) {
    }

    public interface OnClickChooseListenok {
        void onCall(DialogFragment fragment, String name);
    }

    /**
     * 非WIFI网络下确认下载讲义
     */
    private void showExitDialog(View view,int position) {
        // PromptDialog passes 1 for the confirm button, which runs the download; any other value
        // does nothing. downloadFile still checks HandoutDownList, so confirming twice does not
        // start a second download.
        PromptDialog promptDialog = new PromptDialog(mContext, "当前为非WIFI网络，是否使用流量\n下载", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String name, int positions) {
                switch (positions) {
                    case 1:
                        downloadFile(view,position);
                        break;
                }
            }
        });
        // Title and confirm text are set after construction and before showDialog.
        promptDialog.setTitleText("下载提醒");
        promptDialog.setTextSureBtn("使用流量下载");
        promptDialog.showDialog();
    }

    /**
     * 非WIFI网络下确认下载思维导图
     */
    private void showExitSWDialog(View view,int position) {
        // Mobile-data prompt for the mind-map list; confirm calls downloadSWFile with the same
        // view and position.
        PromptDialog promptDialog = new PromptDialog(mContext, "当前为非WIFI网络，是否使用流量\n下载", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String name, int positions) {
                switch (positions) {
                    case 1:
                        downloadSWFile(view,position);
                        break;
                }
            }
        });
        promptDialog.setTitleText("下载提醒");
        promptDialog.setTextSureBtn("使用流量下载");
        promptDialog.showDialog();
    }


    /**
     * 确认删除本地文件
     */
    private void showExitDialog(String title,String path,int position) {
        // Confirm (1) deletes after a delay; cancel (0) does nothing.
        PromptDialog promptDialog = new PromptDialog(mContext, title, new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String name, int positions) {
                switch (positions) {
                    case 1:
                        // The Timer waits 2000 ms on its own thread. The toast and adapter calls
                        // are sent back with runOnUiThread, and timer.cancel ends the Timer thread
                        // after this single run.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //删除本地缓存文件
                                        if(FileUtils.deleteFile(path)){
                                            ToastUtils.Toast(KeChengHtActivity.this,"删除成功");
                                            // The adapter is picked from the current tab, not from
                                            // the list that opened the dialog; before any tab
                                            // selection tabPos is 0, so mAdapter is refreshed.
                                            if (tabPos == 0) {
                                                mAdapter.notifyItemChanged(position);
                                            } else if (tabPos == 1) {
                                                swAdapter.notifyItemChanged(position);
                                            }
                                        }
                                    }
                                });
                                timer.cancel();
                            }
                        }, 2000);
                        break;
                    case 0:
                        //取消
                        break;
                }
            }
        });
        promptDialog.setTextSureBtn("确认");
        promptDialog.showDialog();
    }

    //获取最新上传的讲义
    public void getData(String types){
        // classId is read from the "classId" intent extra on every call, so both requests use the
        // same value.
        classId=getIntent().getStringExtra("classId");
        basePresenter=new BasePresenter(this);
        HashMap<String,Object> map=new HashMap<>();
        map.put("classId",classId);//班级ID
        map.put("type",types);//文件类型 1-讲义 2-思维导图
        // Posts classId and type to findUserClassHandout. The result comes back through onSuccess
        // or onFail below.
        basePresenter.getPostData(this, Interface.findUserClassHandout, map, false);
    }
    @Override
    public void onFail(String PiError) {
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onSuccess(String method, Object o) {
        // The reply object is turned back into JSON so Gson can parse it into a typed list of
        // KeChengUserClassHandoutBean.
        String s = new Gson().toJson(o);
        //获得上传的讲义
        if(method.equals(Interface.findUserClassHandout)){
            // First reply: fill the handout list, or show the empty placeholder when the list is
            // null or empty.
            if("1".equals(type)){
                Type typevip = new TypeToken<List<KeChengUserClassHandoutBean>>(){}.getType();
                List<KeChengUserClassHandoutBean> lesson = new Gson().fromJson(s, typevip);
                if (Validate.isNotEmpty(lesson)) {
                    layNoorder.setVisibility(View.GONE);
                    mAdapter.replaceData(lesson);
                } else {
                    layNoorder.setVisibility(View.VISIBLE);
                }
                // type must change before getData, because the next reply is routed by this field.
                // This makes the two requests run one after the other.
                type="2";
                getData(type);
            }else if("2".equals(type)){
                Type typevip = new TypeToken<List<KeChengUserClassHandoutBean>>(){}.getType();
                List<KeChengUserClassHandoutBean> lesson = new Gson().fromJson(s, typevip);
                // With mind maps present the plain title is hidden and the tabs appear. Without
                // them only the title shows and no tabs are built.
                if (Validate.isNotEmpty(lesson)) {
                    swAdapter.replaceData(lesson);
                    //初始化tableLayout
                    longTitles = new String[]{"讲义", "思维导图"};
                    tevTitle.setVisibility(View.GONE);
                    xTablayout.setVisibility(View.VISIBLE);
                    setTab("1");
                } else {
                    tevTitle.setVisibility(View.VISIBLE);
                    xTablayout.setVisibility(View.GONE);
                }
                // Closed after the second reply whatever it contains, ending the load started in
                // initView.
                if (progress != null) {
                    progress.dismiss();
                }
            }
        }
    }

    public void setTab(String type) {
        // The tab-count check keeps repeated calls from adding duplicate tabs; the listener below
        // is added on every call.
        if (xTablayout.getTabCount() == 0) {
            for (int i = 0; i < longTitles.length; i++) {
                xTablayout.addTab(xTablayout.newTab());//添加tab选项卡
                xTablayout.getTabAt(i).setText(longTitles[i]);
            }
        }
        xTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the handout container and list; tab 1 hides both and shows only the
                // mind-map list.
                tabPos = tab.getPosition();
                if (tabPos == 0) {
                    laymyRecyclerView.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.VISIBLE);
                    mySwrecyclerView.setVisibility(View.GONE);
                } else if (tabPos == 1) {
                    laymyRecyclerView.setVisibility(View.GONE);
                    myRecyclerView.setVisibility(View.GONE);
                    mySwrecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Finishing triggers onDestroy, which sets the RESULT_OK result.
        finish();
    }
}
