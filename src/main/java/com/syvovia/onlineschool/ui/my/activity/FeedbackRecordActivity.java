/*
 * Paged list of the user's past feedback with pull-to-refresh and load-more. onCreate binds views,
 * and init wires the presenter, an initially empty adapter and both listeners. getData then
 * requests page pageNo from findFeedbackList. onSuccess unwraps the paging envelope and converts
 * its items. It replaces the list on page 1, appends on later pages, or ends loading when a later
 * page is empty. pageNo is the shared cursor: every success advances it, onRefresh resets it to 1,
 * and failures leave it unchanged.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.model.PagingModel;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.my.adaper.NineGridTest2Adapter;
import com.syvovia.onlineschool.ui.my.model.FeedbackRecordInfo;
import com.syvovia.onlineschool.ui.my.model.NineGridTestModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackRecordActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {



    /**
     * 1-based number of the next page to request; it is incremented only after a successful reply.
     */
    int pageNo = 1;

    private NineGridTest2Adapter mAdapter;
    private List<FeedbackRecordInfo> mLists = new ArrayList<>();
    private List<NineGridTestModel> mList = new ArrayList<>();

    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    BasePresenter basePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_feedbackrecord);
        ButterKnife.bind(this);
        init();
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
        initListData();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items; rows arrive through replaceData or addData in onSuccess.
        mAdapter = new NineGridTest2Adapter(this, R.layout.item_feedbackrecord, new ArrayList<>());
        // Binding load-more to the recycler makes scrolling to the end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, myRecyclerView);
        myRecyclerView.setAdapter(mAdapter);
        swipeView.setOnRefreshListener(this);


    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The page number is sent as a string.
        map.put("pageNo", String.valueOf(pageNo));
        basePresenter.getPostData(this, BaseUrl.findFeedbackList, map, false);
    }


    @Override
    public void onLoadMoreRequested() {
        // pageNo already points past the last loaded page, because onSuccess advanced it.
        getData();
    }


    @Override
    public void onSuccess(String flag, Object data) {
        String s = new Gson().toJson(data);
        // The reply is re-serialized twice: first into the PagingModel envelope, then its datas
        // into a typed FeedbackRecordInfo list.
        PagingModel pagingModel = new Gson().fromJson(s, PagingModel.class);

        Type type = new TypeToken<List<FeedbackRecordInfo>>() {
        }.getType();
        // Stops the refresh spinner whatever the page holds.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }

        mLists = new Gson().fromJson(new Gson().toJson(pagingModel.getDatas()), type);

        // An empty later page means there is no more data. Example: pages 1 and 2 are loaded, page
        // 3 comes back empty, loadMoreEnd is called, and pageNo still moves on to 4.
        if (pageNo != 1 && !Validate.isNotEmpty(mLists)) {
            mAdapter.loadMoreEnd();
        } else {

            if (Validate.isNotEmpty(mLists)) {
                // A first page replaces everything and scrolls to the top, so a refresh never
                // keeps stale rows.
                if (pageNo == 1) {
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) myRecyclerView.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    mAdapter.replaceData(mLists);
                    myRecyclerView.smoothScrollToPosition(0);
                } else {
                    mAdapter.addData(mLists);
                }
                mAdapter.loadMoreComplete();
            } else {
                //数据为空
                mAdapter.setNewData(mLists);
                mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "您还没有反馈问题", -1));
            }
        }
        // Runs in every branch, including empty replies.
        pageNo++;

    }

    @Override
    public void onFail(String flag) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            // Marking the load as failed lets the user retry; since pageNo is unchanged, the same
            // page is requested again.
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void onRefresh() {
        // A refresh is refused while a load-more is in flight, so two requests never race over
        // pageNo.
        if (mAdapter.isLoading()) {
            swipeView.setRefreshing(false);
            return;
        }
        pageNo = 1;
        getData();
    }

    private void initListData() {

    }


}
