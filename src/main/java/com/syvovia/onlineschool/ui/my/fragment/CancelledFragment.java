/*
 * Lists the user's orders of type "2" with pull-to-refresh. init sets up the presenter, the list
 * and the refresh listener, and loadData posts the query. The response comes back through
 * onSuccess or onFail, and both stop the refresh spinner. onSuccess turns the untyped result into
 * a typed list and shows a placeholder instead when there are no orders.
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

//已取消
public class CancelledFragment extends BaseLazyLoadFragment implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in init. onSuccess replaces its whole list on every response, so pages are never
     * appended.
     */
    OrderListAdapter orderListAdapter;
    BasePresenter basePresenter;

    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }

    /**
     * Takes no arguments; all query parameters are fixed in loadData.
     */
    public static CancelledFragment getInstance() {
        CancelledFragment fragment = new CancelledFragment();
        return fragment;
    }

    @Override
    protected void init() {
        // loadData dereferences basePresenter, so init must run before any load or refresh.
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);
        swipeView.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> parames = new HashMap<>();
        // The same fixed parameter is sent on the first load and on every pull-to-refresh.
        parames.put("orderType", "2");
        basePresenter.getPostData(getContext(), "api/order/findMyOrder", parames, false);

    }

    @Override
    public void onSuccess(String method, Object data) {
        // The spinner is stopped before the result is handled, so a malformed payload still leaves
        // the spinner off.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (data != null) {
            // data arrives as a plain Object. Serialising it back to JSON and parsing it with a
            // TypeToken gives a typed List of DataBean.
            String findMyOrderString = new Gson().toJson(data);
            Type cnType = new TypeToken<List<FindMyOrder.DataBean>>() {
            }.getType();
            List<FindMyOrder.DataBean> compInfoList = new Gson().fromJson(findMyOrderString, cnType);
            // On an empty result the placeholder is shown and the adapter list is cleared.
            if ("[]".equals(findMyOrderString) || compInfoList.size() == 0) {
                layNoorder.setVisibility(View.VISIBLE);
                orderListAdapter.setNewData(new ArrayList<FindMyOrder.DataBean>());
            } else {
                layNoorder.setVisibility(View.GONE);
                orderListAdapter.setNewData(compInfoList);
            }
        } else {
            // A null result is handled like an empty list: the placeholder is shown and the
            // adapter is cleared.
            layNoorder.setVisibility(View.VISIBLE);
            orderListAdapter.setNewData(new ArrayList<FindMyOrder.DataBean>());
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // On failure only the spinner stops, and the list and placeholder keep their previous
        // state.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the full query, and its result replaces the current list.
        loadData();
    }
}
