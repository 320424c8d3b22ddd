/*
 * Shows the coupons returned by findOfficeCouponList and lets the user claim one through
 * receiveCoupon. init creates the presenter, fires the list request and installs an empty adapter.
 * onSuccess tells the two replies apart by url: a list reply is parsed into officeCouponListBeans
 * and the adapter, and a claim reply shows a toast and requests the list again. The claim button
 * reads the coupon id from officeCouponListBeans at the clicked position, so that field and the
 * adapter must hold the same parsed list.
 */
package com.syvovia.onlineschool.ui.home.activity;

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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.CommonTitleView;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.home.adapter.GetCouponsAdapter;
import com.syvovia.onlineschool.ui.home.model.OfficeCouponListBean;
import com.syvovia.onlineschool.ui.my.activity.MyCouponsActivity;
import com.syvovia.onlineschool.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//领取优惠券
public class GetCouponsActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.recy_coupons)
    RecyclerView recyCoupons;
    BasePresenter basePresenter;
    GetCouponsAdapter adapter;
    /**
     * Besides returning true to show the title bar, sets its text and a right-hand action that
     * opens MyCouponsActivity.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("领取优惠券");
        commonTitleView.setRightString("我的优惠卷", new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jump(mContext, MyCouponsActivity.class,-1);
            }
        });
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_getcoupons);
        ButterKnife.bind(this);
        init();
    }

    public void init(){
        basePresenter = new BasePresenter(this);
        getData();
        recyCoupons.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GetCouponsAdapter(R.layout.item_getcoupons, new ArrayList<>());
        recyCoupons.setAdapter(adapter);
        // Only the tev_get child reacts. position indexes officeCouponListBeans, which stays null
        // until the first list reply arrives.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tev_get:
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("officeCouponId",officeCouponListBeans.get(position).getId());
                        basePresenter.getPostData(mContext, BaseUrl.receiveCoupon,map,true);
                        break;
                }
            }
        });
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(this, BaseUrl.findOfficeCouponList, map, false);
    }

    /**
     * Holds the last parsed coupon list, which the claim click handler shares.
     */
    List<OfficeCouponListBean> officeCouponListBeans;
    public void setData(List<OfficeCouponListBean> officeCouponListBeans) {
        adapter.replaceData(officeCouponListBeans);
    }

    @Override
    public void onSuccess(String url, Object result) {
        // The presenter hands back an untyped object, so it is turned into JSON and read back as a
        // typed list of OfficeCouponListBean.
        Gson gson = new Gson();
        String json = gson.toJson(result);
        if (BaseUrl.findOfficeCouponList.equals(url)){
            Type listType = new TypeToken<List<OfficeCouponListBean>>() {
            }.getType();
            officeCouponListBeans = new Gson().fromJson(json, listType);
            setData(officeCouponListBeans);
        }else  if (BaseUrl.receiveCoupon.equals(url)){
            ToastUtils.Toast(mContext,"领取成功");
            // Reloads so the list is redrawn from a fresh server reply.
            getData();
        }
    }

    @Override
    public void onFail(String message) {

    }
}
