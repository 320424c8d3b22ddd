/*
 * Shows a pull-to-refresh list of orders fetched with orderType "3", with no row actions and no
 * event subscription. loadData posts to api/order/findMyOrder through BasePresenter, and the
 * result returns through onSuccess or onFail. Those callbacks stop the spinner and then fill
 * MyOrderListAdapter or show the empty-state layout. Swiping down calls onRefresh, which repeats
 * loadData, and init must run first to create the presenter and adapter.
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

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class MyUnedGFragment extends BaseLazyFragment implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    BasePresenter basePresenter;

    MyOrderListAdapter  orderListAdapter;
    public static MyUnedGFragment getInstance() {
        return  new MyUnedGFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }

    @Override
    protected void init() {
        // The presenter takes this fragment as its view, so the responses land in onSuccess and
        // onFail below.
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new MyOrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);

        swipeView.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // orderType "3" picks this list's orders from the shared endpoint. The final argument is
        // false here, while MyUnFhjFragment passes true.
        map.put("orderType","3");
        basePresenter.getPostData(getContext(), "api/order/findMyOrder", map, false);
    }
    public static String getFiles(String path) {
        File file = new File("");
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            File[] files = file.listFiles();
            for (File file1 : files) {
                FileInputStream mediaInputStream = new FileInputStream(file1);
                int size = mediaInputStream.available();
                String videoName = size + "___" + path;
                if (file1.getName().equals(videoName)) {
                    return file1.getAbsolutePath();
                } else if (file1.getName().equals(path)) {
                    return file1.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    @Override
    public void onSuccess(String url, Object o) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (o != null) {
            // The response is turned back into JSON and read as a List of DataBean. Both "[]" and
            // a zero-size list show the empty layout and clear the adapter.
            String s = new Gson().toJson(o);
            Type listType = new TypeToken<List<MyFiyOrder.DataBean>>() {
            }.getType();
            List<MyFiyOrder.DataBean> listOrder = new Gson().fromJson(s, listType);
            if (!"[]".equals(s) && listOrder.size() != 0) {
                layNoorder.setVisibility(View.GONE);
                orderListAdapter.setNewData(listOrder);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                orderListAdapter.setNewData(null);
            }
        } else {
            // A null response shows the empty layout but leaves the adapter's current items in
            // place.
            layNoorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String error) {
        // On failure only the spinner stops, and the list and empty layout keep their state.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
