/*
 * Defines constants for the school client: question-type codes, channel and upload type codes,
 * answer-save flags, role codes, string keys and local storage folders under external storage. It
 * also has mutable statics for the current role and for a landscape flag, which any class can read
 * or overwrite.
 */
package com.syvovia.onlineschool;

import android.os.Environment;

public class GlobalHr {

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * Bugly 的 App Key
     */
    public static final String BUGLE_APP_KEY = "YOUR_BUGLY_APP_KEY";


    /**
     * A Boolean object, not a primitive, initialised to false; unboxing it throws
     * NullPointerException only if some code assigns null.
     */
    public static Boolean islandscape = false;

    public static final int SUBMIT = 2;

    //题型定义
    public static final int Q_MaxTitle = -1;
    /**
     * Both title codes are negative, outside the 1 to 6 range of the question types below, so a
     * negative value can always be told apart from a question type.
     */
    public static final int Q_MinTitle = -2;

    public static final int Q_RADIO =  1;   /** 单项选择 **/
    public static final int Q_CHECK = 2;   /** 多项选择 **/
    public static final int Q_TIANKONG = 3; /** 填空题 **/
    public static final int Q_JUDGE =  4;   /** 判断 **/
    public static final int Q_WENDA =  5;   /** 问答 **/
    public static final int Q_OTHER =  6;   /** 其他 **/

    // 通道类型配置
    public static final int TYPE_CARD = 2;
    public static final int TYPE_VEDIO = 3;
    public static final int TYPE_FLASH = 5;
    public static final int TYPE_WORD = 2;
    public static final int TYPE_PPT = 7;

    //上传类型配置
    public static final  int ans_Text=0;
    /**
     * Upload types run from 0 (ans_Text) to 4 (ans_localVideo) in steps of one.
     */
    public static final int ans_Pic=1;
    public static final int ans_Video=2;
    public static final int ans_Audio=3;
    public static final int ans_localVideo=4;


    /**
     * The two save flags are 100 and -100, equal size with opposite signs.
     */
    public static final int SAVE_YES =100;//答题保存
    public static final int SAVE_NO=-100;

    public static final int type_cloudclass=0;//云课堂
    public static final int type_taskcenter=1;//任务中心
    public static final int type_weike=2;    //我的微课

    public static final String  KEY_FILE_PATH="filepath";
    public static final String  KEY_POSITION="position";
    public static final String  KEY_QUESTION_ID="questionid";

    public static final int    sROLE_MANAGER = 1; //管理员
    /**
     * Mutable and starts at 0, which matches none of the role constants 1, 6, 7, 9, 10 or 11, so
     * it maps to no role until assigned.
     */
    public static int  sROLE_TYPE =0;//登录角色

    public static final int    sROLE_TEACHER = 9;   //老师
    public static final int    sROLE_STUDENT = 10; //学生
    public static final int    sROLE_PARENT = 11;   //家长

    public static final int    sRole_JiGou = 6;         //机构

    public static final  int   sRole_School = 7;//学校

    /**
     * A second mutable role field, also starting at 0.
     */
    public static  int   sROLE_TYPE1 = 0;

    // 打开通道类型
    public static final int    OPEN_LOCAL = 1;  //离线
    public static final int    OPEN_NET = 2;    // 在线

    // 本地文件路径
    public static final String PATH    = Environment.getExternalStorageDirectory().getPath() + "/HrPhone/";
    /**
     * PATH is computed once at class load from the external storage directory. If that directory
     * is /storage/emulated/0, PATH is /storage/emulated/0/HrPhone/ and VIDEO is
     * /storage/emulated/0/HrPhone/video/. Each folder ends with a slash so a file name can be
     * appended directly.
     */
    public static final String VIDEO   = PATH + "video/";
    public static final String LUYIN   = PATH  + "luyin/";
    public static final String PIC     = PATH + "pic/";
    public static final String OTHER   = PATH + "other/";
    public static final String LOG     = PATH + "log/";


}
