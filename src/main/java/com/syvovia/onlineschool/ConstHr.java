/*
 * Holds process-wide constants and shared mutable state: numeric command codes, string keys for
 * account and notification settings, storage paths, and public static fields for the logged-in
 * user's account, session timing and cached JSON member and group lists. No logic runs here. Any
 * class reads and writes these statics directly, with no synchronization, so a value stays visible
 * everywhere until some code overwrites it.
 */
package com.syvovia.onlineschool;

import org.json.JSONArray;

public class ConstHr {
    /**
     * The four-letter text "null", not a null reference, so a String comparison against it does
     * not match a field that actually holds Java null.
     */
    public static final String NullEim = "null";
    /**
     * Starts as a null reference, which is a different value from the text in NullEim.
     */
    public static String eim;

    /**
     * Starts as the one-character text "0" rather than null.
     */
    public static String randomStr = "0";
    public static String headcode;//头像信息
    public static int mark = -100;

    public static int sLoginResult;
    public static String account;// 用户账号,唯一
    public static String name;
    public static String acphone;//注册的手机号
    public static int usertype;//用户身份
    public static String password;//用户密码
    public static int viplevel;
    public static int serviceslevel = 100;//服务级别 缺省为100

    public static int plid;
    /**
     * These JSONArray fields start null and hold data only after other code assigns them, so
     * readers must check for null before calling length or get.
     */
    public static JSONArray jaQzmember;//企业成员信息表
    public static JSONArray jaQun;//存储活跃的群信息表---------------零时存放
    public static JSONArray jaZu;//存储活跃的群信息表---------------零时存放
    public static JSONArray jaForBuddys; //jabber 原始好友列表
    public static JSONArray jaForCoworker;// jabber 原始群组列表

    public static String grqm;
    public static boolean xxs;//设置水现是否显示

    public static final String ISNEEDLOG = "isneedlog";//是否上传错误日志
    public static final String VIBRATIONNOTIFY = "vibration_list";//是否振动
    public static final String REQUIRE_TLS = "require_tls";// 是否TLS
    public static final String SMACKDEBUG = "smackdebug";// smack调试
    public static final String AUTO_START = "auto_start";// 开机自动启动
    public static final String LEDNOTIFY = "led"; //LED闪烁
    public static int notReadCount = 0;//连续两次推送的避免间隔计数
    public static boolean loadend=true;//app启动服务是否初始化完
    /**
     * Stays 0 until a time is stored.
     */
    public static long loginTime=0;//登录成功时间
    public static int ccount = 0;//app启动时异常计数
    public static boolean zcLogin = false;//是否重新登录引导登录界面true重启app
    public static long currentMiao = 0;


    /**
     * These decimal codes follow hex digit order: 20480 is 0x5000, 20482 is 0x5002 and 20514 is
     * 0x5022, which sits just below ATQ_CMD_Groups_Search at 0x5023.
     */
    public static final int ATQ_CMD_Groups_Create = 20480;// 创建群
    public static final int ATQ_CMD_Groups_Modify = 20482;// 修改群
    public static final int ATQ_CMD_Groups_Modify_Reply = 20483; // 修改群回应
    public static final int ATQ_CMD_Groups_Destroy = 20484;// 删除群
    public static final int ATQ_CMD_Groups_Destroy_Reply = 20485; // 删除群回应
    public static final int ATQ_CMD_Groups_Load = 20489; // 查询群
    /**
     * This reply is 7 above Load in decimal (20496 − 20489) but only moves from 0x5009 to 0x5010
     * in hex, so any new code between them must avoid both values.
     */
    public static final int ATQ_CMD_Groups_Load_Reply = 20496; // 查询群回边
    public static final int ATQ_CMD_Groups_RequestAdd = 20497; // 申请入群
    public static final int ATQ_CMD_Groups_RequestAdd_Reply = 20498; // 申请入群回应
    public static final int ATQ_CMD_Groups_Member_StateModify = 20499;// 通过好友请求
    public static final int ATQ_CMD_Groups_MemberOut = 20500; // 踢出群
    public static final int ATQ_CMD_Groups_Message = 20501;// 群消息
    public static final int ATQ_CMD_Groups_InviteAdd = 20502;// 邀请入群
    public static final int ATQ_CMD_Groups_InviteAdd_Reply = 20503;// 邀请入群回调
    public static final int ATQ_CMD_Groups_Member_RoleModify= 20504;//权限变更
    public static final int ATQ_CMD_Groups_Member_GetOnline = 20505;
    /**
     * The same jump applies here: 20505 is 0x5019 and 20512 is 0x5020.
     */
    public static final int ATQ_CMD_Groups_Member_GetOnline_Reply = 20512; //获取在线
    public static final int ATQ_CMD_Groups_Getmark = 20513;//根据id获取标签
    public static final int ATQ_CMD_Groups_Getmark_Reply =20514;

    /**
     * 0x5050 is 20560 in decimal, above every other group code in this class.
     */
    public static final int ATQ_CMD_Groups_SysMsg = 0x5050; // 群里系统消息
    /**
     * 0x5023 is 20515, one past ATQ_CMD_Groups_Getmark_Reply (20514). SearchReply at 0x5024 keeps
     * the request-plus-one pairing.
     */
    public static final int ATQ_CMD_Groups_Search = 0x5023;

    /**
     * The request and its reply are 0x6004 and 0x6005, which are 24580 and 24581 in decimal.
     */
    public static final int  CMD_GetAboutMembers = 0x6004;
    public static final int  CMD_GetAboutMembers_Reply = 0x6005;
    public static final int  ATQ_CMD_Android_Lxr= 0x9000;// 获取服务群下的联系人
    public static final int ATQ_CMD_Groups_SearchReply = 0x5024;

    /**
     * 8192 to 8198 are 0x2000 to 0x2006, a contiguous block, so the next free code after
     * Cmd_tuifuwu is 8199.
     */
    public static final int Cmd_pyq_publish = 8192;//发表朋友圈
    public static final int Cmd_pyq_comment = 8193;//朋友圈评论
    public static final int Cmd_pay_wdys = 8194;//我的云商
    public static final int Cmd_pay_wdhz = 8195;//我的合作
    public static final int Cmd_wdzz = 8196;//我的增值
    public static final int Cmd_wdqzhf = 8197;//我的企助回复
    public static final int Cmd_tuifuwu = 8198;//退服务

    /*jabber 个人相关命令 */
    public final static int CMD_LOGIN = 0; // 客户端登入
    /**
     * Most personal commands pair a request with a reply one higher, for example CMD_USER_MODIFY
     * 0x0004 with 0x0005 and CMD_GETBUDDY 0x000C with 0x000D. CMD_BUDDY_DETAIL 0x0052 and
     * CMD_BUDDY_DETAIL_SINGLE 0x0053 also differ by one, but they are named as two separate
     * queries.
     */
    public final static int CMD_LOGIN_REPLY = 1;
    /**
     * 0x1000 is 4096, far above the other personal command codes.
     */
    public final static int CMD_CLIENT_OFFLINE = 0x1000;// 客户端离线
    /**
     * Written in decimal, unlike its hex neighbours; 999 is 0x03E7.
     */
    public final static int CMD_KEEPLIVE = 999; // 心跳
    public final static int CMD_BUDDY_SEARCH = 10;// 搜索用户
    public final static int CMD_BUDDY_SEARCH_REPLY = 11;// 搜索用户回边
    public final static int CMD_USER_MODIFY = 0x0004;// 修改用户详情
    public final static int CMD_USER_MODIFY_REPLY = 0x0005;// 修改用户详情回边
    public final static int CMD_GROUP_MODIFY = 0x0008;// 修改群组信息
    public final static int CMD_GROUP_MODIFY_REPLY = 0x0009;// 修改群组信息回边
    public final static int CMD_BUDDY_MODIFY = 0x0006;// 修改好友详情
    public final static int CMD_BUDDY_MODIFY_REPLY = 0x0007;// 修改好友详情回边
    public final static int CMD_BUDDY_GET_ONLINE = 0x0016;// 获取在线
    public final static int CMD_BUDDY_GET_ONLINE_REPLY = 0x0017;// 获取在线回边
    public final static int CMD_JUBAO = 37; // 举报
    public final static int CMD_GETBUDDY = 0x000C;// 查询好友列表
    public final static int CMD_GETBUDDY_REPLY = 0x000D;// 查询好友列表回边
    public final static int CMD_XFER_DATA = 0x0020;// 私聊
    public final static int CMD_XFER_DATA_REPLY = 0x0021;// 私聊回边
    public final static int CMD_BUDDY_DETAIL = 0x0052;// 获取好友详情
    public final static int CMD_BUDDY_DETAIL_SINGLE = 0x0053;// 获取单个好友详情
    public final static int CMD_BUDDY_REQUESTADD = 0x0050;// 加好友
    public final static int CMD_BUDDY_REQUESTADD_REPLY = 0x0051;// 加好友审核-- 回

    /**
     * The reply again follows the request-plus-one pattern: 0x6022 and 0x6023.
     */
    public static final int KFP_Visitor_RequestDialog = 0x6022;//游客端提起请求对话通道
    public static final int KFP_Visitor_RequestDialog_reply = 0x6023;//同意打开对话通道,服务端回复
    public static final int KFP_Dialoging = 0x6036;

    /**
     * The digits look decimal, but this is hex: 0x1999 is 6553.
     */
    public final static int CMD_PHONE = 0x1999;//专门处理软电话


    /**
     * 0x5995 to 0x5999 run consecutively across this group and the next, while
     * ATQ_CMD_gettel_minute at 0x5066 stands apart from them.
     */
    public static final int ATQ_CMD_jwd = 0x5995;// 接受经纬度
    public static final int ATQ_CMD_xxfk = 0x5996;// 信息反馈
    public static final int ATQ_CMD_pay_notice = 0x5997;//合作成功提醒

    public static final int ATQ_CMD_gettel_minute = 0x5066;
    public static final int ATQ_CMD_kaifangziliao = 0x5998;
    public static final int ATQ_CMD_paycheck = 0x5999;//支付检查

    public final static String END_Flag = "#end";

    /**
     * One declaration statement defines every key down to OFFLINE. Entries are separated by commas
     * and only OFFLINE ends with the semicolon, so a new key must be inserted as a comma-separated
     * entry before it.
     */
    public static final String
        // 用户名
            ACCOUNT = "account",
    // 描述
    RESSOURCE = "account_resource",
            // 密码
            PASSWORD = "password",
            // 优先级
            PRIORITY = "account_prio",
            // 端口
            PORT = "account_port",
            //JID
            JID = "account_jabberID",

            APP_VERSION = "app_version",//客户端版本号


    // offline设置
    SHOW_OFFLINE = "showOffline",

    // 自动连接
    AUTO_RECONNECT = "reconnect",

    // 服务在前台运行
    FOREGROUND = "foregroundService",

    // 链接在后台开启时
    CONN_STARTUP = "connstartup",

    TICKER = "ticker",

    SCLIENTNOTIFY = "ringtone",

    // 崩溃报告
    REPORT_CRASH = "reportcrash",

    //消息是否发往每个客户端
    MESSAGE_CARBONS = "carbons",

    SHOW_MY_HEAD = "show_my_head",

    STATUS_MESSAGE = "status_message",
            STATUS_MODE = "status_mode",
            AWAY = "away",
            XA = "xa",
            DND = "dnd",
            AVAILABLE = "available",
    CHAT = "chat",

    OFFLINE = "offline";


    /**
     * The text form of DEFAULT_PORT_INT. 5222 is the standard XMPP client port, and the two
     * constants must be changed together.
     */
    public static final String DEFAULT_PORT = "5222";
    public static final int DEFAULT_PORT_INT = 5222;
    /**
     * Each derived path below joins EQPath, a folder name and a trailing slash, for example
     * EQPhotoPath becomes /sdcard/eqdata/photo/, so a file name can be appended directly.
     */
    public static final String EQPath="/sdcard/eqdata/";
    public static final String EQPhotoPath=EQPath+"photo"+"/";
    public static final String EQImgPath=EQPath+"img"+"/";
    public static final String EQMediaPath=EQPath+"media"+"/";
    public static final String EQLogPath=EQPath+"logs"+"/";
    public static final String EQHCPath=EQPath+"headcode"+"/";
    public static final String EQUpgradePath=EQPath+"upgrade"+"/";
    /**
     * A bare file name with a leading dot; it is not joined to any of the folder paths above.
     */
    public static final String EQTmpFile=".sendfile.jpg";

    public static long firstUpgradeTime = 0L; //第一次提醒升级的时间

    public  static  int hiid = 0 ; //跳转ID
    public static long currentTime=0;
    public static  String hospeim="";//点医院的eim
    /**
     * Starts as an empty string rather than null, like hospeim, so String methods can be called on
     * both before any assignment.
     */
    public static String addstr="";//扩展字段此处存放添加医院eim的公司信息通过|隔开
}
