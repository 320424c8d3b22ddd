/*
 * Shows a question-bank screen with three parts: a banner of home pictures, two dropdown filters
 * for a first-level and second-level classification, and a paged, pull-to-refresh list of question
 * sets for the chosen classification. Start-up fetches the banner pictures and the classification
 * tree. Once the tree arrives, setTypeName resolves the saved ids from UserConfig against it and
 * makes the first list request. The fields oneClassifyId, twoClassifyId and page are the shared
 * filter state. A popup choice, a refresh or an incoming type "3" event sets page back to 0 before
 * calling findQuestionParentPage, while load-more reuses the page value kept from the last
 * success.
 */
package com.syvovia.onlineschool.ui.questionbank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.main.MainRoundAngleImageAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainCurriculumBean;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.ui.questionbank.adaper.QuestionBankAdapter;
import com.syvovia.onlineschool.ui.questionbank.model.FindQuestionParentPage;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.Utils;
import com.syvovia.onlineschool.jwwidget.ChoiceTypePopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库
 */
public class QuestionBankFragment extends BaseLazyFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Banner banner;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe_view;
    private MainRoundAngleImageAdapter imageAdapter;
    private QuestionBankAdapter adapter;

    private LinearLayout layout_type;
    private TextView tv_type_one;
    private TextView tv_type_two;
    private TextView tv_name;
    /**
     * Current filter ids. A blank twoClassifyId means all second-level types, and such a value is
     * left out of the list request.
     */
    String oneClassifyId;
    String twoClassifyId;

    /**
     * Classification tree from the server. It stays null until findTwoClassifyList succeeds, and
     * until then the first-level dropdown does nothing.
     */
    private ArrayList<jwFindTwoClassifyList.DataBean.ListBean> list;
    /**
     * First-level entry matching oneClassifyId. Its children fill the second-level dropdown, so
     * that dropdown does nothing while this is null.
     */
    private jwFindTwoClassifyList.DataBean.ListBean oneBean;
    /**
     * Page number sent as pageNo. It is reset to 0 for a new query and replaced by the value
     * EmptyViewUtils.changeRefreshState returns after each successful load.
     */
    private int page = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_question_bank;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        // Registration is guarded so a repeated init call does not subscribe this fragment a
        // second time; onDestroy undoes it with the same check.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        banner = findViewById(R.id.banner);
        recyclerView = findViewById(R.id.recyclerView);
        swipe_view = findViewById(R.id.swipe_view);
        layout_type = findViewById(R.id.layout_type);
        tv_type_one = findViewById(R.id.tv_type_one);
        tv_type_two = findViewById(R.id.tv_type_two);
        tv_name = findViewById(R.id.tv_name);
        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new QuestionBankAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid));
        adapter.setOnLoadMoreListener(this, recyclerView);

        // Starts from the user's saved classification. The saved ids may be missing from the
        // fetched tree, and setTypeName handles that by falling back to the first entry.
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();

        tv_type_one.setOnClickListener(this);
        tv_type_two.setOnClickListener(this);
        initBanner();

        // The question list is not requested here; it starts from setTypeName once the
        // classification tree has arrived.
        findTwoClassifyList();

        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (!ButtonUtils.isFastDoubleClick(i)) {
                if (view.getId() == R.id.tv_sign_up) {
                    PromptDialog promptDialog = new PromptDialog(mContext, "", new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void clickListener(String clickWhere, int which) {
                            // Only which == 1 posts the event. The RefreshData of type "5" is
                            // posted as sticky and reads the ids at the moment of the click, not
                            // when the dialog was opened.
                            if (which == 1) {
                                RangerEvent.getInstance().getEventBus()
                                        .postSticky(RangerEvent.RefreshData
                                                .obtain("5", oneClassifyId, twoClassifyId));
                            }
                        }
                    });
                    promptDialog.showDialog();
                }
            }
        });
    }

    private void initBanner() {
        imageAdapter = new MainRoundAngleImageAdapter(mContext, new ArrayList<>());
        imageAdapter.setOnBannerListener((data, position) -> {
            MainFindHomePicList.DataBean.BannerListBean bean = (MainFindHomePicList.DataBean.BannerListBean) data;
            // Only link types "2" and "3" open a web page, and any other type makes the tap do
            // nothing. Type "3" builds the URL from the server base and the banner id, e.g. id 12
            // gives NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=12".
            if (bean.getLinkType().equals("2")) {//h5地址
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "", bean.getLinkUrl()));
            } else if (bean.getLinkType().equals("3")) {
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "",
                        NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=" + bean.getId()));
            }
        });
        banner.setAdapter(imageAdapter);
        // Slides advance every 4000 ms.
        banner.setLoopTime(4000);
        banner.setIndicator(new CircleIndicator(mContext));
        banner.setIndicatorGravity(1);
        banner.setBannerRound(BannerUtils.dp2px(5));
        findHomePicList();
    }

    private void findHomePicList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqType", "1");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomePicList", params, false, new NovateUtils.setRequestReturn<MainFindHomePicList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MainFindHomePicList picList) {
                List<MainFindHomePicList.DataBean.BannerListBean> bannerList = picList.getData().getBannerList();
                // Replaces the banner data with whatever list the server returned.
                banner.setDatas(bannerList);
            }
        });
    }

    //分类列表
    private void findTwoClassifyList() {
        HashMap<String, Object> params = new HashMap<>();
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", params, false, new NovateUtils.setRequestReturn<jwFindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(jwFindTwoClassifyList classifyList) {
                // Stores the tree; setTypeName then updates the labels and starts the first list
                // request.
                list = (ArrayList<jwFindTwoClassifyList.DataBean.ListBean>) classifyList.getData().getList();
                setTypeName();
            }
        });
    }

    private void setTypeName() {
        // Returns early while the tree or the label views are not ready. In that case an early
        // type "3" event only updates the ids, and the labels and list follow when the tree
        // arrives.
        if (list == null) {
            return;
        }
        if (tv_type_one == null) {
            return;
        }
        if (tv_type_two == null) {
            return;
        }
        oneBean = null;
        // The loop has no break, so if several entries share the id, the last one wins.
        for (jwFindTwoClassifyList.DataBean.ListBean bean : list) {
            if (oneClassifyId != null && oneClassifyId.equals(bean.getId())) {
                oneBean = bean;
            }
        }
        // A null or unknown saved id falls back to the first entry and adopts its id. For example,
        // saved "9" missing from [A(1), B(2)] selects A and sets oneClassifyId to "1". An empty
        // tree stops here, leaving the labels and the list untouched.
        if (oneBean == null) {
            if (list.isEmpty()) {
                return;
            }
            oneBean = list.get(0);
            oneClassifyId = oneBean.getId();
        }
        tv_type_one.setText(oneBean.getName());
        tv_name.setText(oneBean.getName());
        if (StringUtil.isBlank(twoClassifyId)) {
            tv_type_two.setText("全部类型");
        } else {
            // If the saved second-level id is not among this entry's children, the label keeps its
            // previous text while twoClassifyId still filters the request.
            for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX bean : oneBean.getChildren()) {
                if (twoClassifyId.equals(bean.getId())) {
                    tv_type_two.setText(bean.getName());
                }
            }
        }
        page = 0;
        findQuestionParentPage();
    }

    private void findQuestionParentPage() {
        // Without a first-level id, no request is made.
        if (StringUtil.isBlank(oneClassifyId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", Integer.toString(page));
        params.put("oneClassifyId", oneClassifyId);
        if (!StringUtil.isBlank(twoClassifyId)) {
            params.put("twoClassifyId", twoClassifyId);
        }
        NovateUtils.getInstance().Post(mContext, "api/class/findQuestionParentPage", params, false, new NovateUtils.setRequestReturn<FindQuestionParentPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                // Stops the pull-to-refresh spinner and marks the load-more as failed. Page is
                // left unchanged, so the next load-more asks for the same page again.
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }

                adapter.loadMoreFail();
            }

            @Override
            public void onSuccee(FindQuestionParentPage parentPage) {
                // Passes the page result, the adapter and the refresh view to
                // EmptyViewUtils.changeRefreshState, and keeps its return value as the next page
                // number used by load-more.
                page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, parentPage.getData(), 10, 0);
                // The empty view is set after each success and is shown only when the adapter has
                // no rows.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (!ButtonUtils.isFastDoubleClick()) {
            // This local list of choices shadows the field, which is reached through this.list.
            ArrayList<MainCurriculumBean> list = new ArrayList<>();
            switch (view.getId()) {
                case R.id.tv_type_one:
                    if (this.list != null) {
                        for (jwFindTwoClassifyList.DataBean.ListBean bean : this.list) {
                            // Type "1" marks a first-level choice and carries the whole entry, so
                            // onChoose can adopt it as oneBean.
                            list.add(new MainCurriculumBean(bean.getName(), bean.getId(), "1", bean));
                        }
                        setChoiceType(list, oneClassifyId);
                    }
                    break;
                case R.id.tv_type_two:
                    if (oneBean != null) {
                        // Type "2" choices start with an all-types entry whose empty id clears the
                        // second-level filter when picked.
                        list.add(new MainCurriculumBean("全部类型", "", "2"));
                        for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX bean : oneBean.getChildren()) {
                            list.add(new MainCurriculumBean(bean.getName(), bean.getId(), "2"));
                        }
                        setChoiceType(list, twoClassifyId);
                    }
                    break;
            }
        }
    }

    private void setChoiceType(ArrayList<MainCurriculumBean> list, String id) {
        ChoiceTypePopupWindow popupWindow = new ChoiceTypePopupWindow(mContext, list, id, new ChoiceTypePopupWindow.onChooseClickListener() {
            @Override
            public void onChoose(MainCurriculumBean bean) {
                // Picking a first level resets the second level to all types, because the old
                // child id belongs to another entry.
                if (bean.getType().equals("1")) {
                    oneClassifyId = bean.getId();
                    tv_type_one.setText(bean.getName());
                    tv_name.setText(bean.getName());
                    twoClassifyId = "";
                    tv_type_two.setText("全部类型");

                    oneBean = (jwFindTwoClassifyList.DataBean.ListBean) bean.getBean();
                } else {
                    twoClassifyId = bean.getId();
                    tv_type_two.setText(bean.getName());
                }
                // Any choice restarts the list from page 0.
                page = 0;
                findQuestionParentPage();
            }
        });
        // The popup opens below the filter bar holding both dropdown labels.
        popupWindow.showAsDropDown(layout_type);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 0 with the current filters.
        page = 0;
        findQuestionParentPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is not reset here, so this requests the page number stored by the last successful
        // load.
        findQuestionParentPage();
    }

    /**
     * Runs on the main thread because it updates views. Only events of type "3" are handled: they
     * reload the saved ids and re-resolve them through setTypeName, which also restarts the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData listener) {
        if (listener.type.equals("3")) {
            oneClassifyId = UserConfig.getUser().getOneClassifyId();
            twoClassifyId = UserConfig.getUser().getTwoClassifyId();

            setTypeName();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same guarded check as init, so a fragment that is not registered skips the
        // unregister call.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }
}
