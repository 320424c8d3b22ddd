/*
 * Shows the course catalogue screen: a banner carousel, a horizontal strip of class types, and a
 * paged, pull-to-refresh list of courses filtered by the user's first- and second-level
 * classification ids. init wires the views and adapters, then initBanner fires the classification
 * and banner requests when the network is available. The classification response flows through
 * setTypeName, which picks the category, resets the class-type selection and requests page 1 of
 * courses. Strip taps, popup choices, pull-to-refresh, load-more and EventBus events all end in
 * findOfficeClassPage and share the mutable fields page, classType, index and the two
 * classification ids.
 */
package com.syvovia.onlineschool.ui.curriculum;

import android.os.Bundle;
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
import com.evletor.library.api.NovateUtils;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.SharedPreferencesUtil;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.syvovia.onlineschool.ui.curriculum.activity.OldCurriculumDetailsActivity;
import com.syvovia.onlineschool.ui.curriculum.adapter.ClassTypeAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.CurriculumAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindOfficeClassPage;
import com.syvovia.onlineschool.ui.home.activity.MyCourseDetailsActivity1;
import com.syvovia.onlineschool.ui.home.adapter.RoundAngleImageAdapter;
import com.syvovia.onlineschool.ui.home.model.FindHomePicList;
import com.syvovia.onlineschool.ui.login.HomeWebActivity;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.syvovia.onlineschool.ui.newquestionbank.activity.SearchActivity;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.widget.ClassTypePopupWindow;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener, so the swipe layout and the course adapter call
 * back into onRefresh and onLoadMoreRequested.
 */
public class CurriculumFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private CurriculumAdapter adapter;
    private SwipeRefreshLayout swipe_view;
    /**
     * Page number sent as pageNo. It is reset to 1 before every new filter or refresh, and after
     * each successful response it is replaced by the value changeRefreshState returns.
     */
    private int page = 1;
    private TextView tv_name;
    private Banner banner;
    private RoundAngleImageAdapter imageAdapter;
    /**
     * Class types from the last classification response. It stays null until the first success,
     * which keeps the popup from opening.
     */
    List<FindTwoClassifyList.DataBean.ListClassTypesBean> classTypesBean;
    private LinearLayout layout_type;
    /**
     * Both ids start from UserConfig and are replaced by events. A blank oneClassifyId makes
     * findOfficeClassPage return without a request.
     */
    private String twoClassifyId, oneClassifyId;
    /**
     * First-level categories from the last classification response. While it is null, setTypeName
     * returns at once.
     */
    private ArrayList<FindTwoClassifyList.DataBean.ListBean> list;
    private FindTwoClassifyList.DataBean.ListBean oneBean;
    private FindTwoClassifyList.DataBean dataBean;
    @BindView(R.id.recyclerView_threecategory)
    RecyclerView recyclerViewThreecategory;
    @BindView(R.id.relay)
    RelativeLayout relay;
    @BindView(R.id.img_type)
    ImageView imgType;
    ClassTypeAdapter tAdapter;
    /**
     * Position of the selected class type, shared by the strip and the popup so the popup opens on
     * the current choice.
     */
    int index = 0;
    /**
     * Id sent as the classType parameter. It is empty until setTypeName selects the first class
     * type.
     */
    String classType = "";
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void init() {
        // Only shows the no-network panel; the rest of init still runs, so the retry button can
        // fetch later with views already wired.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        // Subscribes the fragment so the two @Subscribe handlers below receive classification
        // changes; onDestroy undoes this.
        if(!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        banner = findViewById(R.id.banner);
        recyclerView = findViewById(R.id.recyclerView);
        swipe_view = findViewById(R.id.swipe_view);
        layout_type = findViewById(R.id.layout_type);
        tv_name = findViewById(R.id.tv_name);
        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CurriculumAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that ButtonUtils reports as a fast double click, so one course is
                // not opened twice.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }

                FindOfficeClassPage.DataBean.ListBean listBean = CurriculumFragment.this.adapter.getItem(position);

                // Stores the buy type in shared preferences before any details screen opens.
                SharedPreferencesUtil.saveData(mContext, "userBuyType", listBean.getUserBuyType());

                // Routing by classParentType: "0" with userBuyType 1 opens
                // MyCourseDetailsActivity1, and any other "0" course opens
                // OldCurriculumDetailsActivity. "1" opens CurriculumDetailsActivity with the
                // live/record flag, and any other value opens nothing. String.valueOf lets the
                // comparison work whatever the field's type.
                if ("0".equals(String.valueOf(listBean.getClassParentType()))) {
                    if (listBean.getUserBuyType() == 1) {
                        MyCourseDetailsActivity1.startActivity(mContext, listBean.getClassParentId(), null,"","","");
                    } else {
                        OldCurriculumDetailsActivity.startActivity(mContext, listBean.getClassParentId());
                    }
                } else if ("1".equals(String.valueOf(listBean.getClassParentType()))) {
                    CurriculumDetailsActivity.startActivity(mContext, "0", listBean.getClassParentId(), listBean.getLiveAndRecord(), null,"","","");
                }
            }
        });

        // Horizontal strip of class types that sits above the course list.
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewThreecategory.setLayoutManager(manager);
        tAdapter = new ClassTypeAdapter(R.layout.item_threecategory, new ArrayList<>());
        recyclerViewThreecategory.setAdapter(tAdapter);
        tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new class type restarts paging at 1 and moves the highlight. index is kept so
                // the popup shows the same selection.
                page=1;
                index=position;
                tAdapter.setPostion(position);
                classType=((FindTwoClassifyList.DataBean.ListClassTypesBean)adapter.getData().get(position)).getId();

                findOfficeClassPage();
            }
        });

        // Besides configuring the carousel, this starts the first network requests.
        initBanner();
    }
    /**
     * Sets up the carousel with a 4000 ms delay, a centred circle indicator and 5 dp corners. A
     * banner tap with linkType "2" opens its linkUrl in HomeWebActivity, and "3" opens a server
     * page built from NovateUtils.Url plus the banner id; other link types do nothing. The
     * classification and banner requests run independently of each other.
     */
    private void initBanner() {
        imageAdapter = new RoundAngleImageAdapter(mContext, new ArrayList<>());
        imageAdapter.setOnBannerListener((data, position) -> {
            FindHomePicList.DataBean.BannerListBean bannerListBean = (FindHomePicList.DataBean.BannerListBean) data;
            if (bannerListBean.getLinkType().equals("2")) {
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "", bannerListBean.getLinkUrl()));
            } else if (bannerListBean.getLinkType().equals("3")) {
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "", NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=" + bannerListBean.getId()));
            }
        });
        banner.setAdapter(imageAdapter);
        banner.setDelayTime(4000);
        banner.setIndicator(new CircleIndicator(mContext));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setBannerRound(BannerUtils.dp2px(5));
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            findThreeClassifyList();
            findHomePicList();
        }
    }

    /**
     * Requests banners with reqType "1" and hands the list to banner.setDatas. On error it only
     * shows a toast, and the carousel keeps its previous data.
     */
    private void findHomePicList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqType", "1");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomePicList", map, false, new NovateUtils.setRequestReturn<FindHomePicList>() {

            @Override
            public void onError(com.tamic.novate.Throwable error) {
                ToastUtils.Toast(mContext, error.getMessage());
            }

            @Override
            public void onSuccee(FindHomePicList findHomePicList) {
                List<FindHomePicList.DataBean.BannerListBean> bannerList = findHomePicList.getData().getBannerList();
                banner.setDatas(bannerList);
            }
        });
    }

    /**
     * Sends both ids with type "0". On success it stores the category list and the whole data
     * bean, then calls setTypeName, which issues the first course request.
     */
    private void findThreeClassifyList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oneClassifyId", oneClassifyId);
        map.put("twoClassifyId",twoClassifyId);
        map.put("type", "0");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", map, false, new NovateUtils.setRequestReturn<FindTwoClassifyList>() {

            @Override
            public void onError(com.tamic.novate.Throwable error) {
                ToastUtils.Toast(mContext, error.getMessage());
            }

            @Override
            public void onSuccee(FindTwoClassifyList findTwoClassifyList) {
                list = (ArrayList<FindTwoClassifyList.DataBean.ListBean>) findTwoClassifyList.getData().getList();
                dataBean = findTwoClassifyList.getData();
                setTypeName();
            }
        });
    }

    /**
     * Rebuilds the selection from the loaded classification data and the current ids, then reloads
     * page 1. It depends on findThreeClassifyList having filled list and dataBean at least once.
     */
    private void setTypeName() {
        if (list == null) {
            return;
        }
        // If several entries match the id, the last one wins.
        for (FindTwoClassifyList.DataBean.ListBean bean : list) {
            if (oneClassifyId.equals(bean.getId())) {
                oneBean = bean;
            }
        }

        // With no match, the first category is used and its id adopted, so the course request gets
        // a non-blank oneClassifyId. An empty list returns without any request.
        if (oneBean == null) {
            if (list.isEmpty()) {
                return;
            }
            oneBean = list.get(0);
            oneClassifyId=oneBean.getId();
        }
        // Replaces the strip contents and resets the selection to the first class type. If there
        // are no class types, classType keeps its previous value.
        classTypesBean=dataBean.getClassTypes();
        tAdapter.replaceData(classTypesBean);
        //初始化显示第一个
        if(classTypesBean.size()>0){
            classType=classTypesBean.get(0).getId();
            index=0;
            tAdapter.setPostion(0);
            recyclerViewThreecategory.scrollToPosition(0);
        }

        // A blank second-level id shows the all-types label. Otherwise the label is the name of
        // the matching child of oneBean; when no child matches, the label keeps its previous text.
        if (StringUtil.isBlank(twoClassifyId)) {
            tv_name.setText("全部类型");
        }else{
            for (FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBean:oneBean.getChildren()) {
                if(twoClassifyId.equals(childrenBean.getId()))
                    tv_name.setText(childrenBean.getName());
            }
        }
        page = 1;
        findOfficeClassPage();
    }

    @Override
    protected void loadData() {
        // Lazy loading only re-checks connectivity here; init does the actual data fetching.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the query: pageNo as a string, oneClassifyId, classType, and twoClassifyId only when
     * it is not blank.
     */
    private void findOfficeClassPage() {
        if (StringUtil.isBlank(oneClassifyId)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", Integer.toString(page));
        map.put("oneClassifyId", oneClassifyId);
        if(!StringUtil.isBlank(twoClassifyId))
            map.put("twoClassifyId", twoClassifyId);
        map.put("classType", classType);
        NovateUtils.getInstance().get(mContext, "api/class/findOfficeClassPage", map, false, new NovateUtils.setRequestReturn<FindOfficeClassPage>() {

            @Override
            public void onError(com.tamic.novate.Throwable error) {
                ToastUtils.Toast(mContext, error.getMessage());
                // Stops the refresh spinner and marks the load-more attempt as failed, so the
                // adapter does not wait for data that will not come.
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccee(FindOfficeClassPage findOfficeClassPage) {
                // changeRefreshState receives the adapter, the swipe layout, the current page, the
                // new rows, 10 and 1. Its return value becomes the page for the next request, and
                // since onLoadMoreRequested sends page unchanged, the next page depends on it.
                page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, findOfficeClassPage.getData().getList(), 10, 1);
                // The empty view is set after every success, so an empty filter result shows the
                // no-information message.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));
            }
        });
    }

    /**
     * Shows the class types as a drop-down below relay, opened at the current index. A choice
     * mirrors a strip tap and also scrolls the strip to that position, keeping the strip and the
     * popup in step. Dismissing the popup restores the collapsed arrow icon.
     */
    private void setChoiceType(List<FindTwoClassifyList.DataBean.ListClassTypesBean> dataBeanList, int index) {
        ClassTypePopupWindow popupWindow = new ClassTypePopupWindow(mContext, dataBeanList, index, new ClassTypePopupWindow.onChooseClickListener() {
            @Override
            public void onChoose(int position) {
                page=1;
                CurriculumFragment.this.index=position;
                tAdapter.setPostion(position);
                recyclerViewThreecategory.scrollToPosition(position);
                classType=dataBeanList.get(position).getId();
                findOfficeClassPage();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imgType.setImageResource(R.drawable.icon_tiku_feilei);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(relay);
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current filters and class type and only restarts paging.
        page = 1;
        findOfficeClassPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page changeRefreshState last returned.
        findOfficeClassPage();
    }

    /**
     * Type "5" takes both ids from the event, and type "3" rereads them from UserConfig; other
     * types are ignored. Both rebuild through setTypeName from the already loaded list without a
     * new classification request, so nothing happens while list is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData event) {
        if (event.type.equals("5")) {
            oneClassifyId = event.oneClassifyId;
            twoClassifyId = event.twoClassifyId;
            setTypeName();
        } else if (event.type.equals("3")) {
            oneClassifyId = UserConfig.getUser().getOneClassifyId();
            twoClassifyId = UserConfig.getUser().getTwoClassifyId();
            setTypeName();
        }
    }

    @Override
    public void onStart() {
        //开始轮播
        super.onStart();
        // banner is assigned in init, so the null check covers lifecycle calls that come before
        // it.
        if (banner != null)
            banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null)
            banner.stop();
    }

    @Override
    public void onDestroy() {
        //结束轮播
        super.onDestroy();
        if (banner != null)
            banner.destroy();
        // Ends the subscription made in init, so events stop reaching a destroyed fragment.
        if(RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.lay_type, R.id.tv_name})
    public void onViewClicked(View view) {
        // lay_type opens the popup only once class types have loaded, but it switches the arrow
        // icon either way. tv_name passes the serializable data bean, both ids and type "2" to
        // SearchActivity.
        switch (view.getId()) {
            case R.id.lay_type:
                if (classTypesBean!=null) {
                    setChoiceType(classTypesBean,index);
                }
                imgType.setImageResource(R.drawable.icon_tiku_feilei_x);
                break;
            case R.id.tv_name:
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putString("oneClassifyId", oneClassifyId);
                    bundle.putString("twoClassifyId", twoClassifyId);
                    bundle.putString("type", "2");
                    ActivityUtils.jump(getActivity(), SearchActivity.class, -1, bundle);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // The payload is cast to RefreshCulumData; a payload of another type under this key throws
        // ClassCastException.
        if (message.getKeysEnum() == EventKeys.UPDATE_KECHENG_DATA) {
            RangerEvent.RefreshCulumData data= (RangerEvent.RefreshCulumData) message.getMessage();
            oneClassifyId =data.oneClassifyId;
            twoClassifyId =data.twoClassifyId;
            setTypeName();
        }
    }
    /**
     * Retry repeats the two requests initBanner makes; while still offline it only shows a toast
     * and leaves the panel visible.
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
