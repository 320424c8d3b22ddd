/*
 * Shows the featured-course screen: a paged course list filtered by the user's first- and
 * second-level category and a class type, plus a grid of question-bank entries. On start, init
 * reads both category ids from UserConfig, wires the lists and calls initData. initData requests
 * the category tree and the question types at the same time. When the category tree arrives,
 * setTypeName picks the active category, fills the class-type strip and loads page one through
 * findOsPage. Refresh, load-more, class-type taps, the type popup and the EventBus events all
 * change the shared page, classType or category fields and then call findOsPage or setTypeName
 * again.
 */
package com.syvovia.onlineschool.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengOCDetActivity;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKMakeQnActivity;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSearchActivity;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSnListActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCClassTypeAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCCurriculAdapter1;
import com.syvovia.onlineschool.jwadapter.tiku.TKRecyQuestionTypeAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengOfficeClassPage;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwwidget.ClassTypePopupWindow;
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
 * 精品课程
 */
public class TwoFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View {
    /**
     * Course list, swipe layout and category label are looked up with findViewById in init, not
     * bound by annotation like the fields below.
     */
    private RecyclerView recyclerView;
    private KCCurriculAdapter1 adapter;
    private SwipeRefreshLayout swiew;
    private TextView tv_name;
    /**
     * Page number sent as pageNo; reset to 1 on every refresh or filter change, and replaced after
     * each successful load with the value EmptyViewUtils.changeRefreshState returns.
     */
    private int page = 1;
    @BindView(R.id.recyclerView_threecategory)
    RecyclerView recyclerViewThreecategory;
    @BindView(R.id.relay)
    RelativeLayout relay;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNrk;
    @BindView(R.id.collapsing_topbar_layout)
    CollapsingToolbarLayout collapsingTopbarLayout;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    /**
     * First-level categories from the last findTwoClassifyList reply; while null, setTypeName does
     * nothing.
     */
    private ArrayList<jwFindTwoClassifyList.DataBean.ListBean> list;
    /**
     * Category in list whose id matches oneClassifyId, or the first entry as a fallback; its
     * children supply the label for twoClassifyId.
     */
    private jwFindTwoClassifyList.DataBean.ListBean oneBean;
    /**
     * Whole reply body, kept for its class types and passed to the search screen when the label is
     * tapped.
     */
    private jwFindTwoClassifyList.DataBean dataBean;
    private String twoClassifyId;
    /**
     * Category ids sent with every request; they start from UserConfig and are replaced by the
     * refresh events.
     */
    private String oneClassifyId;
    BasePresenter basePresenter;
    KCClassTypeAdapter tAdapter;
    /**
     * Class types shown in the horizontal strip and the popup; null until the category tree has
     * loaded.
     */
    List<jwFindTwoClassifyList.DataBean.ListClassTypesBean> classTypesBean;
    /**
     * Index of the selected class type, kept so the strip highlight and the popup show the same
     * choice.
     */
    int index = 0;
    /**
     * Class-type id sent to findOsPage; empty until setTypeName or a tap picks one.
     */
    String classType = "";
    TKRecyQuestionTypeAdapter recyQuestionTypeAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.two_fragment;
    }

    @Override
    protected void init() {
        // The ids are read here and again below; the second read overwrites these values with the
        // same source.
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        // Registration must happen before any event is posted, or the refresh events sent by other
        // screens are missed; onDestroy undoes it.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        recyclerView = findViewById(R.id.recyclerView);
        swiew = findViewById(R.id.swipe_view);
        tv_name = findViewById(R.id.tv_name);
        swiew.setOnRefreshListener(this);
        swiew.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new KCCurriculAdapter1();
        recyclerView.setAdapter(adapter);
        basePresenter = new BasePresenter(this);
        // Load-more is tied to this adapter and list, so reaching the end calls
        // onLoadMoreRequested with the current page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps arriving in quick succession on the same view id are dropped, so one course
                // detail screen opens, not two.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    KeChengOfficeClassPage.DataBean.ListBean bean = (KeChengOfficeClassPage.DataBean.ListBean) TwoFragment.this.adapter.getItem(position);
                    // The buy state is saved before navigation so the opened screen can read it
                    // from shared preferences.
                    SharedPreferencesUtil.saveData(mContext, "userBuyType", (bean.getUserBuyType()));
                    // String.valueOf lets the check work whatever the getter's type. Type 0 goes
                    // to one of two screens by purchase state, type 1 to the class detail screen,
                    // and any other type opens nothing.
                    if ("0".equals(String.valueOf(bean.getClassParentType()))) {
                        if (bean.getUserBuyType() == 1) {//已经购买
                            MainMCseDilsActivity1.startActivity(mContext, bean.getClassParentId(), null, "", "", "");
                        } else {
                            KeChengOCDetActivity.startActivity(mContext, bean.getClassParentId());
                        }
                    } else if ("1".equals(String.valueOf(bean.getClassParentType()))) {
                        // The first argument is a fixed "0" and the last three are empty strings
                        // for this entry point.
                        KeChengCDetaActivity.startActivity(mContext, "0", bean.getClassParentId(), bean.getLiveAndRecord(), null, "", "", "");
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewThreecategory.setLayoutManager(manager);
        tAdapter = new KCClassTypeAdapter(R.layout.item_threecategory, new ArrayList<>());
        recyclerViewThreecategory.setAdapter(tAdapter);
        tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new class type starts from page 1, so results from the earlier type are
                // replaced, not appended to.
                page = 1;
                index = position;
                tAdapter.setPostion(position);
                // The id comes from the adapter's own data, so it matches the row that was tapped.
                classType = ((jwFindTwoClassifyList.DataBean.ListClassTypesBean) adapter.getData().get(position)).getId();
                findOsPage();
            }
        });
        // Called after both adapters exist, because the replies fill them.
        initData();

        //题库分类
        recyQuestionTypeAdapter = new TKRecyQuestionTypeAdapter(getActivity(), R.layout.item_questiontype, new ArrayList<>());
        recyType.setAdapter(recyQuestionTypeAdapter);
        // Picks the target screen by the tapped type's display name: favorites sends type 1, wrong
        // answers type 2, chapter practice type 4, and any other name type 5, all to
        // TKSnListActivity; daily practice opens TKMakeQnActivity instead.
        recyQuestionTypeAdapter.setOnItemClickListener((adapter1, view1, i) -> {
            List<jwFindTwoClassifyList.DataBean.ListQuestionTypeBean> questionTypeBeans = adapter1.getData();
            String questionTypeName = questionTypeBeans.get(i).getQuestionTypeName();
            Bundle bundle = new Bundle();
            bundle.putString("questionParentId", "");
            // Fixed id sent for every entry of this grid, independent of the user's categories.
            bundle.putString("threeClassifyId", "1271627175093678082");
            bundle.putString("questionTypeId", questionTypeBeans.get(i).getId());
            bundle.putString("questionTypeName", questionTypeName);
            bundle.putString("oneClassifyId", oneClassifyId);
            bundle.putString("twoClassifyId", twoClassifyId);
            // Matched by exact display text, so a renamed type from the server falls through to
            // the type 5 branch.
            if ("收藏题库".equals(questionTypeName)) {
                //收藏
                bundle.putString("type", "1");
                ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);
            } else if ("错题库".equals(questionTypeName)) {
                bundle.putString("type", "2");
                ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);
            } else if ("每日一练".equals(questionTypeName)) {
                // A separate bundle: daily practice receives only the question type, parent id and
                // fixed category id, not the user's category ids.
                Bundle bundle1 = new Bundle();
                bundle1.putString("questiontype", "11");
                bundle1.putString("questionParentId", "");
                bundle1.putString("threeClassifyId", "1271627175093678082");
                ActivityUtils.jump(mContext, TKMakeQnActivity.class, -1, bundle1);
            } else if ("章节练习".equals(questionTypeName)) {
                bundle.putString("type", "4");
                ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);
            } else {
                bundle.putString("type", "5");
                ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);
            }
        });
    }

    /**
     * 功能描述:检验是否为闰年
     */
    public static boolean isLeapYear(int year) {
        // Divisible by 4 but not by 100, or by 400; for example 8 and 400 give true, 300 gives
        // false.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    private void initData() {

        findTwoClassifyList();
        findTyList();

    }

    private void findTyList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oneClassifyId", oneClassifyId);
        params.put("twoClassifyId", twoClassifyId);
        // type "1" asks for the question-type list; the reply comes back through onSuccess under
        // this same url.
        params.put("type", "1");
        basePresenter.getData(mContext, "api/homeIndex/findThreeClassifyList", params, false);
    }

    private void findTwoClassifyList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oneClassifyId", oneClassifyId);
        params.put("twoClassifyId", twoClassifyId);
        // type "0" asks for the category tree; the reply is handled here, not through the
        // presenter.
        params.put("type", "0");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", params, false, new NovateUtils.setRequestReturn<jwFindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(jwFindTwoClassifyList data) {
                // The cast assumes the returned list is an ArrayList; another List type would
                // throw ClassCastException.
                list = (ArrayList<jwFindTwoClassifyList.DataBean.ListBean>) data.getData().getList();
                dataBean = data.getData();
                setTypeName();
            }
        });
    }

    /**
     * 功能描述:计算两个日期相差的天数
     */
    public static long diffDays(Date startDate, Date endDate) {
        // Whole days between the two instants, cut toward zero: 36 hours gives 1, and minus 36
        // hours gives -1.
        return (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
    }

    /**
     * Applies the current category ids to the loaded tree, resets the class type to the first one
     * and reloads page one; every category change passes through here.
     */
    private void setTypeName() {
        if (list == null)
            return;
        // When ids repeat, the last match wins. When none matches, an earlier oneBean stays in
        // place; only if none was ever set does it fall back to the first entry.
        for (jwFindTwoClassifyList.DataBean.ListBean listBean : list) {
            if (oneClassifyId.equals(listBean.getId())) {
                oneBean = listBean;
            }
        }
        if (oneBean == null) {
            // An empty tree leaves the strip, label and course list unchanged.
            if (list.isEmpty()) {
                return;
            }
            oneBean = list.get(0);
            oneClassifyId = oneBean.getId();
        }
        // Class types come from the whole reply, not from the chosen category.
        classTypesBean = dataBean.getClassTypes();
        tAdapter.replaceData(classTypesBean);
        // With no class types, classType and index keep their earlier values.
        if (classTypesBean.size() > 0) {
            classType = classTypesBean.get(0).getId();
            index = 0;
            tAdapter.setPostion(0);
            recyclerViewThreecategory.scrollToPosition(0);
        }
        // A blank second-level id shows "all types"; otherwise the label takes the name of the
        // matching child, and keeps its old text if there is no match.
        if (StringUtil.isBlank(twoClassifyId)) {
            tv_name.setText("全部类型");
        } else {
            for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX children : oneBean.getChildren()) {
                if (twoClassifyId.equals(children.getId())) {
                    tv_name.setText(children.getName());
                }
            }
        }
        // Resetting the page here means any category change starts the list over.
        page = 1;
        findOsPage();
    }

    public static int getResource(String resName, Class<?> c) {
        try {
            Field idField = c.getField(resName);
            // For a static field, getInt ignores the object passed in, so the name string only
            // fills that argument.
            return idField.getInt(idField.getName());
        } catch (Exception e) {
            // A missing, non-public or non-int field returns -1.
            return -1;
        }
    }

    @Override
    protected void loadData() {
        // Only shows the no-network panel; data requests were already sent from init.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNrk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 精品课程
     */
    private void findOsPage() {
        // Without a first-level category there is nothing to ask for, and an active refresh
        // spinner is left as it is.
        if (StringUtil.isBlank(oneClassifyId))
            return;
        HashMap<String, Object> params = new HashMap<>();
        // Sent as a string, like the other parameters.
        params.put("pageNo", Integer.toString(page));
        params.put("oneClassifyId", oneClassifyId);
        // A blank second-level id is left out, so the server treats it as no filter.
        if (!StringUtil.isBlank(twoClassifyId))
            params.put("twoClassifyId", twoClassifyId);
        params.put("classType", classType);
        NovateUtils.getInstance().get(mContext, "api/class/findOfficeClassPage", params, false, new NovateUtils.setRequestReturn<KeChengOfficeClassPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                // Stops the spinner and marks load-more as failed, so the user can retry either
                // way.
                if (swiew.isRefreshing())
                    swiew.setRefreshing(false);
                // A failed load does not change page, so the next load-more asks for the same page
                // again.
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccee(KeChengOfficeClassPage data) {
                // The helper fills the adapter and the spinner state and returns the page number
                // to use next; the other arguments are passed as fixed values.
                page = EmptyViewUtils.changeRefreshState(adapter, swiew, page, data.getData().getList(), 10, 1);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无数据", -1));
            }
        });
    }

    /**
     * Opens a drop-down of class types under relay. Choosing one updates the same index, strip
     * highlight and classType as a strip tap, then reloads, but keeps the current page.
     */
    private void setChoiceType(List<jwFindTwoClassifyList.DataBean.ListClassTypesBean> list, int index) {
        ClassTypePopupWindow popupWindow = new ClassTypePopupWindow(mContext, list, index, new ClassTypePopupWindow.onChooseClickListener() {
            @Override
            public void onChoose(int index) {
                // Keeps index in step with the popup, so the next popup opens on this choice.
                TwoFragment.this.index = index;
                tAdapter.setPostion(index);
                recyclerViewThreecategory.scrollToPosition(index);
                classType = list.get(index).getId();
                findOsPage();
            }
        });
        // Restores the closed arrow icon that onViewClicked switched when it opened the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgType.setImageResource(R.drawable.icon_tiku_feilei);
                popupWindow.dismiss();
            }
        });
        // Anchored to relay so the list drops down from the filter bar.
        popupWindow.showAsDropDown(relay);
    }

    /**
     * Swipe-to-refresh reloads the first page with the current filters.
     */
    @Override
    public void onRefresh() {
        page = 1;
        findOsPage();
    }

    public static String getString(Context context, int id, int index) {
        return String.format("", "");
    }

    /**
     * Reuses page as last set by a successful load.
     */
    @Override
    public void onLoadMoreRequested() {
        findOsPage();
    }

    /**
     * Type "5" carries the new ids in the event itself, type "3" means re-read them from
     * UserConfig; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData data) {
        if (data.type.equals("5")) {
            oneClassifyId = data.oneClassifyId;
            twoClassifyId = data.twoClassifyId;
            setTypeName();
        } else if (data.type.equals("3")) {
            // Both ids come from the stored user, so this branch follows what was last saved
            // there.
            oneClassifyId = (UserConfig.getUser().getOneClassifyId());
            twoClassifyId = (UserConfig.getUser().getTwoClassifyId());
            setTypeName();
        }
    }

    public static void LogD(Object tag, String msg) {
        // Writes nothing unless Const.isDebug is set; a Class tag logs under its simple name, a
        // String tag as itself, and any other tag type is dropped.
        if (Const.isDebug) {
            if (tag instanceof Class)
                Log.d(((Class<?>) tag).getSimpleName().toString(), msg);
            else if (tag instanceof String)
                Log.d(tag.toString(), msg);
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
        // Mirrors the registration in init, so a destroyed fragment gets no more events.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the class-type bar and the category label; the refresh button uses the other
     * onViewClicked.
     */
    @OnClick({R.id.lay_type, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_type:
                // The arrow icon switches even when no class types have loaded yet and no popup
                // appears.
                if (classTypesBean != null)
                    setChoiceType(classTypesBean, index);
                imgType.setImageResource(R.drawable.icon_tiku_feilei_x);
                break;
            case R.id.tv_name:
                // Search opens only after the category tree has loaded, passing the whole tree and
                // the current ids with type "2".
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putString("oneClassifyId", oneClassifyId);
                    bundle.putString("twoClassifyId", twoClassifyId);
                    bundle.putString("type", "2");
                    ActivityUtils.jump(getActivity(), TKSearchActivity.class, -1, bundle);
                }
                break;
        }
    }

    /**
     * A course-data update applies the ids it carries and rebuilds everything through setTypeName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        //在这里接受消息
        if (event.getKeysEnum() == EventKeys.UPDATE_KECHENG_DATA) {
            // The message under this key must be a RefreshCulumData, or the cast throws.
            RangerEvent.RefreshCulumData data = (RangerEvent.RefreshCulumData) event.getMessage();
            oneClassifyId = data.oneClassifyId;
            twoClassifyId = data.twoClassifyId;
            setTypeName();
        }
    }

    /**
     * 功能描述:计算剩余时间
     */

    public static String remainDateToString(Date endDate, Date startDate) {
        // Returns "过期" when startDate is null or lies more than 1 ms before endDate; otherwise the
        // gap from endDate to startDate as days, hours and minutes, with seconds dropped.
        StringBuilder result = new StringBuilder();
        if (null == startDate) {
            return "过期";
        }
        // Positive when startDate is later than endDate.
        long temp = startDate.getTime() - endDate.getTime();
        if (temp < -1) {
            result.append("过期");
        } else {
            // Example: a gap of 90,061,000 ms is 1 day (86,400,000), leaving 3,661,000, which is 1
            // hour and 61,000 ms, giving 1 minute: "1天1小时1分". A gap of -1 or 0 gives "0天0小时0分".
            long day = temp / (1000 * 60 * 60 * 24);
            long hour = (temp % (1000 * 60 * 60 * 24))
                    / (1000 * 60 * 60);
            long minute = ((temp % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
            result.append(day);
            result.append("天");
            result.append(hour);
            result.append("小时");
            result.append(minute);
            result.append("分");
        }
        return result.toString();
    }

    @OnClick(R.id.tev_refresh)
    public void onViewClicked() {
        // Hides the no-network panel and requests only the question types; the course list is not
        // reloaded here.
        icNrk.setVisibility(View.GONE);
        findTyList();
    }

    /**
     * Only results from the presenter arrive here, and only the question-type url is handled.
     */
    @Override
    public void onSuccess(String url, Object tData) {
        if ("api/homeIndex/findThreeClassifyList".equals(url)) {
            // The presenter hands over a generic object, so it is written back to JSON and read
            // again as the typed bean.
            jwFindTwoClassifyList.DataBean bean = new Gson().fromJson(new Gson().toJson(tData), jwFindTwoClassifyList.DataBean.class);
            // A fresh two-column grid is set on each reply, before the data is replaced.
            recyType.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyQuestionTypeAdapter.replaceData(bean.getQuestionTypes());
        }
    }

    /**
     * Presenter failures are ignored, so a failed question-type load leaves the grid as it was.
     */
    @Override
    public void onFail(String error) {

    }
}
