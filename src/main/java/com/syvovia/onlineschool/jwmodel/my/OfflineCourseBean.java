/*
 * Holds one offline course entry: an image, ids, a contact mobile, end and live-valid times kept
 * as strings, a name, a type and a file count. It can be built empty and filled through setters,
 * or built in one step with the nine-argument constructor. Getters return the fields unchanged.
 */
package com.syvovia.onlineschool.jwmodel.my;

public class OfflineCourseBean {
    private String appHomePicUrl;
    private String classParentId;
    private String mobile;
    private String endTime;
    private String liveValidTime;
    /**
     * A boxed Long, so it can be null; assigning getId() to a long unboxes it and throws
     * NullPointerException when the id is unset.
     */
    private Long id;
    private String className;
    private int classParentType;
    private int filesNum;

    /**
     * Parameters come in a different order from the fields: mobile precedes classParentId here.
     * Both are Strings, so swapping them still compiles and stores the wrong values; for example,
     * passing ("pic", "A", "B", ...) stores "A" as mobile and "B" as classParentId.
     */
    public OfflineCourseBean(String appHomePicUrl, String mobile,String classParentId, String endTime, String liveValidTime, Long id, String className, int classParentType, int filesNum) {
        this.appHomePicUrl = appHomePicUrl;
        this.mobile = mobile;
        this.classParentId = classParentId;
        this.endTime = endTime;
        this.liveValidTime = liveValidTime;
        this.id = id;
        this.className = className;
        this.classParentType = classParentType;
        this.filesNum = filesNum;
    }

    /**
     * Leaves the strings and id null and the ints 0 until setters run.
     */
    public OfflineCourseBean() {
    }

    public String getAppHomePicUrl() {
        return appHomePicUrl;
    }

    public void setAppHomePicUrl(String appHomePicUrl) {
        this.appHomePicUrl = appHomePicUrl;
    }

    public String getClassParentId() {
        return classParentId;
    }

    public void setClassParentId(String classParentId) {
        this.classParentId = classParentId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLiveValidTime() {
        return liveValidTime;
    }

    public void setLiveValidTime(String liveValidTime) {
        this.liveValidTime = liveValidTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassParentType() {
        return classParentType;
    }

    public void setClassParentType(int classParentType) {
        this.classParentType = classParentType;
    }

    public int getFilesNum() {
        return filesNum;
    }

    public void setFilesNum(int filesNum) {
        this.filesNum = filesNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
