/*
 * Lists the user's class agreements in a pull-to-refresh RecyclerView and opens a detail screen
 * for a tapped entry. getData posts to the agreement-list endpoint. onSuccess turns the response
 * into MyAgreementListInfo items, stops the refresh spinner and switches between the list and the
 * empty-state layout. Each row's button label depends on isSign. Tapping the button opens
 * MyAgreementDetailsActivity with request code 100, so returning from that screen triggers another
 * getData; a swipe refresh calls getData too, and onFail only ends the spinner.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.my.model.MyAgreementListInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 我的协议
 */
public class MyAgreementActivity extends BaseActivity1 implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    /**
     * Empty-state container shown in place of the list when the response holds no items.
     */
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    MyAgreementAdapter mAdapter;
    BasePresenter basePresenter;
    /**
     * Position of the row whose button was tapped last; stays -1 until the first tap.
     */
    int index = -1;


    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect, then returns true so the common title bar is
        // shown.
        commonTitleView.setLeftString("我的协议");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.recyclerview_refresh);
        // Must follow baseSetContentView, because binding looks up each view by id in the inflated
        // layout and throws for any that is missing.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        tevNocontent.setText("还没有任何协议");
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows only arrive through replaceData in onSuccess.
        mAdapter = new MyAgreementAdapter(R.layout.item_myagreement, new ArrayList<>());
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view within ButtonUtils' interval are dropped, so a
                // quick double tap does not open the detail screen twice.
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                switch (view.getId()) {
                    case R.id.tev_but:
                        index = position;
                        MyAgreementListInfo item = (MyAgreementListInfo) adapter.getItem(position);
                        // A row with isSign 2 does nothing when tapped; any other value passes
                        // isSign and id as extras, and the detail screen uses isSign to choose
                        // which endpoint to call.
                        if (item.getIsSign() != 2){
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("isSign", item.getIsSign());
                            bundle1.putString("id", item.getId());
                            // The 100 passed here is the request code that onActivityResult
                            // checks.
                            ActivityUtils.jump(mContext, MyAgreementDetailsActivity.class, 100, bundle1);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so the list also refreshes when the user leaves the detail
        // screen with back.
        if (requestCode == 100){
          getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // A new presenter is built on each call; the map is empty, so the request carries no
        // parameters of its own.
        basePresenter = new BasePresenter(this);
        basePresenter.getPostData(this, BaseUrl.userClassAgreementList, map, true);
    }

    /**
     * 接口请求结果
     */
    @Override
    public void onSuccess(String urlType, Object object) {
        // The response object is serialized back to JSON and then parsed with a TypeToken, which
        // yields a typed List<MyAgreementListInfo>.
        String data = new Gson().toJson(object);
        if (urlType.equals(BaseUrl.userClassAgreementList)) {
            if (swipeView.isRefreshing())
                swipeView.setRefreshing(false);
            Type type = new TypeToken<List<MyAgreementListInfo>>() {
            }.getType();
            List<MyAgreementListInfo> infos = new Gson().fromJson(data, type);
            // When the list is null or empty, replaceData is skipped, so the adapter keeps its
            // earlier rows but the list is hidden behind the empty-state layout.
            if (Validate.isNotEmpty(infos)) {
                mAdapter.replaceData(infos);
                layNoorder.setVisibility(View.GONE);
                myRecyclerView.setVisibility(View.VISIBLE);
            } else {
                myRecyclerView.setVisibility(View.GONE);
                layNoorder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // On failure the list and the empty-state layout are left as they were.
        if (swipeView.isRefreshing())
            swipeView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public class MyAgreementAdapter extends BaseQuickAdapter<MyAgreementListInfo, BaseViewHolder> {
        public MyAgreementAdapter(int layoutResId, @Nullable List<MyAgreementListInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyAgreementListInfo item) {
            ImageView img_classicon = helper.getView(R.id.img_classicon);
            TextView tev_but = helper.getView(R.id.tev_but);
            GlideUtils.loadRoundIMG(mContext,img_classicon,item.getAppHomePicUrl(),5);
            helper.setText(R.id.tev_classname, item.getClassName());

            // For example, isSign 0 gives "去签署协议" on the editagreement background, 2 gives the
            // grey "未开启协议功能" label, and any other value such as 1 gives the grey "查看协议" label.
            if (item.getIsSign() == 0) {
                tev_but.setText("去签署协议");
                tev_but.setTextColor(mContext.getResources().getColor(R.color.main_tab_text));
                tev_but.setBackgroundResource(R.drawable.editagreement);
            } else if (item.getIsSign() == 2){
                tev_but.setText("未开启协议功能");
                tev_but.setBackgroundResource(R.drawable.lookagreement);
                tev_but.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            } else {
                tev_but.setText("查看协议");
                tev_but.setBackgroundResource(R.drawable.lookagreement);
                tev_but.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            }
            // Registers the button as a child-click target; without this, onItemChildClick never
            // fires for tev_but.
            helper.addOnClickListener(R.id.tev_but);
        }
    }
}
