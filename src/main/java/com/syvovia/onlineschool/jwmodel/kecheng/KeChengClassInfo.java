/*
 * Maps a course-detail response: a status code, a message and a DataBean payload of course fields.
 * The DataBean getters never return null: missing strings come back as "" and missing lists as a
 * new empty ArrayList. The two price getters also pass any stored value through
 * StringUtil.getIsInteger. The setters return the bean itself, so calls can be chained.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

import com.syvovia.library.baseutils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper itself does not implement Serializable; only the nested DataBean does.
 */
public class KeChengClassInfo {

    /**
     * Status and message are stored exactly as received; this class does not interpret them.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unlike DataBean's getters, this can return null when no payload was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serializable, so a DataBean can be written out or passed on by itself, apart from the
     * wrapper.
     */
    public static class DataBean implements Serializable {

        private String appHomePicUrl;
        private String classId;
        private String className;
        private String homeVideoUrl;
        private String oneClassifyId;
        private String pcHomePicUrl;
        private String saleNumber;
        private String saleOriginalPrice;
        private String salePresentPrice;
        private String strVideoTotalLength;
        private String testTime;
        private String twoClassifyId;
        /**
         * Plain int with no default handling; it reads 0 until it is set.
         */
        private int userBuyType;
        private String validTime;
        private String videoTotalLength;
        private String videoTotalNumber;
        private List<String> fourClassifyNameList;
        private List<String> testPaperNameList;
        private List<String> threeClassifyNameList;
        /**
         * Also an int; it stays 0 when not set, and its getter has no null fallback.
         */
        private int hasQuestion;

        public int getHasQuestion() {
            return hasQuestion;
        }

        public void setHasQuestion(int hasQuestion) {
            this.hasQuestion = hasQuestion;
        }

        /**
         * Returns "" instead of null, so callers can display or concatenate the value without a
         * null check; the string getters below follow the same rule.
         */
        public String getValidTime() {
            return null == validTime ? "" : validTime;
        }

        /**
         * Returns this, so setters can be chained, for example setClassId(a).setClassName(b).
         */
        public DataBean setValidTime(String validTime) {
            this.validTime = validTime;
            return this;
        }

        public String getStrVideoTotalLength() {

            return null == strVideoTotalLength ? "" : strVideoTotalLength;
        }

        public DataBean setStrVideoTotalLength(String strVideoTotalLength) {
            this.strVideoTotalLength = strVideoTotalLength;
            return this;
        }

        public String getAppHomePicUrl() {
            return null == appHomePicUrl ? "" : appHomePicUrl;
        }

        public DataBean setAppHomePicUrl(String appHomePicUrl) {
            this.appHomePicUrl = appHomePicUrl;
            return this;
        }

        public String getClassId() {
            return null == classId ? "" : classId;
        }

        public DataBean setClassId(String classId) {
            this.classId = classId;
            return this;
        }

        public String getClassName() {
            return null == className ? "" : className;
        }

        public DataBean setClassName(String className) {
            this.className = className;
            return this;
        }

        public String getHomeVideoUrl() {
            return null == homeVideoUrl ? "" : homeVideoUrl;
        }

        public DataBean setHomeVideoUrl(String homeVideoUrl) {
            this.homeVideoUrl = homeVideoUrl;
            return this;
        }

        public String getOneClassifyId() {
            return null == oneClassifyId ? "" : oneClassifyId;
        }

        public DataBean setOneClassifyId(String oneClassifyId) {
            this.oneClassifyId = oneClassifyId;
            return this;
        }

        public String getPcHomePicUrl() {
            return null == pcHomePicUrl ? "" : pcHomePicUrl;
        }

        public DataBean setPcHomePicUrl(String pcHomePicUrl) {
            this.pcHomePicUrl = pcHomePicUrl;
            return this;
        }

        public String getSaleNumber() {
            return null == saleNumber ? "" : saleNumber;
        }

        public DataBean setSaleNumber(String saleNumber) {
            this.saleNumber = saleNumber;
            return this;
        }

        /**
         * A null price gives "", and a non-null price is never returned raw but always goes
         * through StringUtil.getIsInteger first.
         */
        public String getSaleOriginalPrice() {
            return null == saleOriginalPrice ? "" : StringUtil.getIsInteger(saleOriginalPrice);
        }

        public DataBean setSaleOriginalPrice(String saleOriginalPrice) {
            this.saleOriginalPrice = saleOriginalPrice;
            return this;
        }

        /**
         * Same rule as the original price: null gives "", anything else is routed through
         * StringUtil.getIsInteger.
         */
        public String getSalePresentPrice() {
            return null == salePresentPrice ? "" : StringUtil.getIsInteger(salePresentPrice);
        }

        public DataBean setSalePresentPrice(String salePresentPrice) {
            this.salePresentPrice = salePresentPrice;
            return this;
        }

        public String getTestTime() {
            return null == testTime ? "" : testTime;
        }

        public DataBean setTestTime(String testTime) {
            this.testTime = testTime;
            return this;
        }

        public String getTwoClassifyId() {
            return null == twoClassifyId ? "" : twoClassifyId;
        }

        public DataBean setTwoClassifyId(String twoClassifyId) {
            this.twoClassifyId = twoClassifyId;
            return this;
        }

        public int getUserBuyType() {
            return userBuyType;
        }

        public DataBean setUserBuyType(int userBuyType) {
            this.userBuyType = userBuyType;
            return this;
        }

        public String getVideoTotalLength() {
            return null == videoTotalLength ? "" : videoTotalLength;
        }

        public DataBean setVideoTotalLength(String videoTotalLength) {
            this.videoTotalLength = videoTotalLength;
            return this;
        }

        public String getVideoTotalNumber() {
            return null == videoTotalNumber ? "" : videoTotalNumber;
        }

        public DataBean setVideoTotalNumber(String videoTotalNumber) {
            this.videoTotalNumber = videoTotalNumber;
            return this;
        }

        /**
         * When the field is null, each call returns a new empty list. Adding to that list changes
         * nothing stored, and the field stays null.
         */
        public List<String> getFourClassifyNameList() {
            return null == fourClassifyNameList ? new ArrayList<String>() : fourClassifyNameList;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * this getter.
         */
        public DataBean setFourClassifyNameList(List<String> fourClassifyNameList) {
            this.fourClassifyNameList = fourClassifyNameList;
            return this;
        }

        public List<String> getTestPaperNameList() {
            return null == testPaperNameList ? new ArrayList<String>() : testPaperNameList;
        }

        public DataBean setTestPaperNameList(List<String> testPaperNameList) {
            this.testPaperNameList = testPaperNameList;
            return this;
        }

        /**
         * Same fallback as the other list getters: a fresh empty list for null, otherwise the
         * stored list itself.
         */
        public List<String> getThreeClassifyNameList() {
            return null == threeClassifyNameList ? new ArrayList<String>() : threeClassifyNameList;
        }

        public DataBean setThreeClassifyNameList(List<String> threeClassifyNameList) {
            this.threeClassifyNameList = threeClassifyNameList;
            return this;
        }
    }
}
