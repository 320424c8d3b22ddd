/*
 * Holds app-wide flags, network-state labels, download status strings and shared maps as public
 * static fields. Any class reads and reassigns them directly, so a value set in one place is seen
 * everywhere for the rest of the process.
 */
package com.syvovia.library.basebal;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APP全局常量
 */
public class Const {

    /**
     * 判断是否是微赞 true 微赞 false 保利威
     */
    public static Boolean isShow = true;

    /**
     * isShow, isIndependentApp, isxiaozhiApp and isHaveRegister are boxed Boolean, so assigning
     * null to one makes any read that unboxes it throw NullPointerException; isDebug is a
     * primitive and cannot be null.
     */
    public static boolean isDebug = false;

    public static Boolean isIndependentApp=true;

    public static Boolean isxiaozhiApp=false;

    public static Boolean isHaveRegister = true;

    /**
     * 网络字符串
     */
    public static String NONETWORK = "NONETWORK";

    /**
     * Starts as the empty string and stays so until some code assigns it; being a String, it must
     * be compared with equals rather than ==.
     */
    public static String NetWorkState = "";

    public static String TRANSPORT_WIFI = "TRANSPORT_WIFI";

    public static String TRANSPORT_CELLULAR = "TRANSPORT_CELLULAR";


    public static List<String> HandoutDownList = new ArrayList<>();
    /**

     *保利威视APP ID
     */
    public static String polyvAppId = "YOUR_POLYV_APP_ID";

    /**
     *保利威视userid
     */
    public static String polyvUserId = "YOUR_POLYV_USER_ID";

    /**
     * 微赞直播状态
     * 0                         直播还未开始。
     * 1                         直播进行中。
     * 2                         直播结束，回放容转码中。
     * 3                         直播结束，回放视频可以观看。
     * 4                         该容已被删（彻底删除）。
     */
    public static String isOnlineVideo = "0";

    public static String downLoadCatype = "1";

    public static String APK_NAME = "LearningApp.apk";

    public static int loading_process =0;

    public static final long TOTAL_ERROR = -1;//获取进度失败

    /**
     * These status strings are constants, so code that stores a status and later tests it should
     * compare with equals against these fields rather than retyping the literals.
     */
    public static final String DOWNLOAD = "download";

    public static final String DOWNLOAD_WAIT = "wait";

    public static final String DOWNLOAD_PAUSE = "pause";

    public static final String DOWNLOAD_CANCEL = "cancel";

    public static final String DOWNLOAD_OVER = "over";

    public static final String DOWNLOAD_ERROR = "error";

    public static final String threeClassifyId = "";

    /**
     * final only fixes the map reference; entries can still be added and removed. A HashMap keeps
     * one value per key, so putting a view under an existing key replaces the earlier view, and
     * each stored view stays referenced until its entry is removed.
     */
    public final static Map<String, TextView> dowmLoadMap = new HashMap<>();

    public final static Map<String, ImageView> dowmLoadMapImg = new HashMap<>();

    /**
     * A long that starts at zero and is shared by every reader of this class.
     */
    public static long currentPosition = 0;


}
