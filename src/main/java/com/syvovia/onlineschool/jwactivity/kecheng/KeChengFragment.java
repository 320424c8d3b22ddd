/*
 * Drives a course-list tab with a banner, a horizontal class-type strip and a paged,
 * pull-to-refresh course list. init reads the user's first- and second-level classify ids,
 * registers for EventBus events, and wires up the list, the strip and the banner; when the network
 * is up, it fetches the classify tree and the banner pictures. The classify response goes to
 * setTypeName, which resolves the first-level entry, fills the strip, selects the first class
 * type, sets the label and starts a page-1 query through findOfficeClassPage. The fields
 * oneClassifyId, twoClassifyId, classType and page hold the query state. Refresh, load-more, strip
 * taps, popup choices and both event handlers change that state and then re-query. The static
 * date, reflection and logging helpers do not use the fragment's state.
 */
package com.syvovia.onlineschool.jwactivity.kecheng;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengOCDetActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSearchActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCClassTypeAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCCurriculAdapter1;
import com.syvovia.onlineschool.jwadapter.main.MainRoundAngleImageAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengOfficeClassPage;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwwidget.ClassTypePopupWindow;
import com.syvovia.onlineschool.jwwidget.WelfareView;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own refresh and load-more listener, so swipe gestures and reaching the list
 * end both land in findOfficeClassPage.
 */
public class KeChengFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe_view;
    private KCCurriculAdapter1 adapter;
    /**
     * Holds the next page number to request; it is set back to 1 before every fresh query and
     * replaced after each success by the value changeRefreshState returns.
     */
    private int page = 1;
    private LinearLayout layout_type;
    private TextView tv_name;
    /**
     * Holds the first-level classify entries from the latest findTwoClassifyList response; it
     * stays null until that response arrives, and setTypeName returns early while it is null.
     */
    private ArrayList<jwFindTwoClassifyList.DataBean.ListBean> list;
    /**
     * setTypeName only ever assigns this field and never clears it, so a match from an earlier
     * call stays when a later call finds none.
     */
    private jwFindTwoClassifyList.DataBean.ListBean oneBean;
    private jwFindTwoClassifyList.DataBean dataBean;
    private String oneClassifyId;
    private String twoClassifyId;
    private MainRoundAngleImageAdapter imageAdapter;

    @BindView(R.id.recyclerView_threecategory)
    RecyclerView recyclerViewThreecategory;
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.welfare_view)
    WelfareView welfareView;
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    @BindView(R.id.relay)
    RelativeLayout relay;
    @BindView(R.id.img_type)
    ImageView imgType;
    /**
     * Holds the selected class-type position; the strip and the popup read and write it, and the
     * popup uses it to preselect an entry.
     */
    int index = 0;
    KCClassTypeAdapter tAdapter;
    /**
     * Holds the id of the selected class type, which is sent as classType on every course query;
     * it is empty until setTypeName or a tap picks a type.
     */
    String classType = "";
    List<jwFindTwoClassifyList.DataBean.ListClassTypesBean> classTypesBean;
    @BindView(R.id.collapsing_topbar_layout)
    CollapsingToolbarLayout collapsingTopbarLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void init() {
        // Only shows the no-network layout; init keeps going, and initBanner checks the network
        // again before fetching anything.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        // Registration lets onEventMainThread and onEvent receive posted events on the main
        // thread; onDestroy undoes it.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);

        }

        recyclerView = findViewById(R.id.recyclerView);
        swipe_view = findViewById(R.id.swipe_view);
        layout_type = findViewById(R.id.layout_type);
        tv_name = findViewById(R.id.tv_name);

        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new KCCurriculAdapter1();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        oneClassifyId = UserConfig.getUser().getOneClassifyId();

        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        // When the stored "issh" flag is true, the collapsing top bar is hidden entirely.
        if (UserConfig.getBoolean("issh", false)) {
            collapsingTopbarLayout.setVisibility(View.GONE);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same view id within the fast-click window is dropped, so
                // only one detail screen opens.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                KeChengOfficeClassPage.DataBean.ListBean bean = (KeChengOfficeClassPage.DataBean.ListBean) KeChengFragment.this.adapter.getItem(position);
                // Stores the tapped course's userBuyType in shared preferences before any detail
                // screen is started.
                SharedPreferencesUtil.saveData(mContext, "userBuyType", bean.getUserBuyType());
                // classParentType is compared as a string, so 0 and "0" take the same branch. Type
                // 0 with userBuyType 1 opens MainMCseDilsActivity1, any other type-0 item opens
                // KeChengOCDetActivity, type 1 opens KeChengCDetaActivity, and any other value
                // does nothing.
                if ("0".equals(String.valueOf(bean.getClassParentType()))) {
                    if(bean.getUserBuyType() == 1) {
                        MainMCseDilsActivity1.startActivity(mContext, bean.getClassParentId(), null, "", "", "");
                    }else {
                        KeChengOCDetActivity.startActivity(mContext, bean.getClassParentId());

                    }

                }
                else if ("1".equals(String.valueOf(bean.getClassParentType()))) {
                    KeChengCDetaActivity.startActivity(mContext, "0", bean.getClassParentId(), bean.getLiveAndRecord(), null, "", "", "");

                }

            }
        });

        LinearLayoutManager firstCategoryManager = new LinearLayoutManager(mContext);
        firstCategoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewThreecategory.setLayoutManager(firstCategoryManager);
        tAdapter = new KCClassTypeAdapter(R.layout.item_threecategory, new ArrayList<>());
        recyclerViewThreecategory.setAdapter(tAdapter);
        // A strip tap restarts paging at 1, records and highlights the tapped position, takes
        // classType from that item, and re-queries.
        tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                page = 1;
                KeChengFragment.this.index = index;
                tAdapter.setPostion(index);
                classType = ((jwFindTwoClassifyList.DataBean.ListClassTypesBean) adapter.getData().get(index)).getId();
                findOfficeClassPage();
            }
        });
        initBanner();
    }

    /**
     * Applies the Gregorian rule: 2024 is divisible by 4 and not by 100, so it is a leap year;
     * 1900 is divisible by 100 but not by 400, so it is not; 2000 is divisible by 400, so it is.
     */
    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    private void initBanner() {
        imageAdapter = new MainRoundAngleImageAdapter(mContext, new ArrayList());
        // Link type "2" opens the banner's own linkUrl in jwHWbActivity, and "3" builds an H5 URL
        // from NovateUtils.Url plus the banner id; any other link type is ignored.
        imageAdapter.setOnBannerListener((data1, position) -> {
            MainFindHomePicList.DataBean.BannerListBean bannerListBean = (MainFindHomePicList.DataBean.BannerListBean) data1;
            if (bannerListBean.getLinkType().equals("2")) {
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "", bannerListBean.getLinkUrl()));
            } else if (bannerListBean.getLinkType().equals("3")) {
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "", NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=" + bannerListBean.getId()));
            }

        });
        // With no network nothing is fetched, and the tev_refresh button handler repeats these two
        // requests later.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            findThreeClassifyList();
            findHomePicList();
        }


    }

    //    广告条
    private void findHomePicList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reqType", "1");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomePicList", hashMap, false, new NovateUtils.setRequestReturn<MainFindHomePicList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MainFindHomePicList data) {
                List<MainFindHomePicList.DataBean.BannerListBean> list = data.getData().getBannerList();
                welfareView.setWelfareData(list);
            }
        });
    }

    private void findThreeClassifyList() {

        HashMap<String, Object> parmer = new HashMap<>();
        parmer.put("oneClassifyId", oneClassifyId);
        parmer.put("twoClassifyId", twoClassifyId);
        parmer.put("type", "0");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", parmer, false, new NovateUtils.setRequestReturn<jwFindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {

                ToastUtils.Toast(mContext, e.getMessage());

            }

            @Override
            public void onSuccee(jwFindTwoClassifyList data) {
                // The cast requires the model's list to really be an ArrayList; any other List
                // implementation throws ClassCastException here.
                list = (ArrayList<jwFindTwoClassifyList.DataBean.ListBean>) data.getData().getList();
                dataBean = data.getData();
                // Both list and dataBean are assigned before this call because setTypeName reads
                // both of them.
                setTypeName();
            }
        });
    }

    /**
     * Uses integer division by 86,400,000 ms, which truncates toward zero: 36 hours gives 1, and
     * minus 36 hours gives -1.
     */
    public static long diffDays(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        long diffDays = diff / (24 * 60 * 60 * 1000);

        return diffDays;
    }

    private void setTypeName() {
        if (list == null) {
            return;
        }
        // Calls equals on oneClassifyId, so that field must be non-null here; if more than one
        // entry matches, the last one wins.
        for (jwFindTwoClassifyList.DataBean.ListBean bean1 : list) {
            if (oneClassifyId.equals(bean1.getId())) {
                oneBean = bean1;
            }
        }
        // When nothing matches, the first entry becomes the selection and twoClassifyId is
        // cleared, so the label below shows the all-types text; with an empty list the method
        // stops without querying.
        if (oneBean == null) {
            if (list.isEmpty()) {
                return;
            }
            oneBean = list.get(0);
            oneClassifyId = oneBean.getId();
            twoClassifyId = "";
        }
        // The class types come from dataBean rather than oneBean. When that list is empty, the
        // strip is cleared but classType and index keep their previous values.
        classTypesBean = dataBean.getClassTypes();
        tAdapter.replaceData(classTypesBean);
        if (classTypesBean.size() > 0) {
            classType = classTypesBean.get(0).getId();
            index = 0;
            tAdapter.setPostion(0);
            recyclerViewThreecategory.scrollToPosition(0);
        }
        if (StringUtil.isBlank(twoClassifyId)) {
            tv_name.setText("全部类型");
        } else {
            // Only a child whose id equals twoClassifyId sets the label; with no match, the label
            // keeps whatever text it had before.
            for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX chil : oneBean.getChildren()) {
                if (twoClassifyId.equals(chil.getId())) {
                    tv_name.setText(chil.getName());
                }
            }
        }
        page = 1;
        findOfficeClassPage();
    }

    /**
     * Reads a public int field named resourceName from clazz through reflection, for example a
     * field of a generated R class. getInt ignores its argument for static fields, and any lookup
     * or access failure returns -1.
     */
    public static int getResource(String resourceName, final Class<?> clazz) {
        int returnValue = -1;
        try {
            final Field idField = clazz.getField(resourceName);
            returnValue = idField.getInt(idField.getName());
        } catch (Exception e) {

        }
        return returnValue;
    }

    @Override
    protected void loadData() {

        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }

    }

    private void findOfficeClassPage() {
        // Without a first-level id, no request is sent, so refresh and load-more callbacks get no
        // response either.
        if (StringUtil.isBlank(oneClassifyId)) {
            return;
        }

        HashMap<String, Object> parmer = new HashMap<>();
        // pageNo is sent as a string; twoClassifyId is sent only when it is non-blank, while
        // classType is always sent, even when empty.
        parmer.put("pageNo", Integer.toString(page));
        parmer.put("oneClassifyId", oneClassifyId);
        if (!StringUtil.isBlank(twoClassifyId)) {
            parmer.put("twoClassifyId", twoClassifyId);
        }
        parmer.put("classType", classType);
        NovateUtils.getInstance().get(mContext, "api/class/findOfficeClassPage", parmer, false, new NovateUtils.setRequestReturn<KeChengOfficeClassPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
                // Marks the load-more attempt as failed so the adapter can offer to retry it; page
                // is left unchanged.
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccee(KeChengOfficeClassPage data) {
                // page becomes whatever changeRefreshState returns, given the current page, the
                // received list and the constants 10 and 1; it also settles the refresh and
                // load-more state.
                page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, data.getData().getList(), 10, 1);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无课程", -1));

            }
        });
    }

    /**
     * Opens a popup of class types with selectIndex preselected. Choosing an entry syncs index,
     * the strip highlight and scroll position, and classType, then re-queries from page 1.
     */
    private void setChoiceType(List<jwFindTwoClassifyList.DataBean.ListClassTypesBean> list, int selectIndex) {
        final ClassTypePopupWindow popupWindow = new ClassTypePopupWindow(mContext, list, selectIndex, new ClassTypePopupWindow.onChooseClickListener() {
            @Override
            public void onChoose(int position) {
                index = position;
                tAdapter.setPostion(position);
                recyclerViewThreecategory.scrollToPosition(position);
                classType = list.get(position).getId();
                page = 1;
                findOfficeClassPage();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //更新ui，例如图标
                imgType.setImageResource(R.drawable.icon_tiku_feilei);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(relay);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current filters unchanged.
        page = 1;
        findOfficeClassPage();

    }

    public static String getString(Context context, int resId,  int number) {
        return String.format("", "");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not changed here; the next value is set by changeRefreshState in onSuccee.
        findOfficeClassPage();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData message) {

        // Type "5" takes both ids from the event, type "3" reloads them from UserConfig, and any
        // other type is ignored; both handled types rebuild the selection through setTypeName.
        if (message.type.equals("5")) {
            oneClassifyId = message.oneClassifyId;
            twoClassifyId = message.twoClassifyId;
            setTypeName();
        } else if (message.type.equals("3")) {
            oneClassifyId = UserConfig.getUser().getOneClassifyId();
            twoClassifyId = UserConfig.getUser().getTwoClassifyId();
            setTypeName();
        }
    }

    /**
     * Logs only when Const.isDebug is set; the tag is the simple class name for a Class, or the
     * string itself, and any other kind of object drops the message.
     */
    public static void LogD(Object clazz, String msg) {
        if (Const.isDebug) {
            if (clazz instanceof Class) {
                Log.d(((Class) clazz).getSimpleName().toString(), msg);
            } else if (clazz instanceof String) {
                Log.d(clazz.toString(), msg);
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner view's handler so it no longer runs after the fragment is destroyed.
        welfareView.stopHandler();
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);

        }
    }

    @OnClick({R.id.lay_type, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The search screen opens only after the classify data has loaded, and it receives
            // that data, both ids and type "2".
            case R.id.tv_name:
                if (dataBean == null) {
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("data", dataBean);
                mBundle.putString("oneClassifyId", oneClassifyId);
                mBundle.putString("twoClassifyId", twoClassifyId);
                mBundle.putString("type", "2");
                ActivityUtils.jump(getActivity(), TKSearchActivity.class, -1, mBundle);
                break;
            case R.id.lay_type:
                if (classTypesBean != null) {
                    setChoiceType(classTypesBean, index);
                }
                // The icon is swapped even when no class types have loaded yet and no popup opens.
                imgType.setImageResource(R.drawable.icon_tiku_feilei_x);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Events with the UPDATE_KECHENG_DATA key carry a RefreshCulumData message, which is cast
        // and then applied like a type "5" RefreshData event.
        if (event.getKeysEnum() == EventKeys.UPDATE_KECHENG_DATA) {
            RangerEvent.RefreshCulumData message = (RangerEvent.RefreshCulumData) event.getMessage();

            oneClassifyId = message.oneClassifyId;
            twoClassifyId = message.twoClassifyId;
            setTypeName();
        }
    }

    /**
     * A null deadline, or a difference below -1 ms, gives the expired text. Otherwise the days,
     * hours and minutes are taken by division and remainder. For example, 90,061,000 ms gives day
     * 1, hour 1 and minute 1, and the leftover second is dropped. A difference of -1 or 0 ms
     * prints zeros.
     */
    public static String remainDateToString(Date currentdate, Date deadline) {
        //获取时间差毫秒，Date类的getTime方法返回的是毫秒
        StringBuilder sb = new StringBuilder();
        if (deadline == null) {
            sb.append("过期");
        } else {
            long diff = deadline.getTime() - currentdate.getTime();
            if (diff < -1) {
                sb.append("过期");

            } else {
                long day = diff / (24 * 60 * 60 * 1000);
                long hour = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long minute = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);
                sb.append(day + "天");
                sb.append(hour + "小时");
                sb.append(minute + "分");
            }
        }
        return sb.toString();
    }

    /**
     * The retry button hides the no-network view and reissues both startup requests, but only when
     * a connection is available; otherwise it only shows a toast.
     */
    @OnClick(R.id.tev_refresh)
    public void onViewClicked() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.Toast(mContext, "请连接网络后重试");
        } else {
            icNonetwork.setVisibility(View.GONE);
            findThreeClassifyList();
            findHomePicList();
        }
    }
}
