/*
 * Reads the offline course DAO from MyApplication's static DAO session when constructed and keeps
 * it in a public field that callers use directly.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.Context;

import com.syvovia.onlineschool.gen.OfflineCourseBeanDao;
import com.syvovia.onlineschool.jwactivity.MyApplication;

/**
 * 离线课程表的DAO，取自MyApplication在启动时打开的数据库会话（juewonlineschool.db）
 */
public class GreenDaoManager {
    public OfflineCourseBeanDao mOfficeModelDao;

    public GreenDaoManager(Context context) {
        mOfficeModelDao = MyApplication.getDaoSession().getOfflineCourseBeanDao();
    }
}
