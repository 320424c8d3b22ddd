/*
 * Drives the home tab: it shows a banner and logo, a horizontal list of live sessions, and the
 * user's own class list, and it may open a pop-up screen. `init` wires the adapters and starts all
 * first requests. Presenter replies come back through `onSuccess`, which picks a branch by API
 * path. The request helper's replies are handled in inline callbacks instead. Tapping a live row
 * stores that row in `heInfo` and `livePostion`, which the permission result and the subscribe
 * reply later reuse. The refresh button re-sends part of the requests once the network is back.
 */
package com.syvovia.onlineschool.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.FindHomeConfig;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.JWLiveXActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLeLstActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLivilsHActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwadapter.main.MainHomeLiveAdapter;
import com.syvovia.onlineschool.jwadapter.main.MainRoundAngleImageAdapter;
import com.syvovia.onlineschool.jwadapter.my.MyLiveListAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengHomeLatestNewsPage;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwmodel.main.TanCInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;
import com.syvovia.onlineschool.jwutils.Utils;
import com.syvovia.onlineschool.jwwidget.WelfareView;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OneFragment extends BaseLazyFragment implements View.OnClickListener, BaseContract.View {


    @BindView(R.id.recy_live)
    RecyclerView recyLive;//直播列表
    @BindView(R.id.lay_live)
    LinearLayout layLive;
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;//无网络
    @BindView(R.id.collapsing_topbar_layout)
    CollapsingToolbarLayout collapsingTopbarLayout;
    @BindView(R.id.welfare_view)
    WelfareView weView;
    BasePresenter basePresenter;
    /**
     * The live item tapped last. It is set on each item tap and each button tap, and read again
     * after the calendar permission prompt and by the subscribe reply.
     */
    HomeLiveBean heInfo;
    @BindView(R.id.tev_alllive)
    TextView tevAlllive;
    @BindView(R.id.tv_yix)
    TextView tvYix;
    MainHomeLiveAdapter homeLiveAdapter;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    private MyLiveListAdapter myLipter;

    /**
     * Adapter position of the live row whose button was tapped last, so the subscribe reply can
     * redraw just that row.
     */
    private int livePostion;
    private MainRoundAngleImageAdapter iAdapter;
    List<KeChengHomeLatestNewsPage.DataBean.DatasBean> newsPageInfo;
    /**
     * Looked up by hand in `init` rather than bound, and filled by `findHomePicList` once a logo
     * URL arrives.
     */
    private ImageView image_logo;
    /**
     * Home config from `finfig`, also stored globally through `UserConfig`.
     */
    private FindHomeConfig.DataBean fhBeanInfo;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutId() {
        // Fresco is initialized before the layout id is handed back, so the initialization runs
        // before the base class receives the layout.
        Fresco.initialize(getActivity());
        return R.layout.one_fragment;
    }

    @Override
    protected void init() {
        // Without a network only the no-network panel is shown. The calls below still run, and
        // `initData` checks the network again before loading the banner.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        image_logo = (ImageView) findViewById(R.id.image_logo);
        // The presenter needs this fragment as its view, so it must be created before any
        // `getPostData` call below and in `initMykeC`.
        basePresenter = new BasePresenter(this);
        //直播
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为水平方向
        recyLive.setLayoutManager(manager);
        homeLiveAdapter = new MainHomeLiveAdapter(getActivity(), R.layout.item_homefragment_live1, new ArrayList<>());
        recyLive.setAdapter(homeLiveAdapter);
        homeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                heInfo = (HomeLiveBean) adapter.getData().get(position);
                // A tap on the row body always opens the detail screen, whatever the live status
                // is.
                MainLivilsHActivity.setTartActivity(mContext, heInfo.getId(), heInfo.getDictVideoParentId());
            }
        });
        homeLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps on the same view id are dropped, so one tap cannot send two
                // subscribe or stream requests.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                livePostion = position;
                heInfo = (HomeLiveBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tev_look:
                        // The status is joined with "" so it can be compared as text, e.g. a
                        // status of 0 becomes "0". Status 0 with subscribe status 1 subscribes and
                        // sets a reminder. Status 1 or 3 fetches the stream address. Any other
                        // status does nothing.
                        if ("0".equals(heInfo.getLiveStatus() + "")) {
                            if (heInfo.getSubscribeStatus() == 1) {
                                setRers(heInfo.getId(), heInfo.getTimeStart(), heInfo.getTimeEnd(), heInfo.getLiveName());
                            }
                        } else if ("1".equals(heInfo.getLiveStatus() + "") || "3".equals(heInfo.getLiveStatus() + "")) {
                            getvideoU(heInfo.getId());
                        }
                        break;
                }
            }
        });

        initData();

        finfig();

        HashMap<String, Object> map = new HashMap<String, Object>();
        // Asks whether a pop-up screen should open. The reply is handled in the "api/live/liveing"
        // branch of `onSuccess`.
        basePresenter.getPostData(mContext, "api/live/liveing", map, false);

        initMykeC();
    }

    public void initMykeC() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setNestedScrollingEnabled(false);
        myLipter = new MyLiveListAdapter(R.layout.item_newmylivelist, new ArrayList<>());
        myRecyclerView.setAdapter(myLipter);
        myLipter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainFindOfficeLivePageList.DataBean.DatasBean bean = (MainFindOfficeLivePageList.DataBean.DatasBean) adapter.getData().get(position);
                // Class parent type 0 resumes the current lesson directly. Any other type saves
                // the buy type and current video id in shared preferences before it opens the
                // course detail.
                if (myLipter.getData().get(position).getClassParentType() == 0) {
                    MainMCseDilsActivity1.startActivity(mContext, bean.getClassParentId(), bean.getCurrentClassifyId(), bean.getCurrentLearningVideoId(), bean.getCurrentLearningVideoLength(), bean.getCurrentLearningVideoName());
                } else {
                    if (position != adapter.getData().size()) {
                        SharedPreferencesUtil.saveData(mContext, "userBuyType", 1);
                        SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", bean.getCurrentLearningVideoId());
                        KeChengCDetaActivity.startActivity(mContext, "0", bean.getClassParentId(), bean.getLiveAndRecord(), null, "", "", "");
                    }
                }

            }
        });
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The list stays empty until this reply reaches `onSuccess`, which fills it only when the
        // parsed list has entries.
        basePresenter.getPostData(getActivity(), Interface.myClass, map, false);
    }

    private static void copyfile(File fromFile, File toFile) {
        try {
            FileInputStream ins = new FileInputStream(fromFile);
            FileOutputStream out = new FileOutputStream(toFile);
            byte[] b = new byte[1024];
            int n = 0;
            // Copies in 1024-byte chunks until `read` returns -1 at end of file. Any exception is
            // only logged.
            while ((n = ins.read(b)) > 0) {
                out.write(b, 0, n);
            }

            ins.close();
            out.close();
        } catch (Exception e) {
            Log.e("readfile", e.getMessage());
        }
    }

    //获取流地址
    private void getvideoU(String id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("liveId", id);
        // The reply holds the live room data. Together with the signed-in user's mobile and
        // nickname, it is handed to the login helper that enters the room.
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", map, false, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MainGetLiveUrl bean) {
                LiveInfoBean data = bean.getData();
                PolyvLoginUtils.requestLiveStatus(getActivity(), UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), data);
            }
        });
    }

    public void setRers(String id, String timeStart, String timeEnd, String title) {
        // Both calendar permissions are needed, because the reminder is written into the calendar.
        // The subscribe request and the reminder are sent together, only after both are granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            HashMap<String, Object> resMap = new HashMap<String, Object>();
            resMap.put("liveId", id);
            // The path starts with a slash, and the subscribe branch in `onSuccess` matches that
            // exact string.
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", resMap, false);
            Utils.setReminders(getContext(), timeStart, timeEnd, title);
        } else {
            //动态申请读取日历权限
            ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 123) {
            // `PERMISSION_GRANTED` is 0, so this reads the first result, which is for
            // READ_CALENDAR. `setRers` then checks both permissions again and asks once more if
            // WRITE_CALENDAR is still missing.
            if (grantResults.length > 0 && grantResults[PackageManager.PERMISSION_GRANTED] == PackageManager.PERMISSION_GRANTED) {
                // Uses the stored `heInfo`, because the row that started the prompt is no longer
                // at hand here.
                setRers(heInfo.getId(), heInfo.getTimeStart(), heInfo.getTimeEnd(), heInfo.getLiveName());
            } else {
                Toast.makeText(mContext, "请授予应用权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initData() {//福利版bannner
        iAdapter = new MainRoundAngleImageAdapter(mContext, new ArrayList<MainFindHomePicList.DataBean.BannerListBean>());
        // Link type "2" opens the banner's own URL. Type "3" opens a server page built from the
        // base URL plus the banner id. Any other type ignores the tap.
        iAdapter.setOnBannerListener((data, position) -> {
            MainFindHomePicList.DataBean.BannerListBean bean = (MainFindHomePicList.DataBean.BannerListBean) data;
            if (bean.getLinkType().equals("2")) {
                //链接
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "", bean.getLinkUrl()));
            } else if (bean.getLinkType().equals("3")) {
                //h5
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "", NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=" + bean.getId()));
            }
        });
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            findHomePicList();
        }
    }

    private void findHomePicList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Request type "1" is sent as a string. The reply fills the welfare view and, when a URL
        // is given, the logo.
        map.put("reqType", "1");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomePicList", map, false, new NovateUtils.setRequestReturn<MainFindHomePicList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MainFindHomePicList bean) {
                List<MainFindHomePicList.DataBean.BannerListBean> bannerList = bean.getData().getBannerList();
                weView.setWelfareData(bannerList);
                // The reply comes back later, so the logo is loaded only when a URL is present and
                // the host activity still exists.
                if (!Validate.isEmpty(bean.getData().getLogoUrl()) && !ActivityUtils.isDestroy(getActivity())) {
                    GlideUtils.loadRoundIMG(mContext, image_logo, bean.getData().getLogoUrl(), 0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the handler inside the welfare view once the fragment is gone.
        weView.stopHandler();
    }

    @Override
    protected void loadData() {
        // Lazy-load hook from the base fragment. It loads the recommended classes and nearby lives
        // only when a network is available.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            getData();
        }
    }

    /**
     * 自定义debug日志
     * @param tag 传入Class类对象时以其简单类名作为tag,传入String时直接作为tag
     * @param msg 日志内容
     */
    public static void v(Object tag, String msg) {
        // A Class tag logs under its simple name and a String tag logs as given. Any other tag
        // type logs nothing.
        if (tag instanceof Class) {
            Log.v(((Class) tag).getSimpleName().toString(), msg);
        } else if (tag instanceof String) {
            Log.v(tag.toString(), msg);
        }
    }

    @OnClick({R.id.tev_alllive, R.id.tev_refresh})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tev_alllive:
                MainLeLstActivity.setTartActivity(mContext);
                break;
            case R.id.tev_refresh:
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtils.Toast(mContext, "请连接网络后重试");
                } else {
                    // Refresh re-sends the banner, pop-up, recommended-class and nearby-live
                    // requests, then hides the no-network panel. The home config and the user's
                    // class list are not requested again.
                    findHomePicList();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    basePresenter.getPostData(mContext, "api/live/liveing", map, false);
                    getData();
                    icNonetwork.setVisibility(View.GONE);
                }
                break;
        }
    }

    public static Drawable getImageFromNetwork(String url) {
        try {
            // 打开连接
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // 允许读取输入
            connection.setDoInput(true);
            // 连接
            connection.connect();
            //得到输入流
            InputStream inputStream = connection.getInputStream();
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void getData() {
        // Shows the "view all" entry whenever this reload starts.
        tevAlllive.setVisibility(View.VISIBLE);//查看全部课程的按钮
        HashMap<String, Object> map = new HashMap<>();
        // The first call is a GET and the second a POST. Both set the last argument to true,
        // unlike the other requests here.
        basePresenter.getData(mContext, "api/class/findOfficeClassRecommend", map, true);
        HashMap<String, Object> map1 = new HashMap<>();
        basePresenter.getPostData(mContext, "api/live/findNearOfficeLivePageList", map1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String apipath, Object body) {
        // The presenter delivers an untyped body, so it is written back to JSON and parsed again
        // into the model that matches the path.
        String json = new Gson().toJson(body);
        if ("api/live/findNearOfficeLivePageList".equals(apipath)) {
            Type listType = new TypeToken<List<HomeLiveBean>>() {
            }.getType();
            List<HomeLiveBean> list = new Gson().fromJson(json, listType);
            // A null or empty list leaves the section hidden and keeps the rows already shown.
            if (Validate.isNotEmpty(list)) {
                layLive.setVisibility(View.VISIBLE);
                homeLiveAdapter.replaceData(list);
            }
        } else if ("api/live/liveing".equals(apipath)) {
            TanCInfo info = new Gson().fromJson(json, TanCInfo.class);
            // `&&` binds tighter than `||`. So type 2 opens the pop-up in any state, while type 1
            // needs state 1. For example, type 1 with state 0 opens nothing.
            if (info.getType() == 1 && info.getState() == 1 || info.getType() == 2) {//type为1且状态为1,或type为2时开启弹屏
                Bundle bundle = new Bundle();
                bundle.putInt("type", info.getType());
                bundle.putString("picUrl", info.getPicUrl());
                ActivityUtils.jump(getActivity(), JWLiveXActivity.class, -1, bundle);
            }
        } else if ("/api/live/userLiveSubscribe".equals(apipath)) {
            // Setting the status to 0 means the button no longer meets the `getSubscribeStatus()
            // == 1` check, so a second tap does not subscribe again.
            heInfo.setSubscribeStatus(0);
            homeLiveAdapter.notifyItemChanged(livePostion);
        } else if (apipath.equals(Interface.myClass)) {
            Type listType = new TypeToken<List<MainFindOfficeLivePageList.DataBean.DatasBean>>() {
            }.getType();
            List<MainFindOfficeLivePageList.DataBean.DatasBean> lists = new Gson().fromJson(json, listType);
            if (Validate.isNotEmpty(lists)) {
                myLipter.setNewData(lists);
            }
        }
    }

    @Override
    public void onFail(String message) {

    }

    private void finfig() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map, false, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomeConfig bean) {
                // The config is kept both in this fragment and in the global `UserConfig`.
                fhBeanInfo = bean.getData();
                UserConfig.setHomeConfig(fhBeanInfo);
            }
        });
    }

    /**
     * 通过Uri和selection来获取真实的图片路径
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Reads only the media DATA column. It returns the first row's value, or null when the
        // query gives no cursor or no rows.
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // The `finally` block closes the cursor even when reading the column throws.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isVideoPreExist(File file) {
        return false;
    }

    @OnClick(R.id.tv_yix)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Opens that screen with type "0" and state "1" as string extras.
        bundle.putString("type", "0");
        bundle.putString("state", "1");
        ActivityUtils.jump(mContext, jwCeTeActivity.class, -1, bundle);
    }
}
