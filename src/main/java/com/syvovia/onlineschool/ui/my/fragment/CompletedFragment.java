/*
 * Shows the user's orders of type "4" in a pull-to-refresh list, with a placeholder when there are
 * none. init creates the presenter and adapter and sets the refresh listener. loadData, which
 * onRefresh also calls, posts to api/order/findMyOrder. The presenter answers through onSuccess or
 * onFail, and both stop the spinner.
 */
package com.syvovia.onlineschool.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.adaper.OrderListAdapter;
import com.syvovia.onlineschool.ui.my.model.FindMyOrder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class CompletedFragment extends BaseLazyLoadFragment  implements
        BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    BasePresenter basePresenter;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    OrderListAdapter orderListAdapter;
    public static CompletedFragment getInstance() {
        return new CompletedFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }
    @Override
    protected void init() {
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);
        swipeView.setOnRefreshListener(this);
    }
    @Override
    protected void loadData() {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("orderType", "4");
        basePresenter.getPostData(getContext(), "api/order/findMyOrder", mData, false);
    }
    @Override
    public void onSuccess(String msg, Object obj) {
        if(swipeView.isRefreshing()){
            swipeView.setRefreshing(false);
        }
        if (obj != null) {
            // obj arrives untyped, so it is written back to JSON and read with a TypeToken into a
            // typed list.
            String json = new Gson().toJson(obj);
            List<FindMyOrder.DataBean> list;
            Type listType = new TypeToken<List<FindMyOrder.DataBean>>() {
            }.getType();
            list = new Gson().fromJson(json, listType);
            // On an empty result the placeholder shows and the adapter is cleared of earlier items.
            if ("[]".equals(json)||list.size()==0){
                layNoorder.setVisibility(View.VISIBLE);
                orderListAdapter.setNewData(list);
            }else {
                layNoorder.setVisibility(View.GONE);
                orderListAdapter.setNewData(list);
            }
        } else {
            // A null body shows the placeholder but leaves earlier items in the adapter.
            layNoorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // On failure only the spinner stops; the list and placeholder keep their previous state.
        if(swipeView.isRefreshing()){
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
