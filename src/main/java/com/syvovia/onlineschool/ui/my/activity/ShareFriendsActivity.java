/*
 * Share screen whose single button opens a dialog with two WeChat targets, chat or Moments. The
 * chosen target goes to getYouMeng, which builds a Umeng web card and hands it to ShareAction.
 * Results come back through umShareListener, which reports success, cancel or failure with a
 * toast.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.RLog;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.utils.ShareImageViewUtils;
import com.syvovia.onlineschool.widget.DialogHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class ShareFriendsActivity extends BaseActivity implements View.OnClickListener {


    private ImageView image;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("分享赢积分");
        return true;
    }


    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        image = (ImageView) findViewById(R.id.image);
        findViewById(R.id.tv_but).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> Params = new HashMap<>();
    }

    private String share_pic = "http://pic75.nipic.com/file/20150821/9448607_145742365000_2.jpg";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_but:
                // isFastDoubleClick filters rapid repeat taps. A blank share_pic stops before the
                // dialog opens, because it is the thumbnail for every share.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (StringUtil.isBlank(share_pic)) {
                        return;
                    }
                    // The first callback shares to the WeChat chat target and the second to WeChat
                    // Moments. The Activity cast throws ClassCastException unless mContext is an
                    // Activity.
                    DialogHelper.onShareDialog((Activity) mContext, () -> {
                        getYouMeng(SHARE_MEDIA.WEIXIN);
                    }, () -> {
                        getYouMeng(SHARE_MEDIA.WEIXIN_CIRCLE);
                    });
                }
                break;
            default:
                break;
        }
    }


    private void getYouMeng(SHARE_MEDIA share_media) {
        try {
            // The link is the fixed base URL plus the share-detail path with userId 1. The local
            // UMImage named image shadows the ImageView field, which this method leaves untouched.
            String melUrl = NovateUtils.Url + "WxShare/share_pic_detail?userId=1";
            RLog.e(TAG, melUrl);
            UMImage image = new UMImage(mContext, share_pic);
            UMWeb umWeb = new UMWeb(melUrl);
            umWeb.setTitle("张三");
            umWeb.setThumb(image);
            umWeb.setDescription("张三");
            // umShareListener is assigned by its field initializer when the activity is
            // constructed, so it is already set when this runs.
            new ShareAction((Activity) mContext).withMedia(umWeb)
                    .setPlatform(share_media)
                    .setCallback(umShareListener).share();
        } catch (Exception e) {
            RLog.e(TAG, "分享报错");
        }
    }

    //定义微信分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.Toast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast depends on whether WeChat is installed: if it is, a generic failure
            // message is shown; if not, the user is told that sharing needs WeChat.
            if (ShareImageViewUtils.isWeixinAvilible(mContext)) {
                ToastUtils.Toast(mContext, "分享失败");
            } else {
                ToastUtils.Toast(mContext, "未安装微信，无法分享");
            }
            // The throwable may be null, so its message is logged only when one is present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.Toast(mContext, "分享取消了");
        }
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ShareFriendsActivity.class));
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_share_friends;
    }
}
