/*
 * Shows the user's order list in a lazily loaded fragment with pull-to-refresh. init builds the
 * presenter and the list adapter and registers the refresh listener. loadData posts an order
 * query, and onRefresh repeats it. The response comes back through onSuccess or onFail, and both
 * stop the refresh spinner. loadData and onSuccess rely on the presenter, adapter and views that
 * init sets up, so init has to run first. The class also carries two static helpers: a
 * point-distance calculation and a timestamped file-path builder.
 */
package com.syvovia.onlineschool.fragment;

import android.graphics.PointF;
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
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyCoaqedFragment extends BaseLazyFragment implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view fields are filled by MyCoaqedFragment_ViewBinding from the layout named in
     * setLayoutId, and they are reset to null when that binding is unbound.
     */
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Created in init; each successful response replaces its rows through setNewData.
     */
    MyOrderListAdapter orderListAdapter;

    /**
     * Constructed with this fragment as its view, so request results arrive in onSuccess and
     * onFail.
     */
    BasePresenter basePresenter;

    /**
     * Takes no arguments, because init reads nothing from a Bundle.
     */
    public static MyCoaqedFragment getInstance() {
        MyCoaqedFragment myCoaqedFragment= new MyCoaqedFragment();
        return myCoaqedFragment;
    }

    @Override
    protected void init() {
        // Must exist before loadData runs, because loadData calls getPostData on it.
        basePresenter = new BasePresenter(this);

        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new MyOrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);

        // A pull gesture calls onRefresh, which sends the same request again through loadData.
        swipeView.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> paras = new HashMap<>();
        // The order-type filter is sent as the string "4".
        paras.put("orderType", "4");
        // onSuccess ignores the url it is handed, so any success reported by this presenter is
        // treated as an order list.
        basePresenter.getPostData(getContext(), "api/order/findMyOrder", paras, false);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Stops the spinner after a pull-to-refresh; the isRefreshing check makes this harmless
        // after the first load.
        if(swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }

        if(obj!=null){
            // The object is serialized back to JSON and parsed again with a TypeToken, so whatever
            // the presenter delivered becomes a typed List of DataBean.
            String re_s = new Gson().toJson(obj);
            //订单字段
            Type jt = new TypeToken<List<MyFiyOrder.DataBean>>() {
            }.getType();
            // Gson throws here if re_s is not a JSON array of order objects.
            List<MyFiyOrder.DataBean> orderListBeans = (List<MyFiyOrder.DataBean>) new Gson().fromJson(re_s, jt);
            // Either check shows the empty layout; the adapter is given the new data either way.
            if("[]".equals(re_s) || orderListBeans.size()==0){
                layNoorder.setVisibility(View.VISIBLE);
                orderListAdapter.setNewData(orderListBeans);
            }else{
                layNoorder.setVisibility(View.GONE);
                orderListAdapter.setNewData(orderListBeans);
            }
        }else{
            // A null result shows the empty layout but does not clear the adapter, so any earlier
            // rows stay in it.
            layNoorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String msg) {
        if(swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain my_recyclerView, lay_noorder and swipe_view, or the binding's
        // required-view lookups fail.
        return R.layout.recyclerview_refresh;
    }

    @Override
    public void onRefresh() {
        loadData();
    }


    //比较两点距离
    public static float getTwoPointDistance(PointF pointF,PointF pointF_two){
        // This is the Euclidean distance, computed in double and narrowed to float; for example,
        // (0,0) and (3,4) give sqrt(9+16) = 5.
        return (float) Math.sqrt(Math.pow(pointF.x-pointF_two.x,2)+Math.pow(pointF.y-pointF_two.y,2));
    }

    // Builds a timestamped file path keeping the extension of the given name
    public static String getExtensionName(String filename) {
        // A null or empty name is returned unchanged.
        if ((filename != null) && (filename.length() > 0)) {
            String extension;
            int dot = filename.lastIndexOf('.');
            // The dot must exist and must not be the last character, and the kept extension
            // includes the dot: "a.jpg" keeps ".jpg", while "name" and "name." keep "".
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                extension = filename.substring(dot );
            }else{
                extension="";
            }
            // The pattern yields 17 digits, from year down to milliseconds, so two calls in the
            // same millisecond with the same extension return the same path.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date date = new Date();
            String nowTimeStr = df.format(date);
            String key =nowTimeStr+extension;
            new File(filename);
            // The original directory and base name are dropped; only the timestamp and the
            // extension survive.
            filename = new File("", key).getAbsolutePath();
        }
        return filename;

    }
}
