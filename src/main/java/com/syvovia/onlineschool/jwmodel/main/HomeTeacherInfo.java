/*
 * Models one page of teachers. The getters hide null, so a missing list or text comes back empty.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of teachers (findTeacherPage).
 */
public class HomeTeacherInfo {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        // When datas is null, each call returns a new empty list, so anything added to that list
        // is not kept.
        return datas == null ? new ArrayList<>() : datas;
    }

    public static class DatasBean {
        private String appHeadPicUrl;
        private String teacherName;
        private String simpleIntroduce;

        public String getAppHeadPicUrl() {
            return appHeadPicUrl == null ? "" : appHeadPicUrl;
        }

        public String getTeacherName() {
            return teacherName == null ? "" : teacherName;
        }

        public String getSimpleIntroduce() {
            return simpleIntroduce == null ? "" : simpleIntroduce;
        }
    }
}
