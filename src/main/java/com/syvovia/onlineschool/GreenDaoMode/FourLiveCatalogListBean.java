/*
 * Carries one video entry of a course catalogue in a form a multi-type BaseQuickAdapter list can
 * show: its course, third- and fourth-level classification, video package, and selection and
 * download status. Apart from plain field storage through the constructors, setters and getters,
 * its only behaviour is getItemType. That method reports the same view type for every instance, so
 * a list mixing item kinds places all these entries under one layout. Nothing is validated or
 * derived, and strings such as isSelect and downState are passed through as written.
 */
package com.syvovia.onlineschool.GreenDaoMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implementing MultiItemEntity lets a BaseQuickAdapter that supports several item kinds ask each
 * entry for its view type.
 */
public class FourLiveCatalogListBean implements MultiItemEntity {
    private String accounts;
    private String classId;
    private String className;
    private String catalogType;//目录类型

    private String threeClassifyId;
    private String threeClassifyName;

    private String fourClassifyId;
    private String fourClassifyName;

    private String videoPackageId;
    private  String dictVideoPackageName;

    private String dictVideoInfoId;
    /**
     * isFree and sort are ints, so they read 0 when the no-argument constructor is used.
     */
    private int isFree;
    private int sort;
    /**
     * Left unassigned, so it starts as null with the no-argument constructor. Being a Long, it can
     * stay without an id.
     */
    private Long id;
    private String videoLength;
    private String videoName;
    private String videoSize;

    /**
     * Selection and download state are strings; no fixed set of values is enforced here.
     */
    private String isSelect;
    private String downState;//下载状态


    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Takes nineteen values in field declaration order, most of them adjacent Strings, so a
     * swapped argument compiles and lands in the wrong field. This bean has no viewing progress,
     * view id or download progress, which CatalogListBean2 carries.
     */
    public FourLiveCatalogListBean(String accounts, String classId, String className, String catalogType, String threeClassifyId, String threeClassifyName, String fourClassifyId, String fourClassifyName, String videoPackageId, String dictVideoPackageName, String dictVideoInfoId, int isFree, int sort, Long id, String videoLength, String videoName, String videoSize, String isSelect, String downState) {
        this.accounts = accounts;
        this.classId = classId;
        this.className = className;
        this.catalogType = catalogType;
        this.threeClassifyId = threeClassifyId;
        this.threeClassifyName = threeClassifyName;
        this.fourClassifyId = fourClassifyId;
        this.fourClassifyName = fourClassifyName;
        this.videoPackageId = videoPackageId;
        this.dictVideoPackageName = dictVideoPackageName;
        this.dictVideoInfoId = dictVideoInfoId;
        this.isFree = isFree;
        this.sort = sort;
        this.id = id;
        this.videoLength = videoLength;
        this.videoName = videoName;
        this.videoSize = videoSize;
        this.isSelect = isSelect;
        this.downState = downState;
    }

    /**
     * Every object field stays null and the two ints stay 0 until the setters run.
     */
    public FourLiveCatalogListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThreeClassifyName() {
        return threeClassifyName;
    }

    public void setThreeClassifyName(String threeClassifyName) {
        this.threeClassifyName = threeClassifyName;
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

    public String getDictVideoPackageName() {
        return dictVideoPackageName;
    }

    public void setDictVideoPackageName(String dictVideoPackageName) {
        this.dictVideoPackageName = dictVideoPackageName;
    }

    public String getVideoPackageId() {
        return videoPackageId;
    }

    public void setVideoPackageId(String videoPackageId) {
        this.videoPackageId = videoPackageId;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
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

    public String getThreeClassifyId() {
        return threeClassifyId;
    }

    public void setThreeClassifyId(String threeClassifyId) {
        this.threeClassifyId = threeClassifyId;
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

    /**
     * Returns the constant 3 whatever the fields hold. The adapter matches this against the type
     * numbers it registered layouts under, so changing it moves these rows to the layout
     * registered for the new number.
     */
    @Override
    public int getItemType() {
        return 3;
    }

}
