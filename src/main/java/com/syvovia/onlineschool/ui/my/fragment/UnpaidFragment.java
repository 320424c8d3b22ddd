/*
 * Lists the user's orders of order type "1" with pull-to-refresh, and lets the user pay an order
 * from its row. Tapping a row's item_pay view first fetches the waiting-payment order from
 * api/order/findWaitPayOrder, then opens PayDetailsActivity with the result. While alive, the
 * fragment subscribes to EventBus messages and reloads the list when an UPDATE_order_DATA message
 * arrives, so other screens can trigger a refresh. init must run before loadData, since it creates
 * the presenter and the adapter that loading uses.
 */
package com.syvovia.onlineschool.ui.my.fragment;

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
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.activity.PayDetailsActivity;
import com.syvovia.onlineschool.ui.my.adaper.OrderListAdapter;
import com.syvovia.onlineschool.ui.my.model.FindMyOrder;
import com.syvovia.onlineschool.ui.my.model.PayOrderBean;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnpaidFragment extends BaseLazyLoadFragment implements BaseContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    BasePresenter basePresenter;
    OrderListAdapter orderListAdapter;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    public static UnpaidFragment getInstance() {
        UnpaidFragment imageFragment = new UnpaidFragment();
        return imageFragment;
    }

    @Override
    protected void init() {
        //判断是否注册了事件订阅
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            // Registering with the default EventBus is what lets onEvent receive messages;
            // onDestroy undoes it.
            EventBus.getDefault().register(this);
        }
        basePresenter = new BasePresenter<>(UnpaidFragment.this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter();
        myRecyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that ButtonUtils.isFastDoubleClick flags for this position are dropped,
                // so a quick double tap does not send two payment lookups.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_pay:
                        // Only the pay view is handled, and the row's order number is the single
                        // parameter of the lookup.
                        FindMyOrder.DataBean single = (FindMyOrder.DataBean) adapter.getItem(position);
                        findWaitPayOrder(single.getOrderNo());
                        break;
                    default:
                        break;
                }
            }
        });
        swipeView.setOnRefreshListener(this);

    }

    @Override
    protected void loadData() {
        getData();
    }

    /**
     * Shared by loadData, onRefresh and the event handler, so each of them sends the same
     * orderType "1" request.
     */
    public  void   getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderType", "1");
        basePresenter.getPostData(getContext(), "api/order/findMyOrder",
                params,
                true);
    }

    @Override
    public void onSuccess(String url, Object o) {
        if (swipeView.isRefreshing()){swipeView.setRefreshing(false);}
        if (o != null) {
            // Gson re-serializes the untyped response and parses it back through the TypeToken
            // into FindMyOrder.DataBean items.
            String json = new Gson().toJson(o);
            Type listType = new TypeToken<List<FindMyOrder.DataBean>>() {
            }.getType();
            List<FindMyOrder.DataBean> disclosurrList = new Gson().fromJson(json, listType);
            // Both "[]" and a zero-size list show the empty layout. The adapter is then cleared of
            // its previous items.
            if (!"[]".equals(json) && disclosurrList.size() != 0) {
                layNoorder.setVisibility(View.GONE);
                orderListAdapter.setNewData(disclosurrList);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                // Passing null leaves the adapter with no items, so orders from an earlier
                // response disappear when the server returns none.
                orderListAdapter.setNewData(null);
            }
        } else {
            // A null response is handled like an empty list: the empty-state layout shows and the
            // list is emptied.
            layNoorder.setVisibility(View.VISIBLE);
            orderListAdapter.setNewData(null);
        }
    }

    @Override
    public void onFail(String reason) {
        // A failed request only stops the refresh spinner; the current list and the empty-state
        // layout stay as they were.
        if (swipeView.isRefreshing()){swipeView.setRefreshing(false);}
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }

    //查询待支付订单
    private void findWaitPayOrder(String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // On success, the data object of the response is passed to PayDetailsActivity together
        // with "1"; on error, the exception message is shown as a toast.
        NovateUtils.getInstance().Post(mContext, "api/order/findWaitPayOrder",
                params, true, new NovateUtils.setRequestReturn<PayOrderBean>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccee(PayOrderBean o) {
                        PayOrderBean.DataBean payOrder = o.getData();
                        PayDetailsActivity.startActivity(mContext, payOrder, "1");
                    }
                });

    }
    /**
     * Runs on the main thread, so getData can reach the presenter and views directly; events with
     * other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getKeysEnum() == EventKeys.UPDATE_order_DATA) {
          getData();
        }
    }

    /**
     * Unregisters so that a destroyed fragment no longer gets events and does not reload after
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //判断是否注册了事件订阅
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
