/*
 * Collects the server endpoint paths the app requests, grouped by feature: update checks, login
 * and registration, courses, orders and coupons, question practice, feedback receipts, the home
 * page and live streams, H5 pages and the user centre. Apart from one route fragment and two
 * absolute download addresses, every value is a relative path that needs a host before use. Fields
 * marked final are compile-time constants that the compiler copies into callers, so changing one
 * requires recompiling those callers. The other fields are ordinary static fields that any code
 * can reassign at runtime.
 */
package com.syvovia.onlineschool.api;

/**
 * 项目接口
 */

@SuppressWarnings("all")
public class BaseUrl {

    //App升级更新
    public static final String findUpdate = "/api/app_version/findUpdate";//获取版本更新信息

    //登录模块
    public static final String findAppUser = "api/user/findAppUser";    //获取个人用户信息
    public static final String getCode = "api/user/register/sms/code"; //获取验证码{mobileNo=电话号码}
    public static final String saveAppUser = "api/user/saveAppUser"; //注册{livePwd=密码,mobile=电话号码,rankNo=用户昵称,smsCode=验证码}
    /**
     * This logs in with a mobile number and password; the code-based login path is mobileCode
     * further down.
     */
    public static final String mobilePwdAppLogin = "api/user/mobilePwdAppLogin"; //用户登录{id=用户名(mobile),pwd=用户密码}

    //课程相关
    public static String findOfficeCouponList = "api/userCenter/findOfficeCouponList";//查询优惠券
    public static final String findOfficeClassPage = "api/class/findOfficeClassPage"; //课程列表 {threeClassifyId,twoClassifyId}
    public static final String findOfficeClassRecommend = "api/class/findOfficeClassRecommend"; //课程列表 (threeClassifyId,type)
    public static final String findClassInfo = "api/class/findClassInfo"; //课程详情（{classId,classParentId,userLearnRateId}）
    public static final String findClassVideoList = "api/class/findClassVideoList"; //课程详情里面的视频
    public static final String findVideoUrl = "api/class/findVideoUrl"; //视频url地址
    public static final String findUserVideoUrl = "api/class/findUserVideoUrl";
    public static final String findMyOrder = "api/order/findMyOrder";//查看我的订单
    public static final String findWaitPayOrder = "api/order/findWaitPayOrder";//查看待付款的订单
    /**
     * Some paths here begin with a slash and some do not, so code that joins them to a host
     * receives both forms. This one is also not final, so it can be replaced at runtime.
     */
    public static String cancelOrder = "/api/order/cancelOrder";//取消订单

    public static String findTwoClassifyTree = "api/userCenter/findTwoClassifyTree";//二级分类推荐
    public static String findUserCouponList = "api/userCenter/findUserCouponList";//查询个人优惠券
    public static String findMaxUserCouponList = "api/userCenter/findMaxUserCouponList";//查询优惠券中类型为3的最大优惠券（tpye：1:满减 2:折扣 3:优惠 ）
    public static String userCouponBindOrder = "api/userCenter/userCouponBindOrder";//优惠券与订单绑定
    public static String receiveCoupon = "api/userCenter/receiveCoupon";//获取优惠券
    public static final String createOrder = "api/order/createOrder";//创建订单数据
    public static final String confirmPay = "api/order/confirmPay";//确认已付款
    public static final String pay = "api/order/pay";//支付(传支付方式type)

    public static final String findTwoClassifyList = "api/homeIndex/findTwoClassifyList";
    public static final String findUserClassList = "api/userCenter/findUserClassList";
    public static final String findUserClassVideoList = "/api/userCenter/findUserClassVideoList";
    public static String findUserClassHandout = "/api/userCenter/findUserClassHandout";
    public static String findUserClassAgreement = "api/userCenter/findUserClassAgreement";
    public static String userLearnReport = "/api/userCenter/userLearnReport";
    /**
     * It begins with "#", which in a URL marks a fragment that is handled by the page and never
     * sent to the server. It is therefore meant to be appended to a page address, not requested as
     * an API path.
     */
    public static String electronicDetails = "#/electronicDetails";
    //token
    public static String heartbeat = "api/user/heartbeat";
    /**
     * The path segment is lowercase even though the field name is not; only the string value is
     * sent to the server.
     */
    public static final String isForce = "api/app_version/isforce";//app 是否更新
    public static final String updatePwd = "api/userCenter/updatePwd";//修改密码
    public static final String saveLearnIntention = "api/user/saveLearnIntention";//保存学习意向
    //报名问答
    public static final String addQuestion = "api/class/addQuestion";//报名问答
    public static final String continueQuestion = "api/class/continueQuestion";//继续问答
    public static final String findUserClassQuestion = "api/class/findUserClassQuestion";//查询所有问答
    public static final String findQuestionParentPage = "api/class/findQuestionParentPage";//查询所有问答标题
    public static final String delQuestion = "api/class/delQuestion";//删除问答
    /**
     * This shares the user/register path prefix with getCode, which supplies the SMS code this
     * login uses.
     */
    public static final String mobileCode = "api/user/registerAndLogin/mobileCode";//验证码登录
    public static final String delUserQuestion = "/api/userCenter/delUserQuestion";//批量删除问答
    public static final String batchSaveUserQuestion = "/api/userCenter/batchSaveUserQuestion";

    public static String saveUserFeedback = "/api/userCenter/saveUserFeedback";//保存回执
    public static String findFeedbackList = "/api/userCenter/findFeedbackList";//获取未点开回执的数前量量
    public static String findFeedbackRead = "/api/userCenter/findFeedbackRead";//查看已点开的回执
    public static String findFeedbackTree = "/api/userCenter/findFeedbackTree";//获取回执树1级数据
    public static String feedbackType = "/api/userCenter/feedbackType";//点过之后加1
    public static String delFile = "/api/userCenter/delFile";//删除课程回执











    //首页
    public static final String findHomePicList = "api/homeIndex/findHomePicList";//获取轮播图
    public static final String findOfficeLivePageList = "api/live/findOfficeLivePageList";//获取正在直播的列表、将要直播的列表[-1,0,1]
    public static final String findNearOfficeLivePageList = "api/live/findNearOfficeLivePageList";//获取一周内直播
    public static final String findDictVideoPackageLiveDetail = "api/live/findDictVideoPackageLiveDetail";//直播详请
    /**
     * Const.polyvAppId and Const.polyvUserId hold the identifiers for the same live service.
     */
    public static final String getLiveUrl = "api/live/getLiveUrl";//保利威视获取直播地址
    public static final String userLiveSubscribe = "/api/live/userLiveSubscribe";//点击订阅
    public static final String findMyOfficeLivePageList = "api/live/findMyOfficeLivePageList";//获取我的直播列表
    public static final String findOfficeLiveDetail = "api/live/findOfficeLiveDetail";//获取课程详情
    public static final String containLiveCourse = "api/live/containLiveCourse";//点击确定设置
    public static final String findLiveCourseCatalogList = "api/live/findLiveCourseCatalogList";//获取课程目录列表
    /**
     * Const.isOnlineVideo documents the status codes 0 to 4 for this live service and starts at
     * "0".
     */
    public static final String liveing = "api/live/liveing";//微赞直播状态
    public static final String findClassLiveCatalogList = "api/live/findClassLiveCatalogList";//获取直播内容返回包含直播跟回放
    public static final String findUserQuestionList = "api/userCenter/findUserQuestionList";//我的提问

    public static final String findUserClassParentQuestionList = "/api/userCenter/findUserClassParentQuestionList";
    public static final String findUserTestPaperInfo ="/api/userCenter/findUserTestPaperInfo";//随机获取问题
    public static final String findUserQuestionTitleList ="/api/userCenter/findUserQuestionTitleList";//问答列表
    public static final String findUserQuestionTitleListRandom = "/api/class/findUserQuestionTitleListRandom";
    public static final String findUserQuestionTitleListV2 = "/api/userCenter/findUserQuestionTitleListV2";
    public static final String findDailyPractice = "/api/userCenter/findDailyPractice";
    public static final String saveUserQuestion ="/api/userCenter/saveUserQuestion";

    public static String signUserClassAgreement = "api/userCenter/signUserClassAgreement";
    /**
     * findClassInfo takes a userLearnRateId among its parameters, which ties course details to the
     * progress saved here.
     */
    public static final String saveUserLearnRate = "api/userCenter/saveUserLearnRate";//计算课程学习进度
    public static String userClassAgreementList = "/api/userCenter/userClassAgreementList";
    public static String userClassAgreementDetail = "api/userCenter/userClassAgreementDetail";
    public static final String findOwnQuestionList = "/api/userCenter/findOwnQuestionList";
    //H5
    public static final String registerAgreementH5 = "api/app_h5/registerAgreementH5?type=2";//注册协议
    /**
     * These H5 paths end with "=" so the caller appends an id: findBannerH5 followed by "7" gives
     * "api/app_h5/findBannerH5?bannerId=7". An id containing characters such as "&" or "#" would
     * need URL-encoding before it is appended.
     */
    public static final String findBannerH5 = "api/app_h5/findBannerH5?bannerId=";//轮播详情
    public static final String findOfficeLiveDescriptionH5 = "api/app_h5/findOfficeLiveDescriptionH5?officeLiveId=";//直播详情
    public static final String findLatestNewsDescriptionH5 = "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=";//新闻详情
    /**
     * Although it sits among the H5 entries, this is a plain API path with no query to fill in.
     */
    public static final String findHomeLatestNewsPage = "api/homeIndex/findHomeLatestNewsPage";//新闻列表
    public static final String findClassDescriptionH5 = "api/app_h5/findClassDescriptionH5?classParentId=";//课程说明
    public static final String findClassCommonProblemH5 = "api/app_h5/findClassCommonProblemH5?classParentId=";//常见问题

    public static final String findAboutUsTitleList = "api/homeIndex/findAboutUsTitleList";//关于我们
    public static final String findAboutUsH5 = "api/app_h5/findAboutUsH5?aboutUsId=";//关于我们详情
    public static final String findThreeClassifyList = "api/homeIndex/findThreeClassifyList";
    public static final String findHomeConfig = "api/homeIndex/findHomeConfig";

    /**
     * It has no query part and is not final, unlike the H5 paths above it.
     */
    public static String howToDownloadHandouts = "api/app_h5/howToDownloadHandouts";//如何下载讲义

    //个人中心
    public static final String updateUserStatus = "api/userCenter/updateUserStatus";//修改用户状态{status：1置爲暫存，0置为正常}


    /**
     * This is an absolute address, used as given rather than joined to the API host; the app's
     * package name is carried in its query string.
     */
    public static final String appUpdateLoad = "https://a.app.qq.com/o/simple.jsp?pkgname=com.yrj.onlineschool";//下载地址

    /**
     * Also absolute; its file name matches Const.APK_NAME.
     */
    public static final String appUpdateLoadUrl = "https://downloads.example/index_files/LearningApp.apk";

}
