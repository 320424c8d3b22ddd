/*
 * Drives the app's home screen: it binds the banner, recommended-course, live-list and teacher
 * views, fills them from network requests, and routes taps to other screens. Requests go out
 * through two channels: BasePresenter calls whose replies all return to onSuccess, which picks the
 * parsing by the exact URL string, and NovateUtils calls with their own inline callbacks. init
 * wires the adapters and fires the banner, home-config and live-status requests, while loadData
 * and the refresh button add the recommendation, live and teacher lists through getData. The last
 * tapped live item and its position are kept in fields, so the permission result and the subscribe
 * reply act on that same item. Fresco is initialized in setLayoutId, before the layout with its
 * drawee views is inflated.
 */
package com.syvovia.onlineschool.jwactivity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengOCDetActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainGunsActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLeLstActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLivilsHActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwactivity.main.activity.MainRlTiListActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyExamimeActivity;
import com.syvovia.onlineschool.jwadapter.main.MainHomeTerAdapter;
import com.syvovia.onlineschool.jwadapter.main.MainHomeLiveAdapter;
import com.syvovia.onlineschool.jwadapter.main.MainRoundAngleImageAdapter;
import com.syvovia.onlineschool.jwadapter.main.MainRecommendRecyAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengHomeLatestNewsPage;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengOfficeClassPage;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;
import com.syvovia.onlineschool.jwmodel.main.HomeTeacherInfo;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.ShareImageViewUtils;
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

/**
 * Describe:首页
 */
public class HomeFragment extends BaseLazyFragment implements  View.OnClickListener , BaseContract.View{
    @BindView(R.id.recommend_recy)
    RecyclerView recommendRecy;
    @BindView(R.id.tev_refresh) RoundTextView tevRefresh;
    /**
     * Holds the recommended courses; its items are replaced only when a non-empty recommendation
     * list arrives in onSuccess.
     */
    MainRecommendRecyAdapter recommendRecyAdapter;
    @BindView(R.id.recy_ter) RecyclerView recyTer;
    @BindView(R.id.tev_home_zxzx)
    TextView tevHomeZxzx;
    @BindView(R.id.tev_home_kczb)
    TextView tevHomeKczb;
    @BindView(R.id.tev_home_kssj)
    TextView tevHomeKssj;
    @BindView(R.id.tev_home_xkzx)
    TextView tevHomeXkzx;
    @BindView(R.id.tev_msfc)
    TextView tevMsfc;

    @BindView(R.id.welfare_view)
    WelfareView welfareView;
    @BindView(R.id.collapsing_topbar_layout)
    CollapsingToolbarLayout collapsingTopbarLayout;
    @BindView(R.id.lay_tuijian)
    LinearLayout layTuijian;
    @BindView(R.id.recy_live)
    RecyclerView recyLive;
    @BindView(R.id.lay_live)
    LinearLayout layLive;
    @BindView(R.id.tev_alllive)
    TextView tevAlllive;
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    @BindView(R.id.img_coupon)
    SimpleDraweeView imgCoupon;
    private ImageView image_logo;

    /**
     * Adapter position of the last live item whose child view was tapped; onSuccess uses it to
     * redraw just that row after a subscribe reply.
     */
    private int livePostion;
    /**
     * Classification ids read from the current user once in init; the more button sends these
     * captured values, while getData reads the user again for each teacher request.
     */
    private String oneClassifyId;
    private String twoClassifyId;
    private LinearLayout tv_personal;
    MainHomeTerAdapter homeTerAdapter;
    MainHomeLiveAdapter homeLiveAdapter;
    BasePresenter basePresenter;
    /**
     * Last live item whose child view was tapped; the permission retry and the subscribe reply
     * both act on it, so a later tap changes the target of both.
     */
    HomeLiveBean homeLiveBean;
    List<KeChengHomeLatestNewsPage.DataBean.DatasBean> newsPageInfo;
    /**
     * Created in initBanner with an empty list; its listener routes banner taps by link type.
     */
    private MainRoundAngleImageAdapter imageAdapter;

    @Override
    protected int setLayoutId() {
        // Fresco has to be initialized before the layout is inflated, because the layout holds
        // SimpleDraweeView widgets that need it.
        Fresco.initialize(getActivity());
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // Only the offline view is shown here; the requests further down are still sent.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        Uri uri  = Uri.parse("res://" + mContext.getPackageName() + "/" + R.drawable.home_coupon);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
        imgCoupon.setController(controller);
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        image_logo = (ImageView) findViewById(R.id.image_logo);
        tv_personal = (LinearLayout) findViewById(R.id.tv_personal);
        // Only this view is routed to onClick; the other taps go to the ButterKnife handler
        // onViewClicked.
        findViewById(R.id.tv_personal).setOnClickListener(this);
        basePresenter = new BasePresenter(this);
        recommendRecy.setLayoutManager(new LinearLayoutManager(mContext));
        recommendRecyAdapter = new MainRecommendRecyAdapter(R.layout.item_mainrecommend, new ArrayList<>());
        recommendRecy.setAdapter(recommendRecyAdapter);
        recommendRecy.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.recyclerviewline));
        recommendRecyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 防止重复点击
                 */
                if(ButtonUtils.isFastDoubleClick(position)) return;
                KeChengOfficeClassPage.DataBean.ListBean item = recommendRecyAdapter.getItem(position);
                // The buy type is stored before any navigation, whichever screen is opened next.
                SharedPreferencesUtil.saveData(mContext,"userBuyType", item.getUserBuyType());
                //0是课程分类 1 直播或者录播
                if (item.getClassParentType()==0) {
                    // In the category branch, buy type 1 opens MainMCseDilsActivity1 and any other
                    // value opens KeChengOCDetActivity; the else branch covers every other parent
                    // type and passes the live-and-record value on.
                    if (item.getUserBuyType()==1) {
                        MainMCseDilsActivity1.startActivity(mContext,item.getClassParentId(),null,"","","");
                    }else {
                        KeChengOCDetActivity.startActivity(mContext, item.getClassParentId());
                    }
                }else {
                    KeChengCDetaActivity.startActivity(mContext,"0" ,item.getClassParentId(), item.getLiveAndRecord(),null,"","","");
                }
            }
        });
        // Teacher and live rows scroll horizontally, each with its own layout manager, since one
        // manager can serve only one RecyclerView.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyTer.setLayoutManager(manager1);
        homeTerAdapter = new MainHomeTerAdapter(getActivity(), R.layout.item_ter, new ArrayList<>());
        recyTer.setAdapter(homeTerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyLive.setLayoutManager(manager);
        homeLiveAdapter = new MainHomeLiveAdapter(getActivity(), R.layout.item_homefragment_live1, new ArrayList<>());
        recyLive.setAdapter(homeLiveAdapter);
        homeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the whole row opens the live detail screen with the item id and its
                // parent video dict id; this listener has no double-click check.
                HomeLiveBean liveBean = (HomeLiveBean) adapter.getData().get(position);
                MainLivilsHActivity.setTartActivity(mContext,liveBean.getId(),liveBean.getDictVideoParentId());

            }
        });
        homeLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The double-click check is keyed by the child view id, not by the row position.
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                // Position and item are saved before branching, so the permission callback and the
                // subscribe reply can find them later.
                livePostion = position;
                homeLiveBean = (HomeLiveBean) adapter.getData().get(position);
                if(view.getId() == R.id.tev_look) {
                    // Both sides go through String.valueOf, so the comparison works whether the
                    // status is a number or text. With status 0, only subscribe status 1 leads to
                    // a reminder; any other subscribe status does nothing.
                    if(String.valueOf(0).equals(String.valueOf(homeLiveBean.getLiveStatus())) ) {
                        if(homeLiveBean.getSubscribeStatus()==1) {
                            setReminders(homeLiveBean.getId(),  homeLiveBean.getTimeStart(),homeLiveBean.getTimeEnd(),homeLiveBean.getLiveName());
                        }
                    }else if(String.valueOf(1).equals(String.valueOf(homeLiveBean.getLiveStatus())) ||
                            String.valueOf(3).equals(String.valueOf(homeLiveBean.getLiveStatus()))) {
                        /**
                         * 立即观看 正在直播或者回顾
                         */
                        getLiveUrl(homeLiveBean.getId());
                    }
                }
            }
        });
        initBanner();
        findHomeConfig();
        HashMap<String, Object> map = new HashMap<>();
        // Live-status request with an empty body; its reply sets the coupon's visibility and may
        // open JWLiveXActivity.
        basePresenter.getPostData(mContext,"api/live/liveing", map, false);
    }

    /**
     * Copies fromFile into toFile in 1024-byte chunks, writing exactly the count each read
     * returns; read returns -1 at end of file, which ends the loop. Any exception is only logged
     * under the tag readfile, so a partly written target can remain.
     */
    private static void copyfile(File fromFile, File toFile) {
        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);

            byte [] bt = new byte[1024];
            int c;
            while((c = fosfrom.read(bt)) > 0){
                fosto.write(bt,0,c);
            }

            fosfrom.close();
            fosto.close();
        } catch (Exception ex) {
            Log.e("readfile", ex.getMessage());
        }
    }
    /**
     * Posts the live id to fetch its play info, then hands that LiveInfoBean, together with the
     * user's mobile and nickname, to PolyvLoginUtils.requestLiveStatus. Errors are shown as a
     * toast of the exception message.
     */
    private void getLiveUrl(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", id);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", map, false, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }
            @Override
            public void onSuccee(MainGetLiveUrl o) {
                LiveInfoBean dataBean = o.getData();
                PolyvLoginUtils.requestLiveStatus(getActivity(), UserConfig.getUser().getMobile(),
                        UserConfig.getUser().getNickName(), dataBean);
            }
        });
    }

    /**
     * Needs both calendar permissions. With them, it posts the subscribe request, whose reply
     * clears the row's subscribe flag, and at once writes a calendar reminder for the given start
     * and end times. Without them, it asks for both under request code 123, which
     * onRequestPermissionsResult matches; mContext must be an Activity for that cast.
     */
    public void setReminders(String liveId, String startTimeStr, String endTimeStr, String liveName) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("liveId", liveId);
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", map, false);
            Utils.setReminders(getContext(),  startTimeStr,endTimeStr, liveName);
        } else {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 123);
        }
    }
    /**
     * Only the first result, READ_CALENDAR, is checked. On a grant it retries with homeLiveBean,
     * and setReminders checks both permissions again before acting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /**
         * 判断权限请求
         */
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setReminders(homeLiveBean.getId(), homeLiveBean.getTimeStart(),homeLiveBean.getTimeEnd(),homeLiveBean.getLiveName());
            } else {
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Banner taps are routed by link type: 2 opens the banner's own link in the web screen, 3
     * opens the server page built from NovateUtils.Url and the banner id, and any other type does
     * nothing. Banner data is fetched only when a network is available; otherwise the offline view
     * is shown.
     */
    private void initBanner() {
      imageAdapter = new MainRoundAngleImageAdapter(mContext, new ArrayList<>());
        imageAdapter.setOnBannerListener((data, position) -> {
            MainFindHomePicList.DataBean.BannerListBean bean= (MainFindHomePicList.DataBean.BannerListBean) data;
            if (bean.getLinkType().equals("2")) {
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "",  bean.getLinkUrl()));
            }else if  (bean.getLinkType().equals("3")) {
                jwHWbActivity.startActivity(mContext,new jwHWbActivity.WebBean("1", "", NovateUtils.Url+"api/app_h5/findBannerH5?bannerId="+ bean.getId())) ;
            }
        });
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }else {
            findHomePicList();
        }
    }
    /**
     * Requests the home pictures with reqType 1 and passes the banner list to welfareView. The
     * logo is loaded, rounded, only when a logo URL is present, so an empty URL keeps the layout's
     * default image.
     */
    private void findHomePicList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqType", "1");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomePicList", map, false, new NovateUtils.setRequestReturn<MainFindHomePicList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }
            @Override
            public void onSuccee(MainFindHomePicList data) {
                List<MainFindHomePicList.DataBean.BannerListBean> bannerList = data.getData().getBannerList();
                welfareView.setWelfareData(bannerList);
                if(!Validate.isEmpty(data.getData().getLogoUrl())) {
                    GlideUtils.loadRoundIMG(mContext,image_logo,data.getData().getLogoUrl(),0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner view's handler so it no longer runs once the fragment is destroyed.
        welfareView.stopHandler();
    }

    @Override
    protected void loadData() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }else {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same double-click check, keyed by view id, as the other tap handlers.
        if(ButtonUtils.isFastDoubleClick(v.getId())) return;
        if(v.getId() == R.id.tv_personal) {
            MainLeLstActivity.setTartActivity(mContext);
        }
    }

    /**
     * Logs str at verbose level, tagged with the simple class name when o is a Class or with o
     * itself when it is a String; for any other o it logs nothing.
     */
    public static void v(Object o, String str){
        if(o instanceof Class){
            Class varClass = (Class) o;
            Log.v(varClass.getSimpleName().toString(), str);
        }else if(o instanceof String){
            Log.v(o.toString(), str);
        }
    }
    /**
     * Each case runs a double-click check keyed by its own view id before acting.
     */
    @OnClick({R.id.tev_home_kczb,R.id.tev_home_zxzx,R.id.tev_home_kssj,R.id.tev_home_xkzx,R.id.tev_alllive,R.id.tev_refresh,R.id.tev_more,R.id.img_coupon})
    public void onViewClicked(View view) {
          /**
         * 防止重复点击
         */
        switch (view.getId()) {
            case R.id.tev_home_kczb:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                // This button, the all-live link and tv_personal all open the same
                // MainLeLstActivity screen.
                MainLeLstActivity.setTartActivity(mContext);
                break;
            case R.id.tev_home_zxzx:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                MainRlTiListActivity.setTartActivity(mContext);
                break;
            case R.id.tev_home_kssj:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                ActivityUtils.jump(mContext,MyExamimeActivity.class,-1);
                break;
            case R.id.img_coupon:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                ActivityUtils.jump(mContext, MainGunsActivity.class,-1);
                break;
            case R.id.tev_home_xkzx:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                // The cached home config is null until findHomeConfig succeeds; in that case the
                // tap only requests it again, and the user has to tap once more.
                FindHomeConfig.DataBean dataBean1 = dataBean;
                if(dataBean1!=null) {
                    // An empty online-service value shows a wait message. Otherwise that value
                    // becomes the uin of a chat URL, which is opened with ACTION_VIEW when the
                    // client check passes.
                    if("".equals(dataBean1.getOnlineService())) {
                        ToastUtils.Toast(mContext,"客服小姐姐正在路上，请稍等哦！");
                    }else  if(ShareImageViewUtils.isQQClientAvailable(mContext)){
                        String url="mqqwpa://im/chat?chat_type=wpa&uin="+dataBean1.getOnlineService()+"&version=1";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }else {
                        ToastUtils.Toast(mContext,"请安装QQ客户端");
                    }
                }else {
                    findHomeConfig();
                }
                break;
            case R.id.tev_alllive:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                MainLeLstActivity.setTartActivity(mContext);
                break;
            case R.id.tev_refresh:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                // Refresh needs a network. It requests the banners, the live status and the three
                // lists again, then hides the offline view; the home config is not fetched again
                // here.
                if(!NetworkUtil.isNetworkAvailable(mContext)){
                    ToastUtils.Toast(mContext,"请连接网络后重试");
                    return;
                }
                findHomePicList();
                HashMap<String, Object> map = new HashMap<>();
                basePresenter.getPostData(mContext,"api/live/liveing", map, false);
                getData();
                icNonetwork.setVisibility(View.GONE);
                break;
            case R.id.tev_more:
                if(ButtonUtils.isFastDoubleClick(view.getId())) return;
                // Posted as a sticky event, so a subscriber that registers later still receives
                // it; the ids are the ones captured in init.
                RangerEvent.getInstance()
                        .getEventBus()
                        .postSticky(RangerEvent.RefreshData.obtain("5", oneClassifyId, twoClassifyId));
                break;
        }
    }

    /**
     * Downloads and decodes one image over a blocking HTTP connection and returns null on any
     * failure, such as a bad URL or a stream that cannot be decoded. It has to run off the main
     * thread, where Android throws on network use, which would land in the catch and give null.
     */
    public static Drawable getImageFromNetwork(String imageUrl)  {
        try{
            URL url = new URL(imageUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            return drawable;
        }catch(Exception ex){
            ex.printStackTrace();;
        }
        return null;
    }
    /**
     * Sends three presenter requests whose replies all come back to onSuccess. The recommendation
     * request is skipped, and the all-live link is not shown here, when the stored issh flag is
     * true.
     */
    public void getData() {
        if(!UserConfig.getBoolean("issh", false)){
            /**
             * 首页推荐课程
             */
            tevAlllive.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            basePresenter.getData(mContext, "api/class/findOfficeClassRecommend", map, true);
        }
        /**
         * 首页直播列表
         */
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(mContext, "api/live/findNearOfficeLivePageList", map, true);
        /**
         * 名师风采
         */
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("pageNo", "1");
        // Asks for page one of the teacher list, 6 items on a pad and 4 otherwise, filtered by the
        // user's classification ids read fresh here.
        if(ActivityUtils.isPad(mContext)) {
            map1.put("pageSize", "6");
        }else {
            map1.put("pageSize", "4");
        }
        map1.put("oneClassifyId", UserConfig.getUser().getOneClassifyId());
        map1.put("twoClassifyId", UserConfig.getUser().getTwoClassifyId());
        basePresenter.getPostData(mContext, Interface.findTeacherPage, map1, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onSuccess(String url, Object o) {
        Gson gson = new Gson();
        String s = gson.toJson(o);
        if("api/class/findOfficeClassRecommend".equals(url)) {
            Type type = new TypeToken<List<KeChengOfficeClassPage.DataBean.ListBean>>() {
            }.getType();
            List<KeChengOfficeClassPage.DataBean.ListBean> mainHRecommeng = gson.fromJson(s, type);
            // An empty list leaves the section and its old items as they were.
            if (Validate.isNotEmpty(mainHRecommeng)) {
                layTuijian.setVisibility(View.VISIBLE);
                recommendRecyAdapter.replaceData(mainHRecommeng);
            }

        }else  if("api/live/findNearOfficeLivePageList".equals(url)) {
            Type type = new TypeToken<List<HomeLiveBean>>() {
            }.getType();
            List<HomeLiveBean> mainHeLies = gson.fromJson(s, type);
            if (Validate.isNotEmpty(mainHeLies)) {
                layLive.setVisibility(View.VISIBLE);
                homeLiveAdapter.replaceData(mainHeLies);
            }
        }else  if("api/live/liveing".equals(url)) {
           Bean bean = gson.fromJson(s, Bean.class);
            // The coupon is shown only when officeHasCoupon is 1.
            if(bean.getOfficeHasCoupon()==1) {
                imgCoupon.setVisibility(View.VISIBLE);
            }else {
                imgCoupon.setVisibility(View.GONE);
            }
            // JWLiveXActivity opens for type 2 in any state, or for type 1 only in state 1; for
            // example, type 1 with state 0 stays on this screen. The refresh button repeats this
            // request, so the screen can open again after each refresh.
            if((bean.getType()==1 && bean.getState()==1) || bean.getType()==2) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", bean.getType());
                bundle.putString("picUrl", bean.getPicUrl());
                ActivityUtils.jump(getActivity(),JWLiveXActivity.class,-1,bundle);
            }
        }else if("/api/live/userLiveSubscribe".equals(url) ){
            if(true) {
                // A successful subscribe sets the tapped item's status to 0 and redraws only the
                // row at livePostion.
                homeLiveBean.setSubscribeStatus(0);
                homeLiveAdapter.notifyItemChanged(livePostion);
            }
        }else if(Interface.findTeacherPage.equals(url)) {
            // A non-empty teacher page shows the header and replaces the adapter items. An empty
            // page hides the header but keeps the old items, and a missing page also hides the
            // header.
            HomeTeacherInfo itemTeacher = gson.fromJson(s, HomeTeacherInfo.class);
            if(!Validate.isEmptyOrStrEmpty(itemTeacher)){
            if(itemTeacher.getDatas().size()>0 ) {
                tevMsfc.setVisibility(View.VISIBLE);
            }else {
                tevMsfc.setVisibility(View.GONE);
            }
            if(!Validate.isEmptyOrStrEmpty(itemTeacher.getDatas())){
                homeTerAdapter.replaceData(itemTeacher.getDatas());
            }
        }else {
                tevMsfc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Presenter failures are ignored, so a failed list request leaves its section unchanged.
     */
    @Override
    public void onFail(String msg) {

    }

    /**
     * Home config from the last successful findHomeConfig; it is null until then.
     */
    private FindHomeConfig.DataBean dataBean;
    /**
     * Posts an empty body and, on success, keeps the config both here and in UserConfig; a failure
     * only shows a toast and leaves dataBean unchanged.
     */
    private void findHomeConfig() {
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map, false, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }
            @Override
            public void onSuccee(FindHomeConfig data) {
                dataBean = data.getData();
                UserConfig.setHomeConfig(dataBean);
            }
        });
    }

    /**
     * Reads the _data column of the first row that matches uri and the selection, and returns null
     * when the query gives no cursor or no rows. getColumnIndexOrThrow throws if the provider
     * lacks that column, and the finally block closes the cursor in every case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

         Cursor cursor = null;
         final String column = "_data";
         final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
    public static boolean isVideoPreExist(File dataFile) {
        return false;
    }


    /**
     * Gson model of the live-status reply. Gson fills fields by name, so ints missing from the
     * reply stay 0, which hides the coupon and does not open the live screen.
     */
    public class Bean {
        private int type;
        private String picUrl;
        private int state;
        private int officeHasCoupon;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOfficeHasCoupon() {
            return officeHasCoupon;
        }

        public void setOfficeHasCoupon(int officeHasCoupon) {
            this.officeHasCoupon = officeHasCoupon;
        }
    }
}
