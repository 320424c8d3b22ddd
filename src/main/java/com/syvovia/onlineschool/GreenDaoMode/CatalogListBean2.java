/*
 * Describes one video in a course catalogue: its place in the third- and fourth-level
 * classification, its video package, and the per-account viewing and download status. The bean
 * only stores values. Its constructors and setters write fields and its getters return them, with
 * no validation, conversion or derived state. Progress, the selection flag and the download state
 * are kept as strings, so their format and allowed values are decided by the code that writes and
 * reads them.
 */
package com.syvovia.onlineschool.GreenDaoMode;

public class CatalogListBean2 {
    private String accounts;//登录账号
    private String classId;//课程id
    private String catalogType;//课程类型
    private String threeClassifyId;//三级分类id
    private String fourClassifyId;//四级分类id
    private String fourClassifyName;//四级分类名字
    private String videoPackageId;
    private String dictVideoPackageName;
    private String dictVideoInfoId;
    /**
     * isFree, sort and viewId are primitives, so a bean built with the no-argument constructor
     * reports 0 for each rather than a missing value.
     */
    private int isFree;
    private int sort;
    /**
     * A Long rather than long, so an entry can carry no id at all. The explicit null matches the
     * default, and the no-argument constructor keeps it.
     */
    private Long id = null;
    private String videoLength;
    /**
     * Viewing progress is stored as text; nothing here parses it or limits it to a range.
     */
    private String viewingtime;//进度
    private String videoName;
    private String videoSize;
    private String isSelect;//是否勾选
    private String downState;//下载状态
    private int viewId;
    /**
     * Download progress is text as well, so values such as "45" and "45%" are both stored
     * unchanged.
     */
    private String downProgress;//下载进度

    /**
     * Leaves every object field null and the three int fields 0; callers fill the bean through the
     * setters.
     */
    public CatalogListBean2() {
    }

    /**
     * Takes all twenty values in field declaration order. Many of the parameters are adjacent
     * Strings, so a misordered call still compiles. Passing null for id is how an entry without an
     * id is built.
     */
    public CatalogListBean2(String accounts, String classId, String catalogType, String threeClassifyId, String fourClassifyId, String fourClassifyName, String videoPackageId, String dictVideoPackageName, String dictVideoInfoId, int isFree, int sort, Long id, String videoLength, String viewingtime, String videoName, String videoSize, String isSelect, String downState, int viewId, String downProgress) {
        this.accounts = accounts;
        this.classId = classId;
        this.catalogType = catalogType;
        this.threeClassifyId = threeClassifyId;
        this.fourClassifyId = fourClassifyId;
        this.fourClassifyName = fourClassifyName;
        this.videoPackageId = videoPackageId;
        this.dictVideoPackageName = dictVideoPackageName;
        this.dictVideoInfoId = dictVideoInfoId;
        this.isFree = isFree;
        this.sort = sort;
        this.id = id;
        this.videoLength = videoLength;
        this.viewingtime = viewingtime;
        this.videoName = videoName;
        this.videoSize = videoSize;
        this.isSelect = isSelect;
        this.downState = downState;
        this.viewId = viewId;
        this.downProgress = downProgress;
    }

    public String getThreeClassifyId() {
        return threeClassifyId;
    }

    public void setThreeClassifyId(String threeClassifyId) {
        this.threeClassifyId = threeClassifyId;
    }

    public String getFourClassifyId() {
        return fourClassifyId;
    }

    public void setFourClassifyId(String fourClassifyId) {
        this.fourClassifyId = fourClassifyId;
    }

    public String getFourClassifyName() {
        return fourClassifyName;
    }

    public void setFourClassifyName(String fourClassifyName) {
        this.fourClassifyName = fourClassifyName;
    }

    public String getVideoPackageId() {
        return videoPackageId;
    }

    public void setVideoPackageId(String videoPackageId) {
        this.videoPackageId = videoPackageId;
    }

    public String getDictVideoPackageName() {
        return dictVideoPackageName;
    }

    public void setDictVideoPackageName(String dictVideoPackageName) {
        this.dictVideoPackageName = dictVideoPackageName;
    }

    public String getDictVideoInfoId() {
        return dictVideoInfoId;
    }

    public void setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which puts the bean back into the no-id state it starts in.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getDownState() {
        return downState;
    }

    public void setDownState(String downState) {
        this.downState = downState;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getViewingtime() {
        return viewingtime;
    }

    public void setViewingtime(String viewingtime) {
        this.viewingtime = viewingtime;
    }

    public String getDownProgress() {
        return downProgress;
    }

    public void setDownProgress(String downProgress) {
        this.downProgress = downProgress;
    }
}
