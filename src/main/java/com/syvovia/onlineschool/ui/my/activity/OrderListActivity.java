/*
 * Shows the user's orders on four fixed tabs (pending payment, pending confirmation, completed,
 * and refunded or cancelled), each backed by its own fragment in a ViewPager. A RecyclerView
 * driven by OrderListAdapter handles the pay button on an order item. Tapping it posts the order
 * number to api/order/findWaitPayOrder, then opens PayDetailsActivity with the returned order data
 * and mode "1". The base activity calls findViews, initData and setLayoutRes, and the static
 * startActivity opens the screen with no extras.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.adapter.FindAdapter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.adaper.OrderListAdapter;
import com.syvovia.onlineschool.ui.my.fragment.CancelledFragment;
import com.syvovia.onlineschool.ui.my.fragment.CompletedFragment;
import com.syvovia.onlineschool.ui.my.fragment.UnconfirmedFragment;
import com.syvovia.onlineschool.ui.my.fragment.UnpaidFragment;
import com.syvovia.onlineschool.ui.my.model.FindMyOrder;
import com.syvovia.onlineschool.ui.my.model.PayOrderBean;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单界面
 */
public class OrderListActivity extends BaseActivity {
    /**
     * List of orders whose item_pay button starts payment; the shown code sets no data on its
     * adapter.
     */
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Paired by index with titleList, so tab i shows title i over fragment i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private OrderListAdapter adapter;

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect before returning true to show the shared title bar.
        commonTitleView.setLeftString(R.string.my_order);
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        tabLayout = findViewById(R.id.tabLayout);
        // Fixed mode with fill gravity splits the width evenly across all four tabs instead of
        // scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.viewPager);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same position within a short time are ignored, so a quick
                // double tap sends only one request.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_pay:
                        // The adapter's item at this position is read as FindMyOrder.DataBean to
                        // get its order number.
                        FindMyOrder.DataBean item = (FindMyOrder.DataBean) OrderListActivity.this.adapter.getItem(position);
                        findWaitPayOrder(item.getOrderNo());
                        break;
                    default:
                        break;
                }
            }
        });

        /*关闭越界滚动效果*/
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        /*准备标题列表数据*/
        titleList.add("待支付");
        titleList.add("待确认");
        titleList.add("已完成");
        titleList.add("退款/取消");

        /*准备Fragment列表数据*/
        fragmentList.add(UnpaidFragment.getInstance());
        fragmentList.add(UnconfirmedFragment.getInstance());
        fragmentList.add(CompletedFragment.getInstance());
        fragmentList.add(CancelledFragment.getInstance());

        /*设置ViewPager的适配器*/
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));

        /*将TabLayout与ViewPager绑定在一起*/
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected int setLayoutRes() {
        return R.layout.activity_order_list;
    }

    /**
     * Asks the server for the pending order by its number. An error shows the message as a toast,
     * and success opens the payment screen.
     */
    private void findWaitPayOrder(String orderNo) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        NovateUtils.getInstance().Post(mContext, "api/order/findWaitPayOrder", params, true, new NovateUtils.setRequestReturn<PayOrderBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(PayOrderBean bean) {
                PayOrderBean.DataBean dataBean = bean.getData();
                // Mode "1" marks payment of an existing order, while OfflineCourseActivity passes
                // "2" for a newly created order.
                PayDetailsActivity.startActivity(mContext, dataBean, "1");

            }
        });

    }


    /**
     * Opens this screen from any Context with no extras.
     */
    public static void startActivity(Context context) {

        Intent push_noticeIntent = new Intent(context, OrderListActivity.class);
        context.startActivity(push_noticeIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }

    }


}
