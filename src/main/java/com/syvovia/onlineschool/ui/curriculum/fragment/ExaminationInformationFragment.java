/*
 * Shows a paged news list for one or two classification ids, with pull-to-refresh and load-more.
 * loadData and onRefresh reset page to 0, while load-more keeps the current page. Each request
 * goes through findHomeLatestNewsPage. EmptyViewUtils.changeRefreshState applies the result to the
 * adapter and swipe view, and its return value becomes the page for the next request. Tapping an
 * item opens its detail page in HomeWebActivity.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.adapter.ExaminationInformationAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindHomeLatestNewsPage;
import com.syvovia.onlineschool.ui.login.HomeWebActivity;
import com.syvovia.onlineschool.utils.Utils;

import java.util.HashMap;

/**
* @info 考试资讯
*/
public class ExaminationInformationFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private String oneClassifyId;
    private String twoClassifyId;
    private RecyclerView recyclerView;
    private ExaminationInformationAdapter adapter;
    private SwipeRefreshLayout swipe_view;
    /**
     * Page number sent as pageNo. It resets to 0 on first load and refresh, and is updated from
     * changeRefreshState after each successful page.
     */
    private int page = 0;

    /**
     * The ids live only in fields. They are saved in onSaveInstanceState and read back in
     * onCreate, because a re-created fragment uses the no-argument constructor.
     */
    public ExaminationInformationFragment(String oneClassifyId, String twoClassifyId) {
        this.oneClassifyId = oneClassifyId;
        this.twoClassifyId = twoClassifyId;
    }

    public ExaminationInformationFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            oneClassifyId = savedInstanceState.getString("oneClassifyId");
            twoClassifyId = savedInstanceState.getString("twoClassifyId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("oneClassifyId", oneClassifyId);
        outState.putString("twoClassifyId", twoClassifyId);
    }

    public static ExaminationInformationFragment getInstance(String oneClassifyId, String twoClassifyId) {
        return new ExaminationInformationFragment(oneClassifyId, twoClassifyId);
    }

    @Override
    protected void init() {

        recyclerView = findViewById(R.id.recyclerView);
        swipe_view = findViewById(R.id.swipe_view);
        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExaminationInformationAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
        // Load-more is tied to this RecyclerView. Reaching the end calls onLoadMoreRequested,
        // which sends the current page.
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    FindHomeLatestNewsPage.DataBean.DatasBean datasBean = (FindHomeLatestNewsPage.DataBean.DatasBean) ExaminationInformationFragment.this.adapter.getItem(position);
                    // The detail URL is the base NovateUtils.Url plus the H5 path, with the tapped
                    // item's id as latestNewsId.
                    HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "资讯详情", NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=" + datasBean.getId()));
                }

            }
        });

    }

    @Override
    protected void loadData() {
        // The first visible load always starts from page 0, the same as a pull-to-refresh.
        page = 0;


        findHomeLatestNewsPage();
    }


    @Override
    public void onRefresh() {
        page = 0;
        findHomeLatestNewsPage();
    }

    @Override
    public void onLoadMoreRequested() {
        findHomeLatestNewsPage();
    }

    private void findHomeLatestNewsPage() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // pageNo is sent as a string, for example "0" for the first page.
        paramsMap.put("pageNo", Integer.toString(page));
        paramsMap.put("oneClassifyId", oneClassifyId);
        // The secondary id is added only when it is not blank, so the request may be filtered by
        // oneClassifyId alone.
        if (!StringUtil.isBlank(twoClassifyId)) {
            paramsMap.put("twoClassifyId", twoClassifyId);
        }
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomeLatestNewsPage", paramsMap, false, new NovateUtils.setRequestReturn<FindHomeLatestNewsPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                // Clears the refresh spinner if a pull-to-refresh was running. loadMoreFail is
                // still called, so the footer can offer a retry either way.
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccee(FindHomeLatestNewsPage findHomeLatestNewsPage) {

                // Receives the new rows with the constants 10 and 0 and returns the page number
                // for the next request. The empty view is set afterwards, so it shows only when
                // the adapter has no rows.
                page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, findHomeLatestNewsPage.getData().getDatas(), 10, 0);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_examination_information;
    }
}
