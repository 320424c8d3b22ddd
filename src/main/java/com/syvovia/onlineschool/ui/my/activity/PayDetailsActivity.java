/*
 * Runs the payment screen for one order passed in through the Intent, showing its number, class
 * name, classification names and price, applying a coupon, letting the user pick one of two pay
 * methods, then paying. On start it asks the server for a coupon list; onSuccess applies the first
 * coupon worth less than the sale price, and a pick from SelectCouponActivity comes back through
 * onActivityResult, both rewriting info and the two amount labels. Paying is two chained posts:
 * userCouponBindOrder attaches info's coupon and the displayed amount to the order, and only on
 * its success does pay request a code URL with payMethod and open PayQRCodeActivity.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity2;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.home.model.OfficeCouponListBean;
import com.syvovia.onlineschool.ui.my.model.PayBean;
import com.syvovia.onlineschool.ui.my.model.PayOrderBean;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayDetailsActivity extends BaseActivity2 implements View.OnClickListener, BaseContract.View {
    private TextView tv_number;
    private TextView tv_price;
    private TextView tv_order_name;
    private TextView tv_subject;
    private TextView tv_type;
    private TextView tv_pay;
    private TextView copy;
    /**
     * The order being paid, read from the "data" extra in init; the prices, order number and
     * classification labels all derive from it.
     */
    private PayOrderBean.DataBean data;
    /**
     * The "type" extra: "1" shows the cancel button, "2" shows layBottom1, and any other value
     * leaves both as the layout declares them.
     */
    private String type;
    private CheckBox checkbox_wx;
    private CheckBox checkbox_zfb;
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
    BasePresenter basePresenter;
    /**
     * The coupon currently applied. It starts as an empty bean, so paying without a coupon sends
     * whatever Validate.isEmptyReturnStr returns for an unset id; init, onSuccess and
     * onActivityResult replace it.
     */
    OfficeCouponListBean info = new OfficeCouponListBean();

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("支付中心");
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_pay_details);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        fullScreen(this);
        basePresenter = new BasePresenter(this);
        // data must be read before getMaxUserCouponList, which puts data.getOrderNo() in the
        // request, and basePresenter must already exist for that call.
        data = (PayOrderBean.DataBean) getIntent().getSerializableExtra("data");
        getMaxUserCouponList();
        type = getIntent().getStringExtra("type");
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_order_name = (TextView) findViewById(R.id.tv_order_name);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        copy = (TextView) findViewById(R.id.tev_copy);
        checkbox_wx = (CheckBox) findViewById(R.id.checkbox_wx);
        checkbox_zfb = (CheckBox) findViewById(R.id.checkbox_zfb);
        tv_pay.setOnClickListener(this);
        checkbox_wx.setOnClickListener(this);
        checkbox_zfb.setOnClickListener(this);
        copy.setOnClickListener(this);
        tv_number.setText(data.getOrderNo());
        tv_price.setText("￥" + data.getSalePresentPrice());
        tv_order_name.setText(data.getClassName());
        tv_pay.setText("立即付款");
        // A coupon already attached to the order is applied at start. The price goes through Float
        // and then BigDecimal, so a price of "100" with a coupon of 20 gives "100.0" minus 20,
        // shown as "￥80.0".
        if (!Validate.isEmptyOrStrEmpty(data.getCouponMoney()) && data.getCouponMoney() != 0) {
            info = new OfficeCouponListBean();
            info.setId(data.getUserCouponId());
            info.setCouponMoney(data.getCouponMoney());
            tvFavorableprice.setText("-￥" + data.getCouponMoney());
            String actual = new BigDecimal(String.valueOf(Float.parseFloat(data.getSalePresentPrice()))).subtract(new BigDecimal(String.valueOf(info.getCouponMoney()))).toPlainString();
            tvActualamount.setText("￥" + actual);
            tvActualamount1.setText("￥" + actual);
        } else {
            // Without a coupon, the raw sale price string is shown unchanged, so "100" stays
            // "￥100".
            tvFavorableprice.setText("-￥0");
            tvActualamount.setText("￥" + data.getSalePresentPrice());
            tvActualamount1.setText("￥" + data.getSalePresentPrice());
        }
        if ("1".equals(type)) {
            tvCancellationorder.setVisibility(View.VISIBLE);
            layBottom1.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tvCancellationorder.setVisibility(View.GONE);
            layBottom1.setVisibility(View.VISIBLE);
        }

        tv_subject.setText(getSring(data.getThreeClassifyNameList()));
        tv_type.setText(getSring(data.getFourClassifyNameList()));
        // Defaults the pay method to "2" and ticks checkbox_wx, so payMethod is set even if the
        // user never taps a checkbox.
        setPayType(2);
    }

    /**
     * Posts the order number to findMaxUserCouponList; the reply arrives in onSuccess with that
     * URL as its tag.
     */
    public void getMaxUserCouponList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", data.getOrderNo());
        basePresenter.getPostData(this, BaseUrl.findMaxUserCouponList, map, true);
    }

    /**
     * On API 21 and above, the content is laid out behind a transparent status bar with stable
     * insets. On API 19 and 20, the translucent-status window flag is used instead, and below 19
     * the window is left alone.
     */
    public void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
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
     * Joins the names with two spaces, adding the separator only once the builder is non-blank.
     * ["Math", "Physics"] gives "Math  Physics", an empty list gives "", and a blank first name is
     * followed by the next one with no separator.
     */
    private String getSring(List<String> threeClassifyNameList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : threeClassifyNameList) {
            if (StringUtil.isBlank(stringBuilder.toString())) {
                stringBuilder.append(s);
            } else {
                stringBuilder.append("  ");
                stringBuilder.append(s);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Entry point for callers: data travels as a Serializable extra, and type is read back in
     * init.
     */
    public static void startActivity(Context context, PayOrderBean.DataBean data, String type) {
        Intent intent = new Intent(context, PayDetailsActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_wx:
                //两个checkbox互斥
                setPayType(2);
                break;
            case R.id.checkbox_zfb:
                setPayType(1);
                break;
            case R.id.tv_pay:
                // isFastDoubleClick drops rapid repeat taps so the bind-and-pay chain is not
                // started twice. The amount sent is the visible tvActualamount text with the ￥
                // removed, so "￥80.0" becomes "80.0".
                if (!ButtonUtils.isFastDoubleClick()) {
                    userCouponBindOrder(data.getOrderNo(), Validate.isEmptyReturnStr(info.getId()), tvActualamount.getText().toString().replace("￥", ""));
                }
                break;
            case R.id.tev_copy:
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_number.getText().toString());
                Toast.makeText(mContext, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The pay method sent to api/order/pay and passed on to PayQRCodeActivity: "2" with
     * checkbox_wx ticked and "1" with checkbox_zfb ticked. Only setPayType writes it.
     */
    private String payMethod;

    /**
     * Any value other than 2 selects "1". Both branches set both checkboxes explicitly, which
     * keeps them mutually exclusive even though each one toggles itself when clicked.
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
     * 绑定订单
     */
    public void userCouponBindOrder(String orderNo, String couponId, String amount) {
        // This post must succeed before pay is called: the coupon id and money are bound to the
        // order first, and pay then runs from onSuccee with the same orderNo. Errors only show a
        // toast.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("userCouponId", couponId);
        paramsMap.put("money", amount);
        NovateUtils.getInstance().Post(mContext, BaseUrl.userCouponBindOrder, paramsMap, true, new NovateUtils.setRequestReturn<PayBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(PayBean response) {
                pay(orderNo);
            }
        });
    }

    private void pay(String orderNo) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("payMethod", payMethod);
        paramsMap.put("type", "app");
        // On success, the reply's code picture URL, orderNo and payMethod go to PayQRCodeActivity,
        // and this screen finishes.
        NovateUtils.getInstance().Post(mContext, "api/order/pay", paramsMap, true, new NovateUtils.setRequestReturn<PayBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(PayBean response) {
                PayQRCodeActivity.startActivity(mContext, response.getData().getCodePicUrl(), orderNo, payMethod);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_cancellationorder, R.id.lay_selectcoupon, R.id.tev_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_back:
                finish();
                break;
            case R.id.tv_cancellationorder:
                // Only choice 1 from the dialog sends cancelOrder. Its success is handled in
                // onSuccess, which shows a toast, posts UPDATE_order_DATA on EventBus and closes
                // the screen.
                new PromptDialog(mContext, "确定要取消这个订单吗？", (dialog, choice) -> {
                    if (choice == 1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderNo", data.getOrderNo());
                        basePresenter.getPostData(this, BaseUrl.cancelOrder, map, false);
                    }
                }).showDialog();
                break;
            case R.id.lay_selectcoupon:
                Bundle bundle = new Bundle();
                // Passes the current coupon, order number and sale price to SelectCouponActivity;
                // its result comes back to onActivityResult under request code 1260.
                bundle.putSerializable("info", info);
                bundle.putString("orderNo", data.getOrderNo());
                bundle.putString("salePresentPrice", data.getSalePresentPrice());
                ActivityUtils.jump(mContext, SelectCouponActivity.class, 1260, bundle);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent parameter named data shadows the order field, so the order is reached through
        // this.data below.
        if (requestCode == 1260 && resultCode == RESULT_OK) {
            info = (OfficeCouponListBean) data.getSerializableExtra("couponsInfo");
            // A zero coupon shows the price as a Float string, so "100" appears here as "￥100.0"
            // although init shows "￥100". Otherwise the same BigDecimal subtraction as in init is
            // used.
            if (info.getCouponMoney() == 0) {
                tvFavorableprice.setText("-￥0");
                tvActualamount.setText("￥" + Float.parseFloat(this.data.getSalePresentPrice()));
                tvActualamount1.setText("￥" + Float.parseFloat(this.data.getSalePresentPrice()));
            } else {
                tvFavorableprice.setText("-￥" + info.getCouponMoney());
                String actual = new BigDecimal(String.valueOf(Float.parseFloat(this.data.getSalePresentPrice()))).subtract(new BigDecimal(String.valueOf(info.getCouponMoney()))).toPlainString();
                tvActualamount.setText("￥" + actual);
                tvActualamount1.setText("￥" + actual);
            }
        }
    }

    /**
     * The last coupon list received from findMaxUserCouponList, kept after the matching pass.
     */
    List<OfficeCouponListBean> officeCouponListBeans;

    @Override
    public void onSuccess(String tag, Object model) {
        // model is turned back into JSON so that Gson can rebuild it as a typed list.
        String json = new Gson().toJson(model);
        if (BaseUrl.findMaxUserCouponList.equals(tag)) {
            Type listType = new TypeToken<List<OfficeCouponListBean>>() {
            }.getType();
            officeCouponListBeans = new Gson().fromJson(json, listType);
            // Only the first coupon whose money is strictly below the sale price is applied, and
            // then the method returns. A price of 50 with coupons [60, 30, 10] applies 30 and
            // shows ￥20.0. If none qualifies, laySol is still shown and info keeps its earlier
            // value.
            if (officeCouponListBeans.size() > 0) {
                laySol.setVisibility(View.VISIBLE);
                for (int i = 0; i < officeCouponListBeans.size(); i++) {
                    if (Float.parseFloat(data.getSalePresentPrice()) > officeCouponListBeans.get(i).getCouponMoney()) {
                        info = officeCouponListBeans.get(i);
                        tvFavorableprice.setText("-￥" + info.getCouponMoney());
                        String actual = new BigDecimal(String.valueOf(Float.parseFloat(data.getSalePresentPrice()))).subtract(new BigDecimal(String.valueOf(info.getCouponMoney()))).toPlainString();
                        tvActualamount.setText("￥" + actual);
                        tvActualamount1.setText("￥" + actual);
                        return;
                    }
                }
            } else {
                laySol.setVisibility(View.GONE);
            }
        } else if (BaseUrl.cancelOrder.equals(tag)) {
            Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_order_DATA, null));
            finish();
        }
    }

    @Override
    public void onFail(String error) {

    }
}
