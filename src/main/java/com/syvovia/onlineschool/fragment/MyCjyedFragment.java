/*
 * Shows a pull-to-refresh list of orders of type 2, fetched from the order endpoint through
 * BasePresenter. loadData and onRefresh send the same request. onSuccess and onFail both stop the
 * refresh spinner, and a successful response either replaces the whole list or shows the no-order
 * placeholder. The CACHE_ strings and getPath are static path suffixes that sit alongside the list
 * code.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.my.MyOrderListAdapter;
import com.syvovia.onlineschool.jwmodel.my.MyFiyOrder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCjyedFragment extends BaseLazyFragment implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    BasePresenter basePresenter;
    MyOrderListAdapter orderListAdapter;
    public static final String CACHE_TEST = "/test";

    public static final String CACHE_FILE = "/vedio";

    public static final String CACHE_LESSON = "/lesson";

    public static final String CACHE_SELF = "/self";

    public static MyCjyedFragment getInstance() {
        return new MyCjyedFragment();
    }

    @Override
    protected void loadData() {
        // The same request serves pull-to-refresh, so a refresh always reloads the full list
        // rather than a page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderType", "2");
        basePresenter.getPostData(getContext(), "api/order/findMyOrder", params, false);
    }


    @Override
    protected void init() {
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new MyOrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);
        // The pull gesture calls onRefresh on this fragment, which reruns loadData.
        swipeView.setOnRefreshListener(this);
    }

    @Override
    public void onFail(String error) {
        // Only the spinner is reset on failure; the rows already shown stay.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(String api, Object data) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (data != null) {
            // Data arrives as a generic object, so it is serialised back to JSON and parsed as a
            // list of DataBean rows. For example, a JSON array of two objects becomes a two-row
            // list.
            Gson gson = new Gson();
            String json = gson.toJson(data);

            Type listType = new TypeToken<List<MyFiyOrder.DataBean>>() {
            }.getType();
            List<MyFiyOrder.DataBean> dataBeanList = new Gson().fromJson(json, listType);
            // An empty array shows the placeholder and clears the adapter. Otherwise the
            // list is replaced in full.
            if ("[]".equals(json) || dataBeanList.size() == 0) {
                layNoorder.setVisibility(View.VISIBLE);
                orderListAdapter.setNewData(new ArrayList<MyFiyOrder.DataBean>());
            } else {
                layNoorder.setVisibility(View.GONE);
                orderListAdapter.setNewData(dataBeanList);
            }
        } else {
            // A null payload is handled like an empty list: placeholder shown and adapter cleared.
            layNoorder.setVisibility(View.VISIBLE);
            orderListAdapter.setNewData(new ArrayList<MyFiyOrder.DataBean>());
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Returns the lesson suffix, /lesson.
     */
    public static String getPath() {
        return CACHE_LESSON;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }
}
