/*
 * Shows a payment QR code for one order and lets the user copy the order number, save the QR
 * image, cancel, or tell the server the payment is done. Callers open it through startActivity,
 * which puts the url, orderNo and payMethod extras that findViews reads back into fields. initData
 * then loads the image from url into qr_code. Saving checks permissions, asks for them if needed
 * and continues in onRequestPermissionsResult, then downloads url on a worker thread and posts
 * each result back to the UI thread. Confirming posts the order to api/order/confirmPay and, on
 * success, sends two events and closes the screen.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.tamic.novate.Throwable;
import com.tamic.novate.callback.RxFileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyPayQRCeActivity extends BaseActivity implements View.OnClickListener {

    BasePresenter basePresenter;
    private TextView copy, saveimg;

    private ImageView qr_code;

    private TextView tv_cancel, tv_confirm, tev_hint;
    private TextView order_num;
    /**
     * One address serves two uses: initData loads it as the displayed QR image, and downImg
     * downloads the same address to a file.
     */
    private String url;
    String payTypeName;
    private String orderNo;
    private String payMethod;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only when the
     * returned code equals this value.
     */
    private final int PermissionsReturn = 1223;


    @Override
    protected boolean isShowTitleView() {

        commonTitleView.setLeftString("订单支付");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        basePresenter = new BasePresenter<>(null);
        order_num = findViewById(R.id.order_num);
        url = getIntent().getStringExtra("url");
        orderNo = getIntent().getStringExtra("orderNo");
        payMethod = getIntent().getStringExtra("payMethod");
        // payMethod "1" maps to Alipay and "2" to WeChat. Any other value, or a missing extra,
        // leaves payTypeName null, and string concatenation then puts the text "null" into the
        // hint.
        if ("1".equals(payMethod)) {
            payTypeName = "支付宝";
        } else if ("2".equals(payMethod)) {
            payTypeName = "微信";
        }
        qr_code = findViewById(R.id.qr_code);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        copy = findViewById(R.id.tev_copy);
        tev_hint = findViewById(R.id.tev_hint);
        saveimg = findViewById(R.id.tev_saveimg);
        // Html.fromHtml renders the payment app name in the given color inside the instruction
        // text, and the br tag splits it into two lines.
        tev_hint.setText(Html.fromHtml("复制订单号，保存二维码，打开<font color=\'#02A9F1\'>" + payTypeName + "</font>扫码支付吧<br/>别忘记备注订单号哦!"));

        order_num.setText(orderNo);
        copy.setOnClickListener(this);
        saveimg.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    //获取视频路径的Intent
    public static Intent getVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        return intent;
    }

    @Override
    protected void initData() {

        // Uses the url read from the intent in findViews, so the image shown is the same one the
        // save button downloads.
        GlideUtils.loadRoundIMG(mContext, qr_code, url, 0);
    }

    /**
     * The extra keys here must match the ones findViews reads. payMethod is a string code ("1" or
     * "2"), not a display name.
     */
    public static void startActivity(Context context, String url, String orderNo, String payMethod) {
        Intent intent = new Intent(context, MyPayQRCeActivity.class);

        intent.putExtra("url", url);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("payMethod", payMethod);

        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // When ButtonUtils.isFastDoubleClick reports true for this view's id, the whole click is
        // ignored, so a quick second tap on confirm or save does not send a second request or
        // download.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {

            case R.id.tev_copy:
                // The copied text comes from the order_num view, which findViews filled with
                // orderNo, so the clipboard gets the same order number the user sees.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setText(order_num.getText().toString());
                Toast.makeText(mContext, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tev_saveimg:
                // Both permissions must already be granted for the download to start at once. If
                // either is missing, both are requested together, and the download continues from
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(((Activity) mContext),
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PermissionsReturn);
                } else {
                    downImg(url);
                }

                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                confirmPay();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PermissionsReturn) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downImg(url);
            } else {
                //如果失败会在这里
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static Bitmap PicZoom(Bitmap bmp, int maxWidth) {
        int inWidth = 0;
        try {
            inWidth = bmp.getWidth();
        } catch (Exception e) {
            inWidth = 0;
        }

        if (maxWidth >= inWidth) {
            return bmp;
        } else {
            int inHeight = bmp.getHeight();
            Matrix matrix = new Matrix();
            float rate = (float) maxWidth / (float) inWidth;
            matrix.postScale(rate, rate);
            Bitmap zoomBitmap = Bitmap.createBitmap(bmp, 0, 0, inWidth, inHeight, matrix, true);
            return zoomBitmap;

        }

    }

    private void confirmPay() {
        // The server receives the order number and the raw payMethod code exactly as they came
        // from the intent.
        HashMap<String, Object> stringStringHashMap = new HashMap<String, Object>();
        stringStringHashMap.put("orderNo", orderNo);
        stringStringHashMap.put("payMethod", payMethod);
        NovateUtils.getInstance().Post(mContext, "api/order/confirmPay", stringStringHashMap, true, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(Throwable e) {
                // A failed request only shows the error message. The screen stays open so the user
                // can tap confirm again.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object data) {
                // Before closing, this posts a sticky RefreshData event on RangerEvent's bus and
                // an UPDATE_order_DATA message on the default EventBus, so subscribers elsewhere
                // learn the order changed. finish runs only after both have been posted.
                RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.RefreshData.obtain("6"));

                ToastUtils.Toast(mContext, "提交成功请耐心等待");
                EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_order_DATA, null));
                finish();
            }
        });

    }

    /**
     * 下载图片
     */
    public void downImg(final String downUrl) {
        // This toast is shown on the calling (UI) thread before the worker thread starts, so the
        // user sees feedback right away.
        ToastUtils.Toast(this, "正在保存请稍后");
        final Map<String, Object> downparam = new HashMap<String, Object>();
        // The download request is started from a new thread. Each callback below wraps its work in
        // runOnUiThread because Toasts have to be shown on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {


                // The request sends an empty parameter map, and RxFileCallBack writes the response
                // to a file named pay.jpg in the fixed directory given here.
                NovateUtils.getInstance().getNovate(MyPayQRCeActivity.this).rxGet(downUrl, downparam, new RxFileCallBack("/storage/emulated/0/", "pay.jpg") {

                    @Override
                    public void onNext(Object tag, File file) {
                        MyPayQRCeActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                Toast.makeText(MyPayQRCeActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }

                    @Override
                    public void onProgress(Object tag, float fraction, long total, long id) {
                        // Progress updates are posted to the UI thread but do nothing, so the user
                        // sees no progress.
                        MyPayQRCeActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        MyPayQRCeActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // A failed download shows a toast and nothing else. The user can
                                // tap save again.
                                Toast.makeText(MyPayQRCeActivity.this, "保存失败,请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Object tag, Throwable throwable) {
                        MyPayQRCeActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // A cancelled download shows a success-style message, so the user
                                // cannot tell a cancel from a successful save.
                                Toast.makeText(MyPayQRCeActivity.this, "保存成功....!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }).start();


    }

    @Override
    protected int setLayoutRes() {

        // The layout must contain every view id looked up in findViews. Otherwise findViewById
        // returns null and the listener setup there fails.
        return R.layout.activity_pay_q_r_code;
    }

}
