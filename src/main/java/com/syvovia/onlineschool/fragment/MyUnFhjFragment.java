/*
 * Shows a pull-to-refresh list of orders fetched with orderType "1" and lets the user open payment
 * details for one of them. A lazy load, a swipe refresh or an UPDATE_order_DATA event all lead to
 * getData, which posts to api/order/findMyOrder through BasePresenter. The presenter reports back
 * through the BaseContract.View callbacks onSuccess and onFail, which stop the refresh spinner and
 * then either fill MyOrderListAdapter or show the empty-state layout. Tapping an item's item_pay
 * child calls findWaitPayOrder, which fetches payment data through NovateUtils and opens
 * MyPaailsActivity with it. init must run before loadData, because it creates the presenter and
 * adapter that the load uses.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPaailsActivity;
import com.syvovia.onlineschool.jwadapter.my.MyOrderListAdapter;
import com.syvovia.onlineschool.jwmodel.my.MyFiyOrder;
import com.syvovia.onlineschool.jwmodel.my.MyPayerBean;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyUnFhjFragment  extends BaseLazyFragment implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Created in init with this fragment as its view, so every getPostData result comes back
     * through onSuccess or onFail.
     */
    BasePresenter basePresenter;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    MyOrderListAdapter  orderListAdapter;
    /**
     * Builds a plain instance with no arguments; each call gives a new fragment.
     */
    public static MyUnFhjFragment getInstance() {
        return  new MyUnFhjFragment();
    }
    @Override
    protected int setLayoutId() {
        // The layout must hold my_recyclerView, lay_noorder, tev_nocontent and swipe_view, or the
        // binding step throws when it looks them up.
        return R.layout.recyclerview_refresh;
    }

    @Override
    protected void init() {
        // Registration lets onEvent receive order-update messages, and onDestroy undoes it.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        // The presenter and adapter are created here before any data arrives, because loadData and
        // onSuccess both use them.
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new MyOrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When ButtonUtils.isFastDoubleClick(position) is true, the tap is dropped and no
                // lookup starts.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_pay:
                        // The row's DataBean supplies the order number that the payment lookup
                        // posts.
                        MyFiyOrder.DataBean item = (MyFiyOrder.DataBean) adapter.getItem(position);
                        findWaitPayOrder(item.getOrderNo());
                        break;
                    default:
                        break;
                }
            }
        });
        // A pull-down gesture calls onRefresh, which runs the same request as the first load.
        swipeView.setOnRefreshListener(this);
    }
    private static void copyfile(File fromFile, File toFile, Boolean rewrite) {
        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); //将内容写到新文件当中
            }
            fosfrom.close();
            fosto.close();
        } catch (Exception ex) {
        }
    }


    public static boolean hasrefuse;
    public static boolean hasrefuse1;
    public static boolean hasrefuse2;
    @Override
    protected void loadData() {
        getData();

    }
    public void getData(){
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The key orderType is "1" for this list, and MyUnedGFragment sends "3" to the same
        // endpoint.
        map.put("orderType","1");
        basePresenter.getPostData(getContext(), "api/order/findMyOrder", map, true);
    }
    @Override
    public void onSuccess(String url, Object o) {
        // The spinner is stopped first, so it ends whatever the response holds.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (o != null) {
            // The response object is serialized back to JSON and parsed as a List of DataBean, so
            // it must have an array shape. For example, two order maps give a list of two beans.
            String s = new Gson().toJson(o);
            Type listType = new TypeToken<List<MyFiyOrder.DataBean>>() {
            }.getType();
            List<MyFiyOrder.DataBean> listOrder = new Gson().fromJson(s, listType);
            // Both "[]" and a zero-size list lead to the empty-state view. In that branch the
            // adapter is cleared of its previous items.
            if (!"[]".equals(s) && listOrder.size() != 0) {
                layNoorder.setVisibility(View.GONE);
                orderListAdapter.setNewData(listOrder);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                orderListAdapter.setNewData(null);
            }
        } else {
            // With a null response the empty view is shown, but the adapter keeps the items it
            // already had.
            layNoorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String error) {
        // A failure only stops the spinner; the list, the empty view and the error text are left
        // as they were.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    /**
     * Posts the order number to api/order/findWaitPayOrder and opens the payment screen with the
     * returned data.
     */
    private void findWaitPayOrder(String orderNo) {
        HashMap<String, Object> conent = new HashMap<String, Object>();
        conent.put("orderNo",orderNo);
        NovateUtils.getInstance().Post(mContext, "api/order/findWaitPayOrder", conent, true, new NovateUtils.setRequestReturn<MyPayerBean>() {


            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // A failed request only shows the error message as a toast, and no screen is
                // opened.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MyPayerBean myPayerBean) {
                MyPayerBean.DataBean data = myPayerBean.getData();
                // Passes the response's DataBean together with the fixed value "1" to
                // MyPaailsActivity.startActivity.
                MyPaailsActivity.startActivity(mContext, data, "1");

            }
        });
    }
    /**
     * Delivered on the main thread, so the reload it starts may touch views. Messages with any
     * other key are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage){
        if (eventMessage.getKeysEnum()== EventKeys.UPDATE_order_DATA){
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a destroyed fragment from receiving events and reloading.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
    };
    private static String[] PERMISSIONS_STORAGE1 = {
            "android.permission.RECORD_AUDIO"
    };
    private static String[] PERMISSIONS_STORAGE2 = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };
    public interface CSSPermissions {
        void permissionsOver(Boolean aBoolean);
    }
}
