/*
 * Shows the user's feedback records as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, init builds the presenter, adapter and listeners, and getData then posts the
 * current pageNo to Interface.findFeedbackList through BasePresenter. The result comes back
 * through onSuccess or onFail. pageNo is the shared state: refresh resets it to 1, each successful
 * response advances it, and load-more simply requests whatever value it holds. A first page
 * replaces the list or shows the empty view, and later pages append or end loading.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.info.PagingModel;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.my.NineGridTest2Adapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.MyFeedbacordInfo;
import com.syvovia.onlineschool.jwmodel.my.NineGridTestModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFeackRerdActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * The next page to request; starts at 1 and is advanced in onSuccess, never in onFail.
     */
    int pageNo = 1;
    private NineGridTest2Adapter mAdapter;
    /**
     * Holds only the most recent page decoded from the server; it is replaced on every response.
     */
    private List<MyFeedbacordInfo> mLists = new ArrayList<>();
    private List<NineGridTestModel> mList = new ArrayList<>();
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    /**
     * Created in init, so getData must not run before init.
     */
    BasePresenter basePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_feedbackrecord);
        // Binding has to come before init, which uses the bound RecyclerView, SwipeRefreshLayout
        // and TextView.
        ButterKnife.bind(this);
        init();
        // The first request goes out with pageNo 1, so its result replaces the empty list.
        getData();
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("反馈记录");
        return true;
    }

    public void init() {
        tevNocontent.setText("您还没有反馈问题");
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NineGridTest2Adapter(MyFeackRerdActivity.this, R.layout.item_feedbackrecord, new ArrayList<MyFeedbacordInfo>());
        mAdapter.setOnLoadMoreListener(this, myRecyclerView);
        myRecyclerView.setAdapter(mAdapter);
        swipeView.setOnRefreshListener(this);
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The page number is sent as a string, not as an int.
        map.put("pageNo", String.valueOf(pageNo));
        basePresenter.getPostData(this, Interface.findFeedbackList, map, false);

    }

    private static Intent getHtmlFileIntent(String Path) {
        Uri uri = Uri.parse(Path).buildUpon().encodedAuthority("com.android.htmlfileprovider").scheme("content").encodedPath(Path).build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onSuccess(String event, Object entity) {
        // The untyped entity is converted to JSON and back to get a PagingModel, then its datas
        // are converted again with a TypeToken, because the element type of a generic List is lost
        // at runtime.
        String s = new Gson().toJson(entity);
        PagingModel pagingModel = new Gson().fromJson(s, PagingModel.class);
        java.lang.reflect.Type type = new TypeToken<List<MyFeedbacordInfo>>() {
        }.getType();
        // Stops the spinner for any response, whether a refresh or a load-more triggered it.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        mLists = new Gson().fromJson(new Gson().toJson(pagingModel.getDatas()), type);
        // An empty later page means the list is exhausted: with pageNo 3 and no items, loadMoreEnd
        // stops further requests, and pageNo still becomes 4.
        if (pageNo != 1 && (!Validate.isNotEmpty(mLists))) {
            mAdapter.loadMoreEnd();
        } else {
            if (Validate.isNotEmpty(mLists)) {
                // Page 1 comes from first load or refresh, so it replaces the old rows and scrolls
                // back to the top.
                if (pageNo == 1) {
                    ((LinearLayoutManager) myRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    mAdapter.replaceData(mLists);
                    myRecyclerView.smoothScrollToPosition(0);
                } else {
                    mAdapter.addData(mLists);
                }
                // Lets the adapter fire onLoadMoreRequested again when the user reaches the
                // bottom.
                mAdapter.loadMoreComplete();
            } else {
                // An empty first page clears any stale rows before showing the empty-state view.
                mAdapter.replaceData(new ArrayList<MyFeedbacordInfo>());
                mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "您还没有反馈问题", -1));
            }
        }
        pageNo++;
    }

    @Override
    public void onFail(String errorMessage) {
        // On failure pageNo is not advanced, so a retry asks for the same page; only a later page
        // marks load-more failed, and a failed first page leaves the list as it was.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (pageNo != 1) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh during load-more is dropped, so two requests never race over pageNo.
        if (mAdapter.isLoading()) {
            swipeView.setRefreshing(false);
            return;
        }
        // Resetting to 1 makes onSuccess replace the list, not append to it.
        pageNo = 1;
        getData();
    }
}
