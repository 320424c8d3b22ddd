/*
 * Prepares and opens a live classroom for a course entry using the Polyv SDKs. requestLiveStatus
 * sets the app ID and secret on three SDK clients and stores the activity, channel ID and nickname
 * in static fields. It then asks for the channel's live status and, on success, for the class
 * detail to get its RTC type. Only after both replies arrive does startActivityForLive copy the
 * viewer into the global config and launch the classroom screen. The static fields link these
 * steps, so they must be set before the callbacks run, and a later call overwrites them.
 */
package com.syvovia.onlineschool.jwutils;

import android.app.Activity;
import android.util.Log;

import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.syvovia.library.basebal.Const;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;

import io.reactivex.functions.Consumer;

/**
 * Shared state for the asynchronous login chain; the static methods below read these fields
 * instead of taking them as arguments.
 */
public class PolyvLoginUtils {
    public static String channelId;
    public static String userName;
    public static Activity activity;

    //跳转直播前 请求直播状态
    public static void requestLiveStatus(Activity activity, String viewerId, String nickName, LiveInfoBean bean) {
        Log.d("tag","111111111111111");
        //设置APPID和APPSECRE
        PolyvLinkMicClient.getInstance().setAppIdSecret(Const.polyvAppId,bean.getAppSecret());
        //设置APPID和APPSECRE
        PolyvLiveSDKClient.getInstance().setAppIdSecret(Const.polyvAppId, bean.getAppSecret());
        //设置APPID和APPSECRE
         PolyvVodSDKClient.getInstance().initConfig( Const.polyvAppId,bean.getAppSecret());
        // The activity, channel ID and name are stored before the network call because
        // startActivityForLive reads them from these static fields once both requests finish.
        PolyvLoginUtils.activity = activity;
        //配置要开播的频道id
        channelId = bean.getLiveChannelId();

        Log.d("tag","直播间id----------"+channelId);

        userName = nickName;

        // Success moves on to the detail request. Failure and error only reach the superclass
        // handlers, after logging in the error case, so no classroom opens on either.
        PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channelId), new PolyvrResponseCallback<PolyvLiveStatusVO>() {
            @Override
            public void onSuccess(PolyvLiveStatusVO vo) {
                // Splits the status data on commas and checks whether the second field equals
                // "alone"; for example "x,alone" gives true. Data with no comma makes the index
                // access throw.
                boolean isAlone = "alone".equals(vo.getData().split(",")[1]);
                // Chains the second request; viewerId and isAlone are captured here and used only
                // when the RTC type arrives.
                requestLiveDetail(new Consumer<String>() {
                    @Override
                    public void accept(String rtcType) throws Exception {
                        startActivityForLive(viewerId, isAlone, rtcType);
                    }
                }, channelId);

            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> responseBean) {
                super.onFailure(responseBean);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("tag", "xxxxxxxxxxxxxxxxxxx==========" + throwable.toString());
                super.onError(throwable);

            }
        });


    }



    /**
     * Fetches the live class detail for the channel and passes only its RTC type to the given
     * consumer.
     */
    public static void requestLiveDetail(Consumer<String> onSuccess, String channelId) {
        PolyvResponseExcutor.excuteUndefinData(PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channelId), new PolyvrResponseCallback<PolyvLiveClassDetailVO>() {
            @Override
            public void onSuccess(PolyvLiveClassDetailVO vo) {
                // Any exception thrown by the consumer, including a failed activity start, is
                // caught and printed here, so the caller is never told.
                try {
                    onSuccess.accept(vo.getData().getRtcType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Uses the static activity and channelId from the last requestLiveStatus call, with the fixed
     * polyvUserId as the participant ID.
     */
    public static void startActivityForLive(String viewerId, boolean isAlone, String rtcType) {
        PolyvVClassGlobalConfig.username = userName;
        PolyvVClassGlobalConfig.viewerId = viewerId;

        PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant(activity,channelId,
                Const.polyvUserId, isAlone, false, rtcType);

    }
}
