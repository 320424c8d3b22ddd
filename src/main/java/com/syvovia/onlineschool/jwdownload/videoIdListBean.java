/*
 * Pairs a class id with the list of video ids to download for it. Both start null, and the setter
 * keeps the list it is given rather than a copy.
 */
package com.syvovia.onlineschool.jwdownload;

import java.util.List;

/**
 * 一门课程要下载的视频id，随START_DOWNING事件发给DownService
 */
public class videoIdListBean {
    private List<String> videoIdList;
    private String classId;

    public List<String> getVideoIdList() {
        return videoIdList;
    }

    public void setVideoIdList(List<String> videoIdList) {
        this.videoIdList = videoIdList;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
