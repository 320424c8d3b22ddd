/*
 * Holds the request paths the app uses to reach its backend, as string constants loosely grouped
 * by area: home page, user and login, classes and videos, live sessions, orders, user centre,
 * coupons, feedback and app updates. Most are relative paths meant to be joined to a base address.
 * Some begin with a slash and some do not, and a few end in a query parameter that still needs a
 * value. One is an absolute address and one is a hash route. Several fields are not final and can
 * be reassigned at runtime.
 */
package com.syvovia.onlineschool.jwapi;

public class Interface {
    /**
     * Paths ending in '=' expect the caller to append a value, so findAboutUsH5 + 7 gives
     * api/app_h5/findAboutUsH5?aboutUsId=7. The same holds for the other H5 paths here that end in
     * an id parameter.
     */
    public static final String findAboutUsH5 = "api/app_h5/findAboutUsH5?aboutUsId=";
    public static final String findAboutUsTitleList = "api/homeIndex/findAboutUsTitleList";
    public static final String findAppUser = "api/user/findAppUser";
    public static final String findBannerH5 = "api/app_h5/findBannerH5?bannerId=";
    public static final String findClassCommonProblemH5 = "api/app_h5/findClassCommonProblemH5?classParentId=";
    public static final String findClassDescriptionH5 = "api/app_h5/findClassDescriptionH5?classParentId=";
    public static final String findClassInfo = "api/class/findClassInfo";
    public static final String findHomeConfig = "api/homeIndex/findHomeConfig";
    public static final String findHomeLatestNewsPage = "api/homeIndex/findHomeLatestNewsPage";
    public static final String findHomePicList = "api/homeIndex/findHomePicList";
    public static final String findLatestNewsDescriptionH5 = "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=";

    public static final String findOfficeClassPage = "api/class/findOfficeClassPage";
    public static final String findOfficeLiveDescriptionH5 = "api/app_h5/findOfficeLiveDescriptionH5?officeLiveId=";
    public static final String findOfficeLivePageList = "api/live/findOfficeLivePageList";
    public static final String findThreeClassifyList = "api/homeIndex/findThreeClassifyList";
    public static final String findTwoClassifyList = "api/homeIndex/findTwoClassifyList";
    public static final String findWaitPayOrder = "api/order/findWaitPayOrder";
    public static final String getCode = "api/user/register/sms/code";
    public static final String mobileCode = "api/user/registerAndLogin/mobileCode";
    public static final String mobilePwdAppLogin = "api/user/mobilePwdAppLogin";
    /**
     * Unlike the paths ending in '=', this one already carries its type value and is used as it
     * stands.
     */
    public static final String registerAgreementH5 = "api/app_h5/registerAgreementH5?type=2";
    public static final String saveAppUser = "api/user/saveAppUser";
    public static final String saveLearnIntention = "api/user/saveLearnIntention";
    /**
     * Starts with a slash and an admin segment rather than the api segment the other entries use.
     */
    public static final String text = "/admin/home/text";
    /**
     * A full address with scheme and host, so unlike the rest it must not be joined to a base
     * address.
     */
    public static final String userAgreementH5 = "http://api.example/api/app_h5/registerAgreementH5?type=3";


    public static final String findOfficeClassRecommend="api/class/findOfficeClassRecommend";//推荐课程
    public static final String findUserClassList="api/userCenter/findUserClassList";//用户课程
    public static final String findUserQuestionList="api/userCenter/findUserQuestionList";//用户题目
    public static final String updatePwd="api/userCenter/updatePwd"; //用户修改密码
    public static final String updateUserStatus="api/userCenter/updateUserStatus"; //用户修改状态（注销）

    /**
     * Order endpoints are spread over the class: pay, confirmPay, findMyOrder and createOrder sit
     * here, while findWaitPayOrder and cancelOrder are declared elsewhere.
     */
    public static final String pay = "api/order/pay"; //支付
    public static final String confirmPay = "api/order/confirmPay";
    public static final String findMyOrder = "api/order/findMyOrder";
    public static final String createOrder = "api/order/createOrder";

    public static final String findClassVideoList="api/class/findClassVideoList";//登录查看课程视频
    public static final String findVideoUrl="api/class/findVideoUrl"; //未登录查看课程视频
    /**
     * From here on some paths begin with '/' and others do not, so joining code must cope with
     * both. A leading slash changes how a relative path resolves against a base address that has
     * its own path.
     */
    public static final String findDailyPractice="/api/userCenter/findDailyPractice";//每日一练
    public static final String delUserQuestion="/api/userCenter/delUserQuestion";//删除用户题目
    public static final String saveUserQuestion="/api/userCenter/saveUserQuestion";//提交问题反馈
    /**
     * Not final, unlike most entries, so this value can be changed at runtime. It is read from the
     * field on each use rather than copied into callers as a compile-time constant.
     */
    public static String findTwoClassifyTree="api/userCenter/findTwoClassifyTree";//课程三级分类

    public static final String findUserClassVideoList="/api/userCenter/findUserClassVideoList";//看录播
    public static final String findUserVideoUrl="api/class/findUserVideoUrl";//看视频
    public static final String findUserTestPaperInfo="/api/userCenter/findUserTestPaperInfo";//考试
    public static final String findOwnQuestionList="/api/userCenter/findOwnQuestionList";//错题
    public static final String findUserQuestionTitleListV2 = "/api/userCenter/findUserQuestionTitleListV2";//题目分类
    public static final String findQuestionParentPage = "api/class/findQuestionParentPage";//是否有练习模块

    /**
     * Also non-final; the same holds for every later entry declared without final.
     */
    public static String findTeacherPage = "api/homeIndex/findTeacherPage";

    public static final String findDictVideoPackageLiveDetail = "api/live/findDictVideoPackageLiveDetail";
    public static final String addQuestion= "api/class/addQuestion";

    public static String delNote= "api/class/delNote";
    public static String saveOrEditNote= "api/class/saveOrEditNote";
    public static String findNote = "api/class/findNote";

    public static final String findLastQuesId = "api/userCenter/findLastQuesId";
    public static String delLastQues = "api/userCenter/delLastQues";
    public static String saveUserQuesRecord = "api/userCenter/saveUserQuesRecord";
    public static final String continueQuestion= "api/class/continueQuestion";
    public static final String delQuestion= "api/class/delQuestion";
    public static final String findNearOfficeLivePageList = "api/live/findNearOfficeLivePageList";
    public static final String findClassLiveCatalogList = "api/live/findClassLiveCatalogList";
    public static final String containLiveCourse = "api/live/containLiveCourse";
    public static String findDateLive = "api/live/findDateLive";
    public static final String getLiveUrl = "api/live/getLiveUrl";//直播地址获取

    /**
     * Grouping here is by declaration order only: live, coupon, feedback and user-centre paths sit
     * side by side, and nothing in the class enforces any grouping.
     */
    public static final String findLiveCourseCatalogList = "api/live/findLiveCourseCatalogList";
    public static final String findMyOfficeLivePageList = "api/live/findMyOfficeLivePageList";
    public static final String liveing = "api/live/liveing";
    public static String nearSevenDayMyLive = "api/live/nearSevenDayMyLive";
    public static String findMaxUserCouponList = "api/userCenter/findMaxUserCouponList";
    public static String findUserCouponList = "api/userCenter/findUserCouponList";
    public static String findOfficeCouponList = "api/userCenter/findOfficeCouponList";
    public static String receiveCoupon = "api/userCenter/receiveCoupon";
    public static String userCouponBindOrder = "api/userCenter/userCouponBindOrder";
    public static String saveOrEditQuesFeedback = "api/userCenter/saveOrEditQuesFeedback";
    public static String feedbackType = "/api/userCenter/feedbackType";
    public static String saveUserFeedback = "/api/userCenter/saveUserFeedback ";
    public static String findFeedbackList = "/api/userCenter/findFeedbackList";
    public static String findFeedbackTree = "/api/userCenter/findFeedbackTree";
    public static String findFeedbackRead = "/api/userCenter/findFeedbackRead";
    public static final String batchSaveUserQuestion = "/api/userCenter/batchSaveUserQuestion";
    public static String delFile = "/api/userCenter/delFile";
    public static String findUserClassHandout = "/api/userCenter/findUserClassHandout";
    public static String userLearnReport = "/api/userCenter/userLearnReport";
    public static String myClass = "api/userCenter/myClass";

    public static final String findUserClassParentQuestionList = "/api/userCenter/findUserClassParentQuestionList";

    public static String cancelOrder = "/api/order/cancelOrder";
    public static final String userLiveSubscribe = "/api/live/userLiveSubscribe";
    public static final String findUserClassQuestion = "api/class/findUserClassQuestion";
    public static String userClassAgreementDetail = "api/userCenter/userClassAgreementDetail";
    public static String userClassAgreementList = "/api/userCenter/userClassAgreementList";
    public static String findUserClassAgreement = "api/userCenter/findUserClassAgreement";
    public static String signUserClassAgreement = "api/userCenter/signUserClassAgreement";
    public static final String saveUserLearnRate = "api/userCenter/saveUserLearnRate";
    public static String heartbeat = "api/user/heartbeat";

    public static String findCalendarLive = "api/live/findCalendarLive";
    /**
     * Begins with '#/', the form of a fragment route, and is not under api like the server paths
     * around it.
     */
    public static String electronicDetails = "#/electronicDetails";
    public static String howToDownloadHandouts = "api/app_h5/howToDownloadHandouts";

    public static final String findUpdate = "/api/app_version/findUpdate";



}
