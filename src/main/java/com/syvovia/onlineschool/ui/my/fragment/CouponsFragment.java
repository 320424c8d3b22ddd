/*
 * Shows the user's coupons of one numeric type, fetched from the server and listed in a
 * RecyclerView. newInstance stores the type in the arguments, and init reads it back, attaches an
 * empty adapter and posts a findUserCouponList request with that type. The presenter reports back
 * through onSuccess or onFail. onSuccess turns the payload into beans, swaps them into the adapter
 * and shows the empty view when there are none. The inner adapter reads the fragment's label while
 * binding each row, so types 2 and 3 are drawn differently from the others.
 */
package com.syvovia.onlineschool.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.home.model.OfficeCouponListBean;
import com.syvovia.onlineschool.ui.my.model.CouponsInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View {

    /**
     * Coupon type read from the arguments in init; it is sent as the request's "type" and also
     * decides how each row is styled.
     */
    int label;
    List<CouponsInfo> couponsInfos = new ArrayList<>();
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    CouponsAdapter adapter;
    BasePresenter basePresenter;

    /**
     * Last list parsed in onSuccess; after a matching response it is never null, because a null
     * parse is replaced by an empty list.
     */
    List<OfficeCouponListBean> officeCouponListBeans;

    /**
     * The int is stored under "label", the key init reads; for example newInstance(3) requests
     * type "3" and draws every row in the grey style.
     */
    public static CouponsFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("label", i);
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the bound views, so the view fields must already be bound when this runs; the request
     * at the end is the only place data is fetched.
     */
    protected void init() {
        basePresenter = new BasePresenter(this);
        label = getArguments().getInt("label");
        tevNocontent.setText("暂无内容");
        layNoorder.setVisibility(View.GONE);
        myRecyclerView.setVisibility(View.VISIBLE);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, so the screen stays blank until onSuccess
        // replaces its data.
        adapter = new CouponsAdapter(R.layout.item_coupons, new ArrayList<>());
        myRecyclerView.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        // The type goes out as a string, so a label of 2 is sent as "2".
        params.put("type", String.valueOf(label));
        // The URL constant comes back as the type argument of onSuccess, which is how that method
        // picks out this response.
        basePresenter.getPostData(mContext, BaseUrl.findUserCouponList, params, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void loadData() {
    }

    /**
     * Being an inner class lets convert read the enclosing fragment's label and mContext.
     */
    public class CouponsAdapter extends BaseQuickAdapter<OfficeCouponListBean, BaseViewHolder> {

        public CouponsAdapter(int layoutResId, @Nullable List<OfficeCouponListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OfficeCouponListBean item) {
            helper.setText(R.id.tev_name, item.getTitle());
            // Start and end are joined with a hyphen after the fixed prefix, so the row reads
            // prefix, start, "-", end.
            helper.setText(R.id.tev_time, "使用时间：" + item.getUseTimeStart() + "-" + item.getUseTimeEnd());
            helper.setText(R.id.tev_money, String.valueOf(item.getCouponMoney()));
            if (label == 1) {

            } else if (label == 2) {
                // Type 2 only swaps the state image; the text colours are left unchanged.
                helper.setImageResource(R.id.img_state, R.drawable.yhq_ysy);
            } else if (label == 3) {
                // Type 3 turns the amount, name, tev_ss text and tev_line background to the same
                // grey and sets its own state image.
                helper.setTextColor(R.id.tev_ss, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setTextColor(R.id.tev_money, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setTextColor(R.id.tev_name, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setBackgroundColor(R.id.tev_line, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setImageResource(R.id.img_state, R.drawable.yhq_ygq);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(String type, Object data) {
        // The data arrives as a plain Object, so it is written back to JSON and re-parsed; the
        // TypeToken keeps the element type OfficeCouponListBean for Gson.
        String json = new Gson().toJson(data);
        if (BaseUrl.findUserCouponList.equals(type)) {
            Type listType = new TypeToken<List<OfficeCouponListBean>>() {
            }.getType();
            officeCouponListBeans = new Gson().fromJson(json, listType);
            // Gson returns null when the JSON is "null", and this keeps replaceData and the size
            // check working with an empty list.
            if (officeCouponListBeans == null) {
                officeCouponListBeans = new ArrayList<>();
            }
            adapter.replaceData(officeCouponListBeans);
            // Only the empty view is toggled; the RecyclerView stays visible either way.
            if (officeCouponListBeans.size() == 0) {
                layNoorder.setVisibility(View.VISIBLE);
            } else {
                layNoorder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // Any failure shows the empty view but leaves whatever the adapter already holds.
        layNoorder.setVisibility(View.VISIBLE);
    }
}
