/*
 * Builds the order-list screen: a RecyclerView of orders whose pay button asks the server for the
 * waiting-payment order and opens MyPaailsActivity with the result, plus a tab strip over a
 * ViewPager of four order fragments. findViews does all the wiring, and initData has nothing to
 * do. The field adapter drives the RecyclerView only, while the pager gets its own FindAdapter.
 * Other screens open this one through the static startActivity.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FindAdapter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.MyCjyedFragment;
import com.syvovia.onlineschool.fragment.MyCoaqedFragment;
import com.syvovia.onlineschool.fragment.MyUnFhjFragment;
import com.syvovia.onlineschool.fragment.MyUnedGFragment;
import com.syvovia.onlineschool.jwadapter.my.MyOrderListAdapter;
import com.syvovia.onlineschool.jwmodel.my.MyFiyOrder;
import com.syvovia.onlineschool.jwmodel.my.MyPayerBean;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 我的订单
 */
public class MyOrderLActivity extends BaseActivity {
    private RecyclerView recyclerView;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Index-paired with titleList: the fragment at index i is the page shown under title i, so
     * both lists must be filled in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private MyOrderListAdapter adapter;

    /**
     * Sets the title text as a side effect before returning true so the base class shows the title
     * bar.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString(R.string.my_order);
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        tabLayout = findViewById(R.id.tabLayout);
        // Fixed mode with fill gravity gives the tabs equal widths across the strip, with no
        // horizontal scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.viewPager);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyOrderListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are debounced by ButtonUtils, keyed on the row position. A rapid second
                // tap on the same row is dropped, so it cannot fire a second order lookup.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    if (view.getId() == R.id.item_pay) {
                        // The outer field is named because the parameter shadows it. The cast
                        // assumes MyOrderListAdapter holds MyFiyOrder.DataBean items.
                        MyFiyOrder.DataBean orderBean = (MyFiyOrder.DataBean) MyOrderLActivity.this.adapter
                            .getItem(position);
                        findWaitPayOrder(orderBean.getOrderNo());
                    }
                }
            }
        });

        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Tab order here must match the fragment order below, because FindAdapter receives both
        // lists and pairs them by position.
        titleList.add("待支付");
        titleList.add("待确认");
        titleList.add("已完成");
        titleList.add("退款/取消");

        fragmentList.add(MyUnFhjFragment.getInstance());
        fragmentList.add(MyUnedGFragment.getInstance());
        fragmentList.add(MyCoaqedFragment.getInstance());
        fragmentList.add(MyCjyedFragment.getInstance());

        // This local shadows the field; the field stays the MyOrderListAdapter set on the RecyclerView.
        FindAdapter adapter = new FindAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so choosing a tab changes the page and swiping a page
        // changes the selected tab.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initData() {

    }

    /**
     * Decodes a Base64 image string into a Bitmap. An empty string returns null, and a null
     * argument throws NullPointerException at the equals call. Malformed Base64 makes
     * Base64.decode throw IllegalArgumentException. Bytes that are not a decodable image make
     * BitmapFactory return null.
     */
    public static Bitmap getBitmap(String btString) {
        if (!btString.equals("")) {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(btString, Base64.DEFAULT);
            return BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapArray));
        }
        return null;
    }

    /**
     * Posts the order number as the single "orderNo" parameter to api/order/findWaitPayOrder. The
     * reply is parsed as MyPayerBean, and only its data part is passed on to the next screen.
     */
    private void findWaitPayOrder(String orderNo) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        NovateUtils.getInstance()
            .Post(
                mContext,
                "api/order/findWaitPayOrder",
                map,
                true,
                new NovateUtils.setRequestReturn<MyPayerBean>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        // Failures show the error message as a toast, and the user stays on this
                        // screen.
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccee(MyPayerBean payerBean) {
                        MyPayerBean.DataBean orderBean = payerBean.getData();
                        // The third argument "1" is passed through unchanged to MyPaailsActivity
                        // along with the returned order data.
                        MyPaailsActivity.startActivity(mContext, orderBean, "1");
                    }
                });
    }

    /**
     * Uses the caller's Context to start the screen, so no extras are attached.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyOrderLActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unsubscribes this activity after the base teardown, and only when RangerEvent's bus reports
     * it as registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        /*解除绑定*/
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }
}
