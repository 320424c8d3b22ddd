/*
 * Coupon picker shown as a bottom-anchored window. It reads the current coupon, the order number
 * and the sale price from the launching Intent, then requests the user's coupons for that order
 * through BasePresenter. The user can tick one coupon row, or tick checkbox_wx to drop the coupon
 * selection. The presenter answers through onSuccess, which fills the adapter and preselects
 * either the coupon whose id matches the incoming one or, when there is no incoming id, the first
 * coupon whose amount is below the sale price. The choice is held in info, and tapping complete
 * returns it as couponsInfo with RESULT_OK when it is not empty. getDataColumn, getPptFileIntent
 * and HasSDCard are static helpers that touch no activity state.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.my.MySelectCouponAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.MainOfeCnListBean;
import com.kproduce.roundcorners.RoundTextView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyStCouponActivity extends Activity implements BaseContract.View {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rey_coupon)
    RecyclerView reyCoupon;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.tv_complete)
    RoundTextView tvComplete;
    MySelectCouponAdapter adapter;//优惠劵适配器
    List<MainOfeCnListBean> officeCouponListBeans = new ArrayList<>();//优惠券列表
    BasePresenter basePresenter;
    /**
     * The selected coupon: it starts as the Intent's coupon, is replaced on a row tick or a
     * preselection, and becomes a new empty bean when checkbox_wx is checked.
     */
    MainOfeCnListBean info;
    String orderNo;
    String salePresentPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selectcoupon);
        ButterKnife.bind(this);

        init();
    }

    public void init() {
        // The presenter calls back into this activity as BaseContract.View, so it is created
        // before getData sends the request.
        basePresenter = new BasePresenter<>(this);

        info = (MainOfeCnListBean) getIntent().getSerializableExtra("info");
        orderNo = getIntent().getStringExtra("orderNo");
        salePresentPrice = getIntent().getStringExtra("salePresentPrice");
        getData();

        // Stretches the window to full width, sizes it to its content and pins it to the bottom of
        // the screen.
        Window win = this.getWindow();
        float mDensity = this.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        reyCoupon.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and receives salePresentPrice; its rows arrive later through
        // replaceData in onSuccess.
        adapter = new MySelectCouponAdapter(R.layout.item_selectcoupon, new ArrayList<MainOfeCnListBean>(),salePresentPrice);
        reyCoupon.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkbox:
                        // The adapter position indexes officeCouponListBeans, which onSuccess
                        // fills from the same response it gives the adapter. Unticking checkbox_wx
                        // keeps the two options exclusive.
                        info = officeCouponListBeans.get(position);
                        MyStCouponActivity.this.adapter.setItem(position);
                        checkboxWx.setChecked(false);
                        break;
                }
            }
        });
        checkboxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking reacts, and unchecking leaves info as it is. setItem(-1) clears
                // the row highlight, and info becomes a fresh bean instead of a list coupon.
                if (isChecked) {
                    adapter.setItem(-1);
                    info = new MainOfeCnListBean();
                }
            }
        });
    }

    /**
     * Queries the _data column of uri with the given selection and returns the first row's value,
     * or null when the cursor is null or empty. The finally block closes the cursor even if
     * getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The order number is the only request parameter, and a null orderNo from the Intent is
        // still put into the map.
        map.put("orderNo", orderNo);
        // The endpoint constant doubles as the tag that onSuccess compares against.
        basePresenter.getPostData(this, Interface.findMaxUserCouponList, map, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with activity_close for every path that calls
        // finish, including the close and complete buttons.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @OnClick({R.id.img_close, R.id.checkbox_wx, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.checkbox_wx:
                break;
            case R.id.tv_complete:
                // When info is empty no result is set, so the caller receives the default
                // cancelled result.
                if (!Validate.isEmptyOrStrEmpty(info)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("couponsInfo", info);
                    intent.putExtras(bundle);
                    this.setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }
    /**
     * Builds a VIEW intent for a local file path with the PowerPoint MIME type, and
     * FLAG_ACTIVITY_NEW_TASK lets it be started from a context that is not an activity.
     */
    private static Intent getPptFileIntent(String param) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        return intent;
    }



    @Override
    public void onSuccess(String tag, Object o) {
        // The presenter passes an already parsed object, so it is turned back into JSON and parsed
        // again as a typed coupon list.
        String data = new Gson().toJson(o);

        if (Interface.findMaxUserCouponList.equals(tag)) {
            Type listType = new TypeToken<List<MainOfeCnListBean>>() {
            }.getType();
            officeCouponListBeans = new Gson().fromJson(data, listType);
            adapter.replaceData(officeCouponListBeans);
            // With no incoming coupon id, the first coupon whose amount is strictly below the sale
            // price is preselected. For a price of 100 and amounts 120, 50, 30, index 1 (50) is
            // chosen and the method returns.
            if (Validate.isEmptyOrStrEmpty(info) || Validate.isEmpty(info.getId())) {
                if (adapter.getData().size()>0){
                for(int i=0; i<officeCouponListBeans.size(); i++){
                    if(Float.parseFloat(salePresentPrice)> adapter.getData().get(i).getCouponMoney()){
                        adapter.setItem(i);
                        info = officeCouponListBeans.get(i);
                        return;
                    }
                }
            }

            } else {
                // With an incoming id, the matching coupon is highlighted and info is swapped for
                // the fresh list entry. If nothing matches, info keeps the incoming bean.
                for (int i = 0; i < officeCouponListBeans.size(); i++) {
                    if (info.getId().equals(officeCouponListBeans.get(i).getId())) {
                        adapter.setItem(i);
                        info = officeCouponListBeans.get(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, so the list stays empty and info keeps the coupon from the Intent.
     */
    @Override
    public void onFail(String s) {

    }
    /**
     * Reports true when external storage is mounted or /sdcard is a directory. If the directory
     * check throws, only the mount state decides.
     */
    @SuppressLint("SdCardPath")
    public static boolean HasSDCard(){
        try{
            File file = new File("/sdcard");
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||  file.isDirectory();
        }catch(Exception e){
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }
    }
}
