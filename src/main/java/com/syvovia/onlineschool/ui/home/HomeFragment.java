/*
 * Builds the home screen: init wires the banner, the recommended-course row, the teacher grid and
 * the live list, then starts the banner image, home-config and live-status requests, and loadData
 * later fetches the recommended courses and nearby live sessions. Replies sent through
 * BasePresenter come back to onSuccess keyed by request path, which picks the adapter or view to
 * update, while NovateUtils requests deliver to their own inline callbacks. Tapping a live row's
 * tev_look child either asks for a live URL and passes it to PolyvLoginUtils, or subscribes once
 * both calendar permissions are held. homeLiveBean and livePostion carry the tapped row from that
 * click to the subscribe reply and to the permission result.
 */
package com.syvovia.onlineschool.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.SharedPreferencesUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.LiveRemindActivity;
import com.syvovia.onlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.syvovia.onlineschool.ui.curriculum.activity.OldCurriculumDetailsActivity;
import com.syvovia.onlineschool.ui.curriculum.model.FindHomeConfig;
import com.syvovia.onlineschool.ui.curriculum.model.FindHomeLatestNewsPage;
import com.syvovia.onlineschool.ui.curriculum.model.FindOfficeClassPage;
import com.syvovia.onlineschool.ui.home.activity.GetCouponsActivity;
import com.syvovia.onlineschool.ui.home.activity.LiveDetailsActivity;
import com.syvovia.onlineschool.ui.home.activity.LiveListActivity;
import com.syvovia.onlineschool.ui.home.activity.MyCourseDetailsActivity1;
import com.syvovia.onlineschool.ui.home.activity.RealTimeInfoListActivity;
import com.syvovia.onlineschool.ui.home.adapter.HomeLiveAdapter;
import com.syvovia.onlineschool.ui.home.adapter.HomeTerAdapter;
import com.syvovia.onlineschool.ui.home.adapter.RecommendRecyAdapter;
import com.syvovia.onlineschool.ui.home.adapter.RoundAngleImageAdapter;
import com.syvovia.onlineschool.ui.home.model.FindHomePicList;
import com.syvovia.onlineschool.ui.home.model.GetLiveUrl;
import com.syvovia.onlineschool.ui.home.model.HomeLiveBean;
import com.syvovia.onlineschool.ui.home.model.LiveInfoBean;
import com.syvovia.onlineschool.ui.home.model.TerBean;
import com.syvovia.onlineschool.ui.login.HomeWebActivity;
import com.syvovia.onlineschool.ui.my.activity.ExaminationTimeActivity;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.PolyvLoginUtils;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.ShareImageViewUtils;
import com.syvovia.onlineschool.utils.Utils;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves both as the click listener for tv_personal and as the BasePresenter view whose onSuccess
 * and onFail receive presenter replies.
 */
public class HomeFragment extends BaseLazyLoadFragment implements View.OnClickListener, BaseContract.View {


    /**
     * Views bound by ButterKnife from the fragment_home layout returned by setLayoutId.
     */
    @BindView(R.id.recommend_recy)
    RecyclerView recommendRecy;
    @BindView(R.id.tev_home_kssj)
    TextView tevHomeKssj;
    @BindView(R.id.tev_home_zxzx)
    TextView tevHomeZxzx;
    @BindView(R.id.tev_home_kczb)
    TextView tevHomeKczb;
    @BindView(R.id.tev_home_xkzx)
    TextView tevHomeXkzx;
    /**
     * Made visible by init, initBanner and loadData whenever the network is unavailable; only the
     * refresh button hides it again.
     */
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    /**
     * Made visible only when the nearby-live reply holds at least one item; nothing here hides it
     * again.
     */
    @BindView(R.id.lay_live)
    LinearLayout layLive;
    @BindView(R.id.recy_live)
    RecyclerView recyLive;
    @BindView(R.id.img_coupon)
    SimpleDraweeView imgCoupon;

    /**
     * Made visible only when the recommendation reply holds at least one item; nothing here hides
     * it again.
     */
    @BindView(R.id.lay_tuijian)
    LinearLayout layTuijian;
    @BindView(R.id.recy_ter)
    RecyclerView recyTer;
    @BindView(R.id.collapsing_topbar_layout)
    CollapsingToolbarLayout collapsingTopbarLayout;
    HomeLiveAdapter homeLiveAdapter;
    RecommendRecyAdapter recommendRecyAdapter;
    private LinearLayout tv_personal;
    BasePresenter basePresenter;
    List<FindHomeLatestNewsPage.DataBean.DatasBean> newsPageInfo;
    private Banner banner;
    private RoundAngleImageAdapter imageAdapter;
    HomeTerAdapter homeTerAdapter;
    private ImageView image_logo;
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    /**
     * Read from UserConfig in init and sent with the sticky refresh event posted by tev_more.
     */
    private String oneClassifyId;
    private String twoClassifyId;
    /**
     * Data part of the findHomeConfig reply; null until that reply arrives, and while null the
     * service button only re-requests it.
     */
    private FindHomeConfig.DataBean dataBean;

    /**
     * Fresco is initialized before the layout is inflated, because the layout holds
     * SimpleDraweeView widgets that need Fresco ready when they are created.
     */
    @Override
    protected int setLayoutId() {
        Fresco.initialize(getActivity());
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // Only reveals the offline view; the rest of the setup still runs, so the refresh button
        // can load everything later.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)//是否自动播放
                .setUri(Uri.parse("res://" + ContextUtil.getPackageName() + "/" + R.drawable.home_coupon)).build();
        imgCoupon.setController(controller);
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        // These views are looked up by hand rather than bound; tv_personal gets this fragment as
        // its listener, and its taps are handled in onClick.
        banner = findViewById(R.id.banner);
        image_logo = findViewById(R.id.image_logo);
        tv_personal = findViewById(R.id.tv_personal);
        findViewById(R.id.tv_personal).setOnClickListener(this);
        basePresenter = new BasePresenter(HomeFragment.this);
        LinearLayoutManager selectionLayoutManager = new LinearLayoutManager(mContext);
        selectionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecy.setLayoutManager(selectionLayoutManager);
        // Starts empty; onSuccess fills it with replaceData when the recommendation reply arrives.
        recommendRecyAdapter = new RecommendRecyAdapter(R.layout.item_mainrecommend, new ArrayList<>());
        recommendRecy.setAdapter(recommendRecyAdapter);
        recommendRecyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounced through ButtonUtils.isFastDoubleClick, keyed here by the item
                // position.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                FindOfficeClassPage.DataBean.ListBean listBean = recommendRecyAdapter.getItem(position);
                // The purchase type is stored in shared preferences before any details screen is
                // opened.
                SharedPreferencesUtil.saveData(mContext, "userBuyType", listBean.getUserBuyType());
                // classParentType 0 routes to the older detail screens, choosing the
                // purchased-course screen when userBuyType is 1 and the old curriculum screen
                // otherwise; any other classParentType opens CurriculumDetailsActivity with the
                // live/record flag.
                if (listBean.getClassParentType() == 0) {
                    //跳转原有平台APP原有页面
                    if (listBean.getUserBuyType() == 1) {
                        MyCourseDetailsActivity1.startActivity(mContext, listBean.getClassParentId(), null, "", "", "");
                    } else {
                        OldCurriculumDetailsActivity.startActivity(mContext, listBean.getClassParentId());
                    }

                } else {
                    //跳转现有平台APP现有页面
                    CurriculumDetailsActivity.startActivity(mContext, "0",
                            listBean.getClassParentId(), listBean.getLiveAndRecord(), null, "", "", "");
                }
            }
        });
        // The teacher grid uses fixed local entries rather than a request: a tablet gets six
        // entries laid out three per row (two rows), a phone gets four entries two per row (two
        // rows), each with its own drawable set.
        List<TerBean> list = new ArrayList<>();
        if (ActivityUtils.isPad(mContext)) {
            TerBean terBean = new TerBean();
            terBean.setImgid(R.drawable.wangjikai);
            terBean.setTitle("孙晓东");
            terBean.setName("建造师培训专家");
            terBean.setIntroduce("央企企业管理项目管理内训专家");
            TerBean terBean2 = new TerBean();
            terBean2.setImgid(R.drawable.zhaoyan);
            terBean2.setTitle("周宁");
            terBean2.setName("东北大学硕土研究生");
            terBean2.setIntroduce("中级会计职称、注册会计师");
            TerBean terBean3 = new TerBean();
            terBean3.setImgid(R.drawable.yingliming);
            terBean3.setTitle("吴海涛");
            terBean3.setName("资深专业讲师");
            terBean3.setIntroduce("教师资格统考、机构全职…");
            TerBean terBean4 = new TerBean();
            terBean4.setImgid(R.drawable.chengsi);
            terBean4.setTitle("郑文");
            terBean4.setName("工商管理辅导资深名师");
            terBean4.setIntroduce("全国注册人力资源管理师");
            list.add(terBean);
            list.add(terBean2);
            list.add(terBean3);
            list.add(terBean4);
            TerBean terBean5 = new TerBean();
            terBean5.setImgid(R.drawable.yicheng);
            terBean5.setTitle("冯远");
            terBean5.setName("健康管理专家");
            terBean5.setIntroduce("医药法律制度、刑事诉讼法");
            TerBean terBean6 = new TerBean();
            terBean6.setImgid(R.drawable.wangzhili);
            terBean6.setTitle("陈静");
            terBean6.setName("高校财会讲师");
            terBean6.setIntroduce("注册会计师、资产评估师");
            list.add(terBean5);
            list.add(terBean6);
            recyTer.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        } else {
            TerBean terBean = new TerBean();
            terBean.setImgid(R.drawable.zhuangjikaiteacher);
            terBean.setTitle("孙晓东");
            terBean.setName("建造师培训专家");
            terBean.setIntroduce("央企企业管理项目管理内训专家");
            TerBean terBean2 = new TerBean();
            terBean2.setImgid(R.drawable.zhaoyanteacher);
            terBean2.setTitle("周宁");
            terBean2.setName("东北大学硕土研究生");
            terBean2.setIntroduce("中级会计职称、注册会计师");
            TerBean terBean5 = new TerBean();
            terBean5.setImgid(R.drawable.pengting);
            terBean5.setTitle("何佳");
            terBean5.setName("会计考试培训专家");
            terBean5.setIntroduce("注册会计师、资产评估师");
            TerBean terBean4 = new TerBean();
            terBean4.setImgid(R.drawable.chengsiteacher);
            terBean4.setTitle("郑文");
            terBean4.setName("工商管理辅导资深名师");
            terBean4.setIntroduce("全国注册人力资源管理师");
            list.add(terBean);
            list.add(terBean2);
            list.add(terBean5);
            list.add(terBean4);
            recyTer.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        }
        homeTerAdapter = new HomeTerAdapter(getActivity(), R.layout.item_ter, list);
        recyTer.setAdapter(homeTerAdapter);
        recyLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; onSuccess fills it when the nearby-live reply arrives.
        homeLiveAdapter = new HomeLiveAdapter(R.layout.item_homefragment_live1, new ArrayList<>());
        recyLive.setAdapter(homeLiveAdapter);
        homeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps use a local bean, leaving homeLiveBean to the permission and subscribe
                // callbacks.
                HomeLiveBean liveBean = (HomeLiveBean) adapter.getData().get(position);
                LiveDetailsActivity.setTartActivity(mContext, liveBean.getId(), liveBean.getDictVideoParentId());
            }
        });
        homeLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounced by the child view id rather than by row.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Kept on the fragment so the subscribe reply can update this row and the
                // permission result can retry with the same session.
                livePostion = position;
                homeLiveBean = (HomeLiveBean) adapter.getData().get(position);
                // Only the tev_look child acts, and live status is compared as text: status 0 with
                // subscribeStatus 1 starts a subscription, status 1 or 3 fetches a playback URL,
                // while status 0 with any other subscribeStatus, and every other status, does
                // nothing.
                if (view.getId() == R.id.tev_look) {
                    if ("0".equals(String.valueOf(homeLiveBean.getLiveStatus()))) {
                        if (homeLiveBean.getSubscribeStatus() == 1) {
                            //预约
                            setReminders(homeLiveBean.getId(), homeLiveBean.getTimeStart(), homeLiveBean.getTimeEnd(), homeLiveBean.getLiveName());
                        }
                    } else if ("1".equals(String.valueOf(homeLiveBean.getLiveStatus())) || "3".equals(String.valueOf(homeLiveBean.getLiveStatus())) ) {
                        //观看
                        getLiveUrl(homeLiveBean.getId());
                    }
                }
            }
        });

        // initBanner needs the banner view found above; findHomeConfig fills dataBean for the
        // service button; the liveing POST with an empty body drives the coupon icon and the
        // reminder screen in onSuccess.
        initBanner();
        findHomeConfig();
        HashMap<String, Object> objectMap = new HashMap<>();
        basePresenter.getPostData(mContext, "api/live/liveing", objectMap, false);
    }

    /**
     * Row last tapped on its tev_look child; read again by onRequestPermissionsResult and by the
     * subscribe reply in onSuccess.
     */
    HomeLiveBean homeLiveBean;
    /**
     * Adapter position of homeLiveBean, so the subscribe reply redraws only that row.
     */
    private int livePostion;

    /**
     * Posts the live id and, on success, hands the returned LiveInfoBean together with the user's
     * mobile and nickname to PolyvLoginUtils.requestLiveStatus; errors only show their message as
     * a toast.
     */
    private void getLiveUrl(String id) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("liveId", id);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", objectMap, false, new NovateUtils.setRequestReturn<GetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(GetLiveUrl liveUrl) {
                LiveInfoBean liveInfo = liveUrl.getData();
                PolyvLoginUtils.requestLiveStatus(getActivity(), UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), liveInfo);
            }
        });
    }

    /**
     * Acts only when both READ_CALENDAR and WRITE_CALENDAR are granted: then it posts the
     * subscribe request and passes the times and name to Utils.setReminders. Otherwise it requests
     * both permissions through the host activity under request code 123, the code
     * onRequestPermissionsResult checks; mContext must be an Activity for that cast.
     */
    public void setReminders(String liveId, String timeStart, String timeEnd, String liveName) {
        //高于23的动态授权
        if ((ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED)) {
            HashMap<String, Object> objectMap = new HashMap<>();
            objectMap.put("liveId", liveId);
            // The leading slash in this path is part of the tag onSuccess matches, so both strings
            // must stay identical.
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", objectMap, false);
            Utils.setReminders(getContext(), timeStart, timeEnd, liveName);
        } else {//申请权限
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result, READ_CALENDAR, is checked; on a grant setReminders runs again
        // with the saved homeLiveBean, and since it rechecks both permissions it asks again if
        // WRITE_CALENDAR is still missing.
        if (requestCode == 123) {
            // an interrupted request delivers no results
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            } else {
                setReminders(homeLiveBean.getId(), homeLiveBean.getTimeStart(), homeLiveBean.getTimeEnd(), homeLiveBean.getLiveName());
            }
        }
    }

    /**
     * Banner clicks branch on linkType: "2" opens the item's own linkUrl in HomeWebActivity, "3"
     * opens the server's banner H5 page built from NovateUtils.Url and the banner id, and any
     * other type does nothing.
     */
    private void initBanner() {
        imageAdapter = new RoundAngleImageAdapter(mContext, new ArrayList<>());
        imageAdapter.setOnBannerListener((data, i) ->
        {
            FindHomePicList.DataBean.BannerListBean bean = (FindHomePicList.DataBean.BannerListBean) data;
            if (bean.getLinkType().equals("2")) {
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "", bean.getLinkUrl()));
            } else if (bean.getLinkType().equals("3")) {
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "", NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=" + bean.getId()));
            }
        });
        banner.setAdapter(imageAdapter);
        // Pages advance every 4000 ms, with a circle indicator and corners rounded by 5 dp
        // converted to pixels.
        banner.setDelayTime(4000);
        banner.setIndicator(new CircleIndicator(mContext));
        banner.setIndicatorGravity(1);
        banner.setBannerRound(BannerUtils.dp2px(5));
        //判断是否有网络
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            findHomePicList();
        }
    }

    /**
     * GET request with reqType "1". On success the banner list replaces the banner data, and the
     * logo is loaded only when logoUrl is non-empty, so an empty URL leaves the current logo in
     * place.
     */
    private void findHomePicList() {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("reqType", "1");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomePicList", objectMap, false, new NovateUtils.setRequestReturn<FindHomePicList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomePicList homePicList) {
                List<FindHomePicList.DataBean.BannerListBean> bannerListBeans = homePicList.getData().getBannerList();
                banner.setDatas(bannerListBeans);
                if (!Validate.isEmpty(homePicList.getData().getLogoUrl())) {
                    GlideUtils.loadRoundIMG(mContext, image_logo, homePicList.getData().getLogoUrl(), 0);
                }
            }
        });
    }

    /**
     * Lazy-load hook of the base fragment; fetches recommendations and nearby lives only when
     * online.
     */
    @Override
    protected void loadData() {
        //判断是否有网络
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            getData();
        }
    }


    /**
     * Only tv_personal is registered with this listener, and it opens the live list, the same
     * destination as tev_alllive and tev_home_kczb.
     */
    @Override
    public void onClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            switch (v.getId()) {
                case R.id.tv_personal:
                    LiveListActivity.setTartActivity(mContext);
                    break;
            }
        }
    }

    /**
     * ButterKnife routes taps on these bound ids here; each id must exist in fragment_home.
     */
    @OnClick({R.id.tev_home_kssj, R.id.tev_home_zxzx, R.id.tev_home_kczb, R.id.tev_home_xkzx, R.id.tev_refresh, R.id.tev_more, R.id.tev_alllive, R.id.img_coupon})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_coupon:
                ActivityUtils.jump(mContext, GetCouponsActivity.class, -1);
                break;
            case R.id.tev_alllive:
                LiveListActivity.setTartActivity(mContext);
                break;
            case R.id.tev_home_kczb:
                LiveListActivity.setTartActivity(mContext);
                break;
            case R.id.tev_home_kssj:
                ActivityUtils.jump(mContext, ExaminationTimeActivity.class, -1);
                break;
            case R.id.tev_home_zxzx:
                RealTimeInfoListActivity.setTartActivity(mContext);
                break;
            case R.id.tev_home_xkzx:
                // With no config loaded yet, a tap only re-requests it, so the user must tap again
                // once it has arrived. An empty onlineService shows a wait toast; otherwise a QQ
                // chat intent is built with that value as uin, but only if the QQ client is
                // present.
                if (dataBean != null) {
                    if ("".equals(dataBean.getOnlineService())) {
                        ToastUtils.Toast(mContext, "客服小姐姐正在路上，请稍等哦！");
                        return;
                    }
                    if (ShareImageViewUtils.isQQClientAvailable(mContext)) {
                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + dataBean.getOnlineService() + "&version=1";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                    } else {
                        ToastUtils.Toast(mContext, "请安装QQ客户端");
                    }
                } else {
                    findHomeConfig();
                }
                break;
            case R.id.tev_more:
                // Posts a sticky refresh event with type "5" and the stored classify ids; this
                // fragment opens no screen for this button.
                RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.RefreshData.obtain("5", oneClassifyId, twoClassifyId));
                break;
            // Reruns the banner, liveing and both data requests, then hides the offline view right
            // away without waiting for any reply.
            case R.id.tev_refresh:
                //判断是否有网络
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtils.Toast(mContext, "请连接网络后重试");
                    return;
                }
                findHomePicList();
                HashMap<String, Object> objectMap = new HashMap<>();
                basePresenter.getPostData(mContext, "api/live/liveing", objectMap, false);
                getData();
                icNonetwork.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both requests pass true as their last argument, unlike the other presenter calls here;
     * replies return to onSuccess under these exact paths.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getData(mContext, "api/class/findOfficeClassRecommend", map, true);

        HashMap<String, Object> map2 = new HashMap<>();
        basePresenter.getPostData(mContext, "api/live/findNearOfficeLivePageList", map2, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String tag, Object o) {
        String jsonList = new Gson().toJson(o);

        if ("api/class/findOfficeClassRecommend".equals(tag)) {
            Type listType = new TypeToken<List<FindOfficeClassPage.DataBean.ListBean>>() {
            }.getType();
            List<FindOfficeClassPage.DataBean.ListBean> rowsBeans = new Gson().fromJson(jsonList, listType);
            if (Validate.isNotEmpty(rowsBeans)) {
                layTuijian.setVisibility(View.VISIBLE);
                recommendRecyAdapter.replaceData(rowsBeans);
            }
        }
        if ("api/live/findNearOfficeLivePageList".equals(tag)) {
            Type listType = new TypeToken<List<HomeLiveBean>>() {
            }.getType();
            List<HomeLiveBean> rowsBeans = new Gson().fromJson(jsonList, listType);
            if (Validate.isNotEmpty(rowsBeans)) {
                layLive.setVisibility(View.VISIBLE);
                homeLiveAdapter.replaceData(rowsBeans);
            }
        }
        // The coupon image shows only when officeHasCoupon is 1. The reminder screen opens when
        // type is 2, or when type is 1 and state is 1; && binds tighter than ||, so state matters
        // only for type 1, e.g. type 1 with state 0 opens nothing.
        if ("api/live/liveing".equals(tag)) {
            Bean bean = new Gson().fromJson(jsonList, Bean.class);
            if (bean.getOfficeHasCoupon() == 1) {
                imgCoupon.setVisibility(View.VISIBLE);
            } else {
                imgCoupon.setVisibility(View.GONE);
            }
            if (bean.getType() == 1 && bean.getState() == 1 || bean.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", bean.getType());
                bundle.putString("picUrl", bean.getPicUrl());
                ActivityUtils.jump(getActivity(), LiveRemindActivity.class, -1, bundle);
            }
        }
        // Marks the saved row as subscribed by setting status 0 and redraws only that row; the
        // watch button subscribes only when status is 1, so a second tap on that row does nothing.
        if ("/api/live/userLiveSubscribe".equals(tag)) {
            homeLiveBean.setSubscribeStatus(0);
            homeLiveAdapter.notifyItemChanged(livePostion);
        }
    }

    /**
     * Gson target for the liveing reply; its field names have to match the JSON keys for the
     * values to be filled.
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

    /**
     * Failed presenter requests leave the screen as it is, with sections still hidden and adapters
     * unchanged.
     */
    @Override
    public void onFail(String msg) {

    }

    /**
     * Posts with an empty body and keeps only the data part in dataBean, which the service button
     * reads; errors only show a toast and leave dataBean as it was.
     */
    private void findHomeConfig() {
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", new HashMap<String, Object>(), false, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomeConfig data) {
                dataBean = data.getData();
            }
        });
    }
}
