/*
 * Loads the user's orders of order type "3" from api/order/findMyOrder and lists them with
 * OrderListAdapter, and pull-to-refresh repeats the same request. init creates the presenter, the
 * adapter and the refresh listener. loadData then posts the request, and the presenter answers
 * through onSuccess or onFail. Both callbacks stop the refresh spinner, and onSuccess also
 * switches the empty-state layout.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnconfirmedFragment extends BaseLazyLoadFragment implements BaseContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    BasePresenter basePresenter;
    OrderListAdapter orderListAdapter;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    public static UnconfirmedFragment getInstance() {
        UnconfirmedFragment imageFragment = new UnconfirmedFragment();
        return imageFragment;
    }

    @Override
    protected void init() {
        // The presenter reports back to this fragment through BaseContract.View; loadData uses it,
        // so init must run first.
        basePresenter = new BasePresenter<>(UnconfirmedFragment.this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);
        swipeView.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderType", "3");
        // orderType "3" is the only parameter sent.
        basePresenter.getPostData(getContext(), "api/order/findMyOrder", params, false);
    }

    @Override
    public void onSuccess(String url, Object o) {
        // Turns off the spinner when this response came from a pull-to-refresh.
        if (swipeView.isRefreshing()){swipeView.setRefreshing(false);}
        if (o != null) {
        // The response arrives as an untyped object. Serializing it with Gson and parsing it back
        // through the TypeToken turns it into FindMyOrder.DataBean items.
        String json = new Gson().toJson(o);
        Type listType = new TypeToken<List<FindMyOrder.DataBean>>() {
        }.getType();
        List<FindMyOrder.DataBean> disclosurrList = new Gson().fromJson(json, listType);
        // Both "[]" and a zero-size list count as no orders. In that case the adapter is
        // cleared of its previous items.
        if (!"[]".equals(json) && disclosurrList.size() != 0) {
            layNoorder.setVisibility(View.GONE);
            orderListAdapter.setNewData(disclosurrList);
        } else {
            layNoorder.setVisibility(View.VISIBLE);
            orderListAdapter.setNewData(new ArrayList<FindMyOrder.DataBean>());

        }}else{
            layNoorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String reason) {
        if (swipeView.isRefreshing()){swipeView.setRefreshing(false);}
    }


    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }

    /**
     * A pull repeats loadData, so the new response replaces the list in onSuccess.
     */
    @Override
    public void onRefresh() {
        loadData();
    }


}
