/*
 * Shows a panel at the bottom of the screen that lists coupons for an order and returns the chosen
 * one to the caller. The caller passes "info" (an earlier choice), "orderNo" and
 * "salePresentPrice" as intent extras. init reads these, sends the list request through the
 * presenter, sets up the window and builds the adapter. onSuccess fills the list and picks a
 * coupon to select. info always holds the current choice: tapping a coupon sets it to that coupon,
 * and checking checkboxWx replaces it with an empty bean. tv_complete puts info in the
 * "couponsInfo" result extra when it is not empty, then closes the screen.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.home.model.OfficeCouponListBean;
import com.syvovia.onlineschool.ui.my.adaper.SelectCouponAdapter;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择优惠券
 */

public class SelectCouponActivity extends Activity implements BaseContract.View {

	@BindView(R.id.img_close)
	ImageView imgClose;
	@BindView(R.id.rey_coupon)
	RecyclerView reyCoupon;
	@BindView(R.id.checkbox_wx)
	CheckBox checkboxWx;
	@BindView(R.id.tv_complete)
	RoundTextView tvComplete;
	/**
	 * Created with this activity as its view, so request results come back through onSuccess and
	 * onFail.
	 */
	BasePresenter basePresenter;
	OfficeCouponListBean info;
	String orderNo;
	String salePresentPrice;
	/**
	 * Replaced in onSuccess with the exact list handed to the adapter, so a click position indexes
	 * the same item in both.
	 */
	List<OfficeCouponListBean> officeCouponListBeans = new ArrayList<>();
	SelectCouponAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectcoupon);
		ButterKnife.bind(this);

		init();

	}

	public void init() {
		basePresenter = new BasePresenter(this);

		info = (OfficeCouponListBean) getIntent().getSerializableExtra("info");
		orderNo = getIntent().getStringExtra("orderNo");
		salePresentPrice = getIntent().getStringExtra("salePresentPrice");

		// The request is sent before the adapter is built below; onSuccess uses the adapter, so
		// the response must arrive after init has finished.
		getData();

		Window window = this.getWindow();
		float density = this.getResources().getDisplayMetrics().density;
		WindowManager.LayoutParams attributes = window.getAttributes();
		// 设置对话框宽度
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		// 设置对话框高度
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Full width, content height and bottom gravity make the window sit as a panel along the
		// bottom edge.
		attributes.gravity = Gravity.BOTTOM;
		window.setAttributes(attributes);

		reyCoupon.setLayoutManager(new LinearLayoutManager(this));
		// The price is passed to the adapter as well as being used below to pick the default
		// coupon.
		adapter = new SelectCouponAdapter(R.layout.item_selectcoupon, new ArrayList<>(),salePresentPrice);
		reyCoupon.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

				switch (view.getId()) {
					case R.id.checkbox:
						info = officeCouponListBeans.get(position);
						SelectCouponActivity.this.adapter.setItem(position);
						// Unchecking checkboxWx keeps a coupon choice and that option mutually
						// exclusive.
						checkboxWx.setChecked(false);
						break;
				}
			}
		});
		checkboxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Only checking reacts: selection index -1 clears the highlighted coupon and info
				// becomes an empty bean; unchecking leaves info alone.
				if (b) {
					adapter.setItem(-1);
					info=new OfficeCouponListBean();
				}
			}
		});
	}

	public void getData() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("orderNo", orderNo);
		basePresenter.getPostData(SelectCouponActivity.this, BaseUrl.findMaxUserCouponList, map, false);


	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.activity_close);
	}

	@Override
	public void onSuccess(String url, Object object) {
		// The presenter hands back an untyped object, so it is turned back into JSON and parsed as
		// a typed list.
		String s = new Gson().toJson(object);
		if (BaseUrl.findMaxUserCouponList.equals(url)) {
			Type type = new TypeToken<List<OfficeCouponListBean>>() {
			}.getType();
			officeCouponListBeans = new Gson().fromJson(s, type);
			adapter.replaceData(officeCouponListBeans);



            //优惠券为空  如果优惠券的id不为空，则选择该id
			if (Validate.isEmptyOrStrEmpty(info)||Validate.isEmpty(info.getId())) {
				//选择默认优惠券
				if (adapter.getData().size() > 0) {
					// With no earlier choice, the first coupon whose couponMoney is strictly less
					// than the price is selected: for price "100" and coupons 120, 80, 50 the one
					// at index 1 is chosen. A null or non-numeric price makes parseFloat throw.
					for (int i = 0; i < officeCouponListBeans.size(); i++) {
						if ((Float.parseFloat(salePresentPrice)>adapter.getData().get(i).getCouponMoney())) {
							adapter.setItem(i);
							info = officeCouponListBeans.get(i);
							break;
						}

					}
				}
			} else {
				// With an earlier choice, the coupon with the same id is selected; if none
				// matches, info keeps the bean from the intent and nothing is highlighted.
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

	@Override
	public void onFail(String msg) {

	}



	@OnClick({R.id.img_close, R.id.checkbox_wx, R.id.tv_complete})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_close:
				finish();
				break;
			case R.id.checkbox_wx:
				// Nothing to do here, because the checked-change listener set in init already
				// handles this view.
				break;
			case R.id.tv_complete:
				// If info is empty no result is set, so the caller gets the default canceled
				// result.
				if (!Validate.isEmptyOrStrEmpty(info)) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("couponsInfo", info);
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK, intent);
				}
				finish();
				break;
		}
	}
}
