/*
 * Shows an order's payment details and drives its payment. It reads the order bean and a display
 * mode from the launching Intent, fills the order labels, and asks the server for the largest
 * usable coupon. The chosen coupon is kept in info and sets both the discount label and the
 * payable-amount labels. It can come from that reply, from the coupon picker's result, or from the
 * order itself. Tapping pay first binds the coupon and amount to the order, then requests payment
 * with the selected pay method and hands the returned code image URL to MyPayQRCeActivity. Views
 * come partly from findViewById and partly from ButterKnife, which is bound before init runs.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity2;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.MainOfeCnListBean;
import com.syvovia.onlineschool.jwmodel.my.MyPayBean;
import com.syvovia.onlineschool.jwmodel.my.MyPayerBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the click listener for the views wired in init and as the presenter's view, so
 * server replies arrive in onSuccess keyed by request tag.
 */
public class MyPaailsActivity extends BaseActivity2 implements View.OnClickListener, BaseContract.View {


    private TextView tv_number;
    private TextView tv_price;
    private TextView tv_order_name;
    private TextView tv_subject;
    private TextView tv_type;
    private TextView copy;
    /**
     * Order being paid, taken from the "data" extra; init reads it straight away, so the Intent
     * has to carry it, as startActivity below ensures.
     */
    private MyPayerBean.DataBean data;
    private TextView tv_pay;
    private CheckBox checkbox_wx;
    private CheckBox checkbox_zfb;
    /**
     * Pay method code sent to the pay endpoint and passed on to the code screen: "2" while
     * checkbox_wx is ticked, "1" for checkbox_zfb.
     */
    private String payMethod;
    /**
     * Display mode from the Intent: "1" shows the cancel button and hides layBottom1, "2" does the
     * reverse, and any other value leaves the layout as inflated.
     */
    private String type;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("支付中心");
        return false;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_pay_details);
        
        // Binding has to come before init, because init writes to ButterKnife fields such as
        // tvFavorableprice and layBottom1.
        ButterKnife.bind(this);
        init();
    }


    BasePresenter basePresenter;
    public void init() {
        fullScreen(this);
        basePresenter = new BasePresenter<>(this);
        data = (MyPayerBean.DataBean) getIntent().getSerializableExtra("data");
        // Called after data is read, because the request body needs the order number; the reply is
        // handled under the findMaxUserCouponList tag in onSuccess.
        getMaxUserCouponList();

        type = getIntent().getStringExtra("type");
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_order_name = (TextView) findViewById(R.id.tv_order_name);
        tv_subject = (TextView) findViewById(R.id.tv_subject);

        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_pay = (TextView) findViewById(R.id.tv_pay);

        copy = (TextView) findViewById(R.id.tev_copy);
        checkbox_wx = findViewById(R.id.checkbox_wx);
        checkbox_zfb = findViewById(R.id.checkbox_zfb);


        tv_pay.setOnClickListener(this);
        checkbox_wx.setOnClickListener(this);
        checkbox_zfb.setOnClickListener(this);
        copy.setOnClickListener(this);


        tv_number.setText(data.getOrderNo());
        tv_price.setText("￥" + data.getSalePresentPrice());
        tv_order_name.setText(data.getClassName());
        tv_pay.setText("立即付款");

        // An absent or zero coupon on the order shows no discount and the full sale price.
        // Otherwise the order's own coupon seeds info, so its id is what the pay request sends
        // unless a later choice replaces it.
        if (Validate.isEmptyOrStrEmpty(data.getCouponMoney()) || data.getCouponMoney() == 0) {
            tvFavorableprice.setText("-￥0");
            tvActualamount.setText("￥" + data.getSalePresentPrice());
            tvActualamount1.setText("￥" + data.getSalePresentPrice());
        }else{
            info = new MainOfeCnListBean();
            info.setId(data.getUserCouponId());
            info.setCouponMoney(data.getCouponMoney());
            tvFavorableprice.setText("-￥" + data.getCouponMoney());
            tvActualamount.setText("￥" + actualAmount(info.getCouponMoney()));
            tvActualamount1.setText("￥" + actualAmount(info.getCouponMoney()));
        }
        if ("1".equals(type)) {
            tvCancellationorder.setVisibility(View.VISIBLE);
            layBottom1.setVisibility(View.GONE);
        }else if ("2".equals(type)) {
            tvCancellationorder.setVisibility(View.GONE);
            layBottom1.setVisibility(View.VISIBLE);
        }

        tv_subject.setText(getSring(data.getThreeClassifyNameList()));
        tv_type.setText(getSring(data.getFourClassifyNameList()));

        // Default selection: checkbox_wx ticked and payMethod "2".
        setPayType(2);
    }

    public void getMaxUserCouponList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", data.getOrderNo());
        basePresenter.getPostData(this, Interface.findMaxUserCouponList, map, true);
    }

    /**
     * 通知栏沉浸
     *
     * @param activity 目标activity
     */
    public void fullScreen(Activity activity) {
        // On Lollipop and later the content is laid out behind a transparent status bar; on KitKat
        // only the translucent-status flag is set; older releases are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }


    /**
     * Joins entries with two spaces, e.g. ["Math", "Physics"] gives "Math  Physics", and an empty
     * list gives "". The separator is skipped while the built text is still blank, so leading
     * blank entries add no gap.
     */
    private String getSring(List<String> a) {
        StringBuilder subThree = new StringBuilder();
        for (String s : a) {
            if (StringUtil.isBlank(subThree.toString())) {
                subThree.append(s);
            }else{
                subThree.append("  ").append(s);
            }
        }
        return subThree.toString();
    }

    /**
     * Supplies both extras that init reads, "data" and "type".
     */
    public static void startActivity(Context context,MyPayerBean.DataBean data,String type) {
        Intent intent = new Intent(context, MyPaailsActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // Fast repeated taps are dropped so the bind-then-pay chain starts once. The
                // amount sent is the payable label with the currency sign stripped, e.g. "￥28.3"
                // becomes "28.3".
                if (!ButtonUtils.isFastDoubleClick())
                    userCouponBindOrder(data.getOrderNo(), Validate.isEmptyReturnStr(info.getId()), tvActualamount.getText().toString().replace("￥", ""));
                break;
            case R.id.checkbox_wx:
                setPayType(2);
                break;
            case R.id.checkbox_zfb:
                setPayType(1);
                break;
            case R.id.tev_copy:
                // Copies the order number as it is shown in tv_number.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_number.getText().toString());
                Toast.makeText(mContext, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the two checkboxes mutually exclusive and payMethod in step with them; any value other
     * than 2 selects checkbox_zfb.
     */
    private void setPayType(int type) {

        if (type == 2) {
            payMethod = "2";
            checkbox_wx.setChecked(true);
            checkbox_zfb.setChecked(false);
        } else {
            payMethod = "1";
            checkbox_wx.setChecked(false);
            checkbox_zfb.setChecked(true);
        }
    }

    /**
     * First payment step: attaches the selected coupon id and final amount to the order. Only a
     * successful reply goes on to pay; a failure shows the error message and sends no payment
     * request.
     */
    public void userCouponBindOrder(final String orderNo, String userCouponId,String money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("userCouponId", userCouponId);
        map.put("money", money);
        NovateUtils.getInstance().Post(mContext, Interface.userCouponBindOrder, map, true, new NovateUtils.setRequestReturn<MyPayBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MyPayBean bean) {
                pay(orderNo);
            }
        });
    }

    /**
     * Second payment step: requests payment with the current payMethod. On success it opens the
     * code screen with the returned image URL and closes this screen.
     */
    private void pay(final String orderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("payMethod", payMethod);
        map.put("type", "app");
        NovateUtils.getInstance().Post(mContext, "api/order/pay", map, true, new NovateUtils.setRequestReturn<MyPayBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MyPayBean bean) {
                MyPayQRCeActivity.startActivity(mContext, bean.getData().getCodePicUrl(), orderNo, payMethod);
                finish();
            }
        });
    }

    @BindView(R.id.tv_favorableprice)
    TextView tvFavorableprice;
    @BindView(R.id.tv_actualamount)
    TextView tvActualamount;
    @BindView(R.id.lay_amountpayable)
    LinearLayout layAmountpayable;
    @BindView(R.id.lay_orderdiscount)
    LinearLayout layOrderdiscount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancellationorder)
    RoundTextView tvCancellationorder;
    @BindView(R.id.lay_bottom1)
    LinearLayout layBottom1;
    @BindView(R.id.tv_actualamount1)
    TextView tvActualamount1;
    @BindView(R.id.lay_sol)
    LinearLayout laySol;
    @OnClick({R.id.lay_selectcoupon, R.id.tv_cancellationorder,R.id.tev_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_selectcoupon:
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", info);
                bundle.putString("orderNo", data.getOrderNo());
                bundle.putString("salePresentPrice", data.getSalePresentPrice());
                // Request code 1260 is matched in onActivityResult; the current coupon and the
                // sale price go along to the picker.
                ActivityUtils.jump(mContext, MyStCouponActivity.class, 1260, bundle);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.tev_back:
                finish();
                break;
            case R.id.tv_cancellationorder: // 取消订单
                // The order is cancelled only when the dialog reports button 1; the reply comes
                // back in onSuccess under the cancelOrder tag.
                new PromptDialog(mContext, "确定要取消这个订单吗？", (sDialog, whichButton)->{
                    if (whichButton == 1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderNo", data.getOrderNo());
                        basePresenter.getPostData(this, Interface.cancelOrder, map, false);
                    }
                }).showDialog();
                break;
        }
    }
    /**
     * Currently selected coupon: its id goes into the bind request and its money into the labels.
     * The field initializer gives the pay path an empty bean before any coupon is chosen.
     */
    MainOfeCnListBean info = new MainOfeCnListBean();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1260 is handled. A zero-money coupon resets to the
        // full price, passed through Float.parseFloat, so "128" shows as "128.0".
        if (requestCode == 1260 && resultCode == RESULT_OK) {
            info = (MainOfeCnListBean) data.getSerializableExtra("couponsInfo");
            if (info.getCouponMoney() == 0) {
                tvFavorableprice.setText("-￥0");
                tvActualamount.setText("￥" + Float.parseFloat(this.data.getSalePresentPrice()));
                tvActualamount1.setText("￥" + Float.parseFloat(this.data.getSalePresentPrice()));
            }else{
                tvFavorableprice.setText("-￥" + info.getCouponMoney());
                tvActualamount.setText("￥" + actualAmount(info.getCouponMoney()));
                tvActualamount1.setText("￥" + actualAmount(info.getCouponMoney()));
            }
        }
    }

    /**
     * Sale price minus the coupon, in decimal, so "128.3" minus 100 gives "28.3".
     */
    private String actualAmount(int couponMoney) {
        // The float is turned back into text before the BigDecimal is built, which keeps its short
        // decimal form rather than the float's exact binary value.
        return new BigDecimal(String.valueOf(Float.parseFloat(data.getSalePresentPrice()))).subtract(new BigDecimal(couponMoney)).toPlainString();
    }

    List<MainOfeCnListBean> officeCouponListBeans;

    @Override
    public void onSuccess(String tag, Object o) {
        // The reply object is re-serialised to JSON so that Gson can read it back as a typed
        // coupon list.
        String data = new Gson().toJson(o);
        if (Interface.findMaxUserCouponList.equals(tag)) {
            Type listType = new TypeToken<List<MainOfeCnListBean>>() {
            }.getType();
            officeCouponListBeans = new Gson().fromJson(data, listType);
            if (officeCouponListBeans.size() > 0) {
                laySol.setVisibility(View.VISIBLE);
                // Takes the first coupon worth less than the sale price. For example, a price of
                // 128.3 with coupons [200, 100] picks 100 and shows 28.3. If none qualifies, the
                // section is still shown and the labels keep their earlier values.
                for (int i = 0; i < officeCouponListBeans.size(); i++) {
                    if (Float.parseFloat(this.data.getSalePresentPrice()) > officeCouponListBeans.get(i).getCouponMoney()) {
                        info = officeCouponListBeans.get(i);
                        tvFavorableprice.setText("-￥" + info.getCouponMoney());
                        tvActualamount.setText("￥" + actualAmount(info.getCouponMoney()));
                        tvActualamount1.setText("￥" + actualAmount(info.getCouponMoney()));
                        break;
                    }
                }
            } else
                laySol.setVisibility(View.GONE);
        }else if (Interface.cancelOrder.equals(tag)) {
            Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
            // Posts UPDATE_order_DATA on the default EventBus before closing, so subscribers can
            // refresh order data.
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_order_DATA, null));
            finish();
        }
    }

    @Override
    public void onFail(String tag) {

    }
}
