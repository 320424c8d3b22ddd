/*
 * Shows a paged list of latest news, filtered by a first-level exam category and an optional
 * second-level one. `initData` loads the category tree and matches the user's saved category IDs
 * against it, falling back to the first top-level category, and then requests page 1.
 * Pull-to-refresh, load-more and choices from the category popup all go through
 * `findHomeLatestNewsPage`, which shares `page`, `oneClassifyId` and `twoClassifyId` with them.
 * Tapping a news item opens its detail page in `HomeWebActivity`.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.adapter.ExaminationInformationAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindHomeLatestNewsPage;
import com.syvovia.onlineschool.ui.home.model.CurriculumBean;
import com.syvovia.onlineschool.ui.login.HomeWebActivity;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.syvovia.onlineschool.utils.Utils;
import com.syvovia.onlineschool.widget.ChoiceTypePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 最新资讯列表界面
 */
public class RealTimeInfoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page number sent with the next news request; reset to 1 before each fresh load and replaced
     * after each success by what `EmptyViewUtils.changeRefreshState` returns.
     */
    private int page = 1;
    private SwipeRefreshLayout swipe_view;
    private RecyclerView recyclerView;
    private ExaminationInformationAdapter adapter;
    private FindTwoClassifyList.DataBean.ListBean oneBean;    //一级考试信息
    private String oneClassifyId;    //一级考试ID
    private String twoClassifyId;    //二级考试ID
    /**
     * Top-level categories from the last successful `findTwoClassifyList`; it stays null until
     * then, so `onClick` checks it before opening the first-level popup.
     */
    private ArrayList<FindTwoClassifyList.DataBean.ListBean> list;
    private LinearLayout layout_type;
    private TextView tv_type_one, tv_type_two;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("最新资讯");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_real_time_info_list;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        tv_type_one = (TextView) findViewById(R.id.tv_type_one);
        tv_type_two = (TextView) findViewById(R.id.tv_type_two);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipe_view = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExaminationInformationAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid));
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Both saved IDs later have `equals` called on them when the categories arrive, so they
        // must be non-null at that point.
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        tv_type_one.setOnClickListener(this);
        tv_type_two.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Reads from the activity's adapter field, since the listener's `adapter`
                    // parameter shadows it.
                    FindHomeLatestNewsPage.DataBean.DatasBean bean = RealTimeInfoListActivity.this.adapter.getItem(position);
                    HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "资讯详情",
                            NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=" + bean.getId()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        findTwoClassifyList();
    }

    /**
     * 获取二级考试信息列表
     */
    private void findTwoClassifyList() {
        HashMap<String, Object> params = new HashMap<>();
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", params, false,
                new NovateUtils.setRequestReturn<FindTwoClassifyList>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccee(FindTwoClassifyList o) {
                        // On an empty list nothing is labelled and no news is requested, so the
                        // page shows no results.
                        list = (ArrayList<FindTwoClassifyList.DataBean.ListBean>) o.getData().getList();
                        if (list.isEmpty()) {
                            return;
                        }
                        // The loop has no break, so with duplicate IDs the last match becomes
                        // `oneBean`.
                        for (FindTwoClassifyList.DataBean.ListBean bean : list) {
                            if (oneClassifyId.equals(bean.getId())) {
                                oneBean = bean;
                            }
                        }
                        // If the saved ID matched nothing, for example a category that was
                        // removed, the first category is used and its ID replaces `oneClassifyId`.
                        if (oneBean == null) {
                            oneBean = list.get(0);
                            oneClassifyId = oneBean.getId();
                        }
                        tv_type_one.setText(oneBean.getName());
                        // The second-level label changes only on a match; otherwise the label
                        // keeps its layout text, while `twoClassifyId` is still sent unchanged.
                        for (FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX : oneBean.getChildren()) {
                            if (twoClassifyId.equals(childrenBeanX.getId())) {
                                tv_type_two.setText(childrenBeanX.getName());
                            }
                        }
                        page = 1;
                        findHomeLatestNewsPage();
                    }
                });
    }

    private void findHomeLatestNewsPage() {
        // Without a first-level ID no request is made, but the spinner and the load-more footer
        // are still ended so the UI does not stay in a loading state.
        if (StringUtil.isBlank(oneClassifyId)) {
            swipe_view.setRefreshing(false);
            adapter.loadMoreFail();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", Integer.toString(page));
        params.put("oneClassifyId", oneClassifyId);
        // A blank second-level ID, as set by the "全部类型" choice, leaves the parameter out so news
        // from every second-level category is returned.
        if (!StringUtil.isBlank(twoClassifyId)) params.put("twoClassifyId", twoClassifyId);
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomeLatestNewsPage", params, false,
                new NovateUtils.setRequestReturn<FindHomeLatestNewsPage>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                        if (swipe_view.isRefreshing()) {
                            swipe_view.setRefreshing(false);
                        }
                        // Marks the load-more attempt failed so the adapter can offer a retry;
                        // `page` is left as it was, so a retry asks for the same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccee(FindHomeLatestNewsPage o) {
                        // Passes page size 10 and first page number 1; the returned value becomes
                        // the page number for the next load-more.
                        page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, o.getData().getDatas(), 10, 1);
                        adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (!ButtonUtils.isFastDoubleClick()) {
            // Rebuilt on every tap, so the popup always reflects the current `list` or `oneBean`.
            ArrayList<CurriculumBean> beans = new ArrayList<>();
            switch (v.getId()) {
                case R.id.tv_type_one:
                    if (list != null) {
                        for (FindTwoClassifyList.DataBean.ListBean bean : list) {
                            // Type "1" marks a top-level entry and carries its `ListBean`, so
                            // `onChoose` can replace `oneBean` with it.
                            beans.add(new CurriculumBean(bean.getName(), bean.getId(), "1", bean));
                        }
                        setChoiceType(beans, oneClassifyId);
                    }
                    break;
                case R.id.tv_type_two:
                    if (oneBean != null) {
                        // The "全部类型" entry has an empty ID, which later removes the second-level
                        // filter from the request.
                        beans.add(new CurriculumBean("全部类型", "", "2"));
                        for (FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX : oneBean.getChildren()) {
                            beans.add(new CurriculumBean(childrenBeanX.getName(), childrenBeanX.getId(), "2"));
                        }
                        setChoiceType(beans, twoClassifyId);
                    }
                    break;
            }
        }
    }

    /**
     * 分类选择（一级或二级）
     *
     * @param list       可选分类
     * @param choiceType 当前选中的分类ID
     */
    private void setChoiceType(ArrayList<CurriculumBean> list, String choiceType) {
        ChoiceTypePopupWindow choiceTypePopupWindow = new ChoiceTypePopupWindow(mContext, list, choiceType, new ChoiceTypePopupWindow.onChooseClickListener() {
            @Override
            public void onChoose(CurriculumBean bean) {
                // Choosing a new top-level category also resets the second-level choice to "全部类型",
                // because the previous child may not belong to the new parent.
                if (bean.getType().equals("1")) {
                    oneClassifyId = bean.getId();
                    tv_type_one.setText(bean.getName());
                    twoClassifyId = "";
                    tv_type_two.setText("全部类型");
                    oneBean = bean.getBean();
                } else {
                    twoClassifyId = bean.getId();
                    tv_type_two.setText(bean.getName());
                }
                // Any change of filter restarts the list from page 1.
                page = 1;
                findHomeLatestNewsPage();
            }
        });
        choiceTypePopupWindow.showAsDropDown(layout_type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        findHomeLatestNewsPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more keeps the current `page`, which the last successful response already advanced.
        findHomeLatestNewsPage();
    }

    /**
     * Starts this screen from any `Context`; no extras are passed because the filters come from
     * the user config.
     */
    public static void setTartActivity(Context context) {
        Intent intent = new Intent(context, RealTimeInfoListActivity.class);
        context.startActivity(intent);
    }
}
