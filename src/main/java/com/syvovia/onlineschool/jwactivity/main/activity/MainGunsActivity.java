/*
 * Lists the coupons offered to the user and lets them claim one. Requests go through
 * BasePresenter, which reports back to onSuccess with the method name, so that one callback
 * handles both the list fetch and a claim. A successful claim fetches the list again. The parsed
 * list is kept in officeCouponListBeans so that a tap at a position can look up that coupon's id.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.CommonTitleView;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCouponsActivity;
import com.syvovia.onlineschool.jwadapter.main.MainGetCouponsAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.MainOfeCnListBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainGunsActivity extends BaseActivity1 implements BaseContract.View {

    /**
     * Created in init; it calls back into this activity as its BaseContract.View.
     */
    BasePresenter basePresenter;

    MainGetCouponsAdapter adapter;
    @BindView(R.id.recy_coupons)
    RecyclerView recyCoupons;
    /**
     * Holds the last list received, indexed by the same positions as the adapter because no header
     * is added; it is null until the first response.
     */
    List<MainOfeCnListBean> officeCouponListBeans;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("领取优惠券");
        // The right-hand title action opens the user's own coupon list.
        commonTitleView.setRightString("我的优惠卷", new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.jump(mContext, MyCouponsActivity.class, -1);
            }
        });
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and ButterKnife binding must come before init, which uses the bound
        // recyCoupons.
        baseSetContentView(R.layout.activity_getcoupons);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        basePresenter = new BasePresenter(this);
        // The request is sent before the adapter is created; setData on the response path needs
        // adapter to be assigned by the time the reply arrives.
        getData();
        recyCoupons.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MainGetCouponsAdapter(R.layout.item_getcoupons, new ArrayList());
        recyCoupons.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tev_get) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Claims the coupon at the tapped position; the reply comes back through
                    // onSuccess under Interface.receiveCoupon.
                    map.put("officeCouponId", officeCouponListBeans.get(position).getId());
                    basePresenter.getPostData(mContext, Interface.receiveCoupon, map, true);
                }
            }
        });
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(this, Interface.findOfficeCouponList, map, false);
    }


    public void setData(List<MainOfeCnListBean> responseBean) {
        adapter.replaceData(responseBean);
    }

    @Override
    public void onSuccess(String method, Object o) {
        // The presenter hands back an untyped object, so it is turned back into JSON and parsed
        // with a TypeToken to get a typed List<MainOfeCnListBean>.
        String result = new Gson().toJson(o);

        if (Interface.findOfficeCouponList.equals(method)) {
            Type listType = new TypeToken<List<MainOfeCnListBean>>() {
            }.getType();
            officeCouponListBeans = new Gson().fromJson(result, listType);
            setData(officeCouponListBeans);
        } else if (Interface.receiveCoupon.equals(method)) {
            ToastUtils.Toast(mContext, "领取成功");
            // After a claim the list is fetched again, so the shown coupons match what the server
            // now returns.
            getData();
        }
    }

    @Override
    public void onFail(String method) {

    }

    /**
     * Doubles the drawable's intrinsic width and height, e.g. 20 by 30 becomes Rect(0, 0, 40, 60).
     */
    private static Rect scale2(Drawable drawable) {
        int w = drawable.getIntrinsicWidth() * 2;
        int h = drawable.getIntrinsicHeight() * 2;
        return new Rect(0, 0, w, h);
    }


}
