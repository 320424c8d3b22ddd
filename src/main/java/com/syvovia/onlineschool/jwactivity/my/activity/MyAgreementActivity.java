/*
 * Shows the user's class agreements in a pull-to-refresh list, with an empty-state layout when
 * there are none. getData asks a BasePresenter to post to the agreement-list interface, and the
 * presenter answers through onSuccess or onFail. Both stop the refresh spinner; onSuccess also
 * swaps either the list or the empty layout into view. Each row's button opens the detail screen
 * with request code 100 unless the row's isSign is 2, and returning from that screen reloads the
 * list. The inner adapter picks the button's text and style from isSign.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.MyAgreementListInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAgreementActivity extends BaseActivity1 implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    BasePresenter basePresenter;
    MyAgreementAdapter mAdapter;
    /**
     * Position of the row whose button was last tapped; it stays -1 until the first tap.
     */
    int index = -1;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("我的协议");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up the
        // annotated views in it, and init uses those fields right after.
        baseSetContentView(R.layout.recyclerview_refresh);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        tevNocontent.setText("还没有任何协议");
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive later through replaceData in onSuccess.
        mAdapter = new MyAgreementAdapter(R.layout.item_myagreement, new ArrayList<>());
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    switch (view.getId()) {
                        case R.id.tev_but:
                            index = position;
                            MyAgreementListInfo listInfo = (MyAgreementListInfo) adapter.getItem(position);
                            // Rows with isSign 2 do nothing on tap. Any other value passes isSign
                            // and the agreement id to the detail screen.
                            if (listInfo.getIsSign() != 2) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("isSign", listInfo.getIsSign());
                                bundle1.putString("id", listInfo.getId());
                                ActivityUtils.jump(mContext, MyAgreementDetailsActivity.class, 100, bundle1);
                            }

                        default:
                            break;
                    }
                }

            }
        });
        getData();
    }

    /**
     * Copies the file through a 1024-byte buffer until read returns no more bytes. Any exception
     * is logged under the tag readfile instead of being thrown.
     */
    private static void copyfile(File fromFile, File toFile) {
        FileInputStream ins = null;
        FileOutputStream out = null;
        try {
            ins = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);

            byte[] b = new byte[1024];
            int n = 0;
            while ((n = ins.read(b)) > 0) {
                out.write(b, 0, n);
            }

            ins.close();
            out.close();
        } catch (Exception e) {
            Log.e("readfile", e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads on any result code for request 100, so a detail screen that is simply
        // closed also triggers a refetch.
        if (requestCode == 100) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A new presenter is built on each load, including every pull-to-refresh.
        basePresenter = new BasePresenter(this);
        basePresenter.getPostData(this, Interface.userClassAgreementList, map, true);
    }

    @Override
    public void onSuccess(String method, Object o) {
        // The presenter hands back an untyped object, so it is serialized to JSON and parsed again
        // with a TypeToken to get a typed List<MyAgreementListInfo>.
        String s = new Gson().toJson(o);

        if (method.equals(Interface.userClassAgreementList)) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            Type listType = new TypeToken<List<MyAgreementListInfo>>() {
            }.getType();
            List<MyAgreementListInfo> infoList = new Gson().fromJson(s, listType);
            // When Validate.isNotEmpty rejects the list, the recycler is hidden and the
            // empty-state layout is shown, while the adapter keeps its previous rows.
            if (Validate.isNotEmpty(infoList)) {
                mAdapter.replaceData(infoList);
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
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public class MyAgreementAdapter extends BaseQuickAdapter<MyAgreementListInfo, BaseViewHolder> {

        public MyAgreementAdapter(int layoutResId, @Nullable List<MyAgreementListInfo> data) {
            super(layoutResId, data);
        }

        /**
         * isSign 0 gets the sign-prompt text and style. A value of 2 and every other value share
         * the grey style, with 2 given its own text. addOnClickListener routes taps on the button
         * to the child click handler set in init.
         */
        @Override
        protected void convert(BaseViewHolder helper, MyAgreementListInfo listInfo) {
            ImageView mImgClass = helper.getView(R.id.img_classicon);
            TextView mTevBut = helper.getView(R.id.tev_but);

            GlideUtils.loadRoundIMG(mContext, mImgClass, listInfo.getAppHomePicUrl(), 5);
            helper.setText(R.id.tev_classname, listInfo.getClassName());

            if (listInfo.getIsSign() == 0) {
                mTevBut.setText("去签署协议");
                mTevBut.setTextColor(mContext.getResources().getColor(R.color.main_tab_text));
                mTevBut.setBackgroundResource(R.drawable.editagreement);
            } else if (listInfo.getIsSign() == 2) {
                mTevBut.setText("未开启协议功能");
                mTevBut.setBackgroundResource(R.drawable.lookagreement);
                mTevBut.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            } else {
                mTevBut.setText("查看协议");
                mTevBut.setBackgroundResource(R.drawable.lookagreement);
                mTevBut.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            }
            helper.addOnClickListener(R.id.tev_but);
        }
    }
}
