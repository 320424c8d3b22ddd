/*
 * Lists the user's coupons for one category, given as an int label. newInstance stores the label
 * in the fragment arguments. init reads it back, prepares the list and posts the coupon query
 * right away; loadData and onRefresh are empty, so the query runs once per init. onSuccess fills
 * the adapter and toggles the empty-state layout, and onFail shows the empty-state layout.
 * CouponsAdapter reads the same label to choose row styling, and a private helper copies one file
 * into another.
 */
package com.syvovia.onlineschool.fragment;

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
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.MainOfeCnListBean;
import com.syvovia.onlineschool.jwmodel.my.MyConsInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCoyuFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View {
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;


    BasePresenter basePresenter;

    CouponsAdapter adapter;


    /**
     * Set from the arguments in init; the inner adapter also reads it in convert to pick row
     * styling.
     */
    int label;
    /**
     * Holds the most recent list parsed from the coupon response.
     */
    List<MainOfeCnListBean> officeCouponListBeans;

    List<MyConsInfo> couponsInfos = new ArrayList<>();

    /**
     * The label goes into the arguments instead of a field, so it is available again when the
     * fragment is recreated.
     */
    public static MyCoyuFragment newInstance(int label) {
        Bundle args = new Bundle();
        args.putInt("label", label);
        MyCoyuFragment fragment = new MyCoyuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        basePresenter = new BasePresenter(this);

        // getArguments returns a Bundle only when the fragment came from newInstance; otherwise
        // this line throws.
        label = getArguments().getInt("label");

        tevNocontent.setText("暂无内容");


        // Until the response arrives, the list is shown and the empty-state layout is hidden.
        layNoorder.setVisibility(View.GONE);
        myRecyclerView.setVisibility(View.VISIBLE);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter starts with an empty list, so rows appear only after onSuccess.
        adapter = new CouponsAdapter(R.layout.item_coupons, new ArrayList<>());
        myRecyclerView.setAdapter(adapter);


        HashMap<String, Object> paras = new HashMap<>();
        // The label is sent as a string, for example 2 becomes "2".
        paras.put("type", String.valueOf(label));
        // The request is sent from init because loadData is empty.
        basePresenter.getPostData(mContext, Interface.findUserCouponList, paras, false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Copies in 1024-byte chunks; any exception is caught and ignored, so the method returns
     * normally whether or not the copy succeeded.
     */
    private static void copyfile(File fromFile, File toFile, Boolean rewrite) {

        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);

            byte bt[] = new byte[1024];
            int c;
            // For a 2500-byte file the loop writes 1024, 1024 and then 452 bytes, and read then
            // returns -1, which ends the loop.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();

        } catch (Exception ex) {

        }

    }


    @Override
    public void onSuccess(String url, Object obj) {
        String re_s = new Gson().toJson(obj);
        // Only responses from the coupon endpoint change the UI; any other url is ignored.
        if (Interface.findUserCouponList.equals(url)) {
            Type type = new TypeToken<List<MainOfeCnListBean>>() {
            }.getType();
            officeCouponListBeans = (List<MainOfeCnListBean>) new Gson().fromJson(re_s, type);

            // The list view is never hidden here, so an empty result shows the empty-state layout
            // while the emptied list stays visible.
            adapter.replaceData(officeCouponListBeans);

            if (officeCouponListBeans.size() == 0) {
                layNoorder.setVisibility(View.VISIBLE);
            } else {
                layNoorder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // A failure shows the empty-state layout and leaves any rows already in the adapter.
        layNoorder.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLayoutId() {
        // This layout has to provide tev_nocontent, lay_noorder and my_recyclerView for the
        // binding.
        return R.layout.recyclerview;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Declared as an inner class so that convert can read the fragment's label.
     */
    public class CouponsAdapter extends BaseQuickAdapter<MainOfeCnListBean, BaseViewHolder> {

        public CouponsAdapter(int layoutResId, @Nullable List<MainOfeCnListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainOfeCnListBean item) {
            helper.setText(R.id.tev_name, item.getTitle());
            // The text is the prefix followed by start and end joined by a dash, for example
            // prefix + "A-B".
            helper.setText(R.id.tev_time, "使用时间：" + item.getUseTimeStart() + "-" + item.getUseTimeEnd());
            // The amount is shown through String.valueOf, with no currency formatting.
            helper.setText(R.id.tev_money, String.valueOf(item.getCouponMoney()));

            // The label is fixed for each fragment, so every recycled row gets the same styling
            // and nothing needs resetting. Label 1 keeps the layout defaults, 2 sets a state
            // image, and 3 greys the text and line and sets a different image.
            if (label == 1) {

            } else if (label == 2) {
                helper.setImageResource(R.id.img_state, R.drawable.yhq_ysy);
            } else if (label == 3) {

                helper.setTextColor(R.id.tev_ss, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setTextColor(R.id.tev_money, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setTextColor(R.id.tev_name, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setBackgroundColor(R.id.tev_line, mContext.getResources().getColor(R.color.color_9EA7B5));
                helper.setImageResource(R.id.img_state, R.drawable.yhq_ygq);
            }
        }
    }


}
