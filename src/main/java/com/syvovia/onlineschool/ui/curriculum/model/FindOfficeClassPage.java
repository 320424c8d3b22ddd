/*
 * Holds a paged response: an int code, a message and a DataBean that carries a page number, a
 * total size and a list of ListBean entries. Its getters replace null strings with "" and null
 * lists with a new empty list, so callers can read any field without null checks. The two price
 * getters also pass non-null text through StringUtil.getIsInteger before returning it. Most nested
 * setters return the bean itself so calls can be chained, but a few return void.
 */
package com.syvovia.onlineschool.ui.curriculum.model;

import com.evletor.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper; code and msg are stored and returned as is, and data may be null if it was
 * never set.
 */
public class FindOfficeClassPage {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * Page payload; its setters return this, so pageNo, totalSize and list can be set in one
     * chained expression.
     */
    public static class DataBean {

        private int pageNo;
        private int totalSize;
        private List<ListBean> list;

        public int getPageNo() {
            return pageNo;
        }

        public DataBean setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public DataBean setTotalSize(int totalSize) {
            this.totalSize = totalSize;
            return this;
        }

        public List<ListBean> getList() {
            // Never returns null: when no list was set, it returns a fresh empty ArrayList that is
            // not stored, so items added to that result are lost; call setList first if the result
            // must be kept.
            return list == null ? new ArrayList<>() : list;
        }

        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        /**
         * One entry of the page; every String getter turns null into "", and every int field reads
         * as 0 until it is set.
         */
        public static class ListBean {
            private String id;
            private String className;
            private String classParentId;
            private int classParentType;
            private String pcHomePicUrl;
            private String appHomePicUrl;
            private String isFree;
            private String childDiscount;
            private int saleNumber;
            private String saleOriginalPrice;
            private String salePresentPrice;
            private int userBuyType;
            /**
             * 视屏学习总时长
             */
            private String videoTotalLength;
            /**
             * 报读的科目里面所包含的视频总数
             */
            private String videoTotalNumber;

            /**
             * Kept apart from videoTotalLength; nothing in this class converts one into the other,
             * so both must be set on their own.
             */
            private String strVideoTotalLength;
            /**
             * 四级分类科目名称集合
             */
            private List<String> fourClassifyNameList;
            private int  liveAndRecord;
            /**
             * 有效期
             */
            private String liveValidTime;

            /**
             * getId returns null if no id was set, unlike the other String getters, which fall
             * back to "".
             */
            public String getId() {
                return id;
            }

            /**
             * setId, setLiveValidTime, setLiveAndRecord and setClassParentType return void, so
             * they cannot appear inside a chain of the other setters.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getLiveValidTime() {
                return liveValidTime == null ? "" : liveValidTime;
            }

            public void setLiveValidTime(String liveValidTime) {
                this.liveValidTime = liveValidTime;
            }

            public int getLiveAndRecord() {
                return liveAndRecord;
            }

            public void setLiveAndRecord(int liveAndRecord) {
                this.liveAndRecord = liveAndRecord;
            }

            public int getClassParentType() {
                return classParentType;
            }

            public void setClassParentType(int classParentType) {
                this.classParentType = classParentType;
            }

            public String getStrVideoTotalLength() {
                return strVideoTotalLength == null ? "" : strVideoTotalLength;
            }

            public ListBean setStrVideoTotalLength(String strVideoTotalLength) {
                this.strVideoTotalLength = strVideoTotalLength;
                return this;
            }

            public String getAppHomePicUrl() {

                return appHomePicUrl == null ? "" : appHomePicUrl;
            }

            public ListBean setAppHomePicUrl(String appHomePicUrl) {
                this.appHomePicUrl = appHomePicUrl;
                return this;
            }

            public String getChildDiscount() {

                return childDiscount == null ? "" : childDiscount;
            }

            public ListBean setChildDiscount(String childDiscount) {
                this.childDiscount = childDiscount;
                return this;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public ListBean setClassName(String className) {
                this.className = className;
                return this;
            }

            public String getClassParentId() {
                return classParentId == null ? "" : classParentId;
            }

            public ListBean setClassParentId(String classParentId) {
                this.classParentId = classParentId;
                return this;
            }

            public String getIsFree() {
                return isFree == null ? "" : isFree;
            }

            public ListBean setIsFree(String isFree) {
                this.isFree = isFree;
                return this;
            }

            public String getPcHomePicUrl() {
                return pcHomePicUrl == null ? "" : pcHomePicUrl;
            }

            public ListBean setPcHomePicUrl(String pcHomePicUrl) {
                this.pcHomePicUrl = pcHomePicUrl;
                return this;
            }

            public int getSaleNumber() {
                // Returns the stored count unchanged; an unset count reads as 0.
                return saleNumber == 0 ? 0 : saleNumber;
            }

            public ListBean setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
                return this;
            }

            //原始价格
            public String getSaleOriginalPrice() {
                // Null gives "", while any other text goes through StringUtil.getIsInteger, so the
                // returned text can differ from the value given to the setter.
                return saleOriginalPrice == null ? "" : StringUtil.getIsInteger(saleOriginalPrice);
            }

            public ListBean setSaleOriginalPrice(String saleOriginalPrice) {
                this.saleOriginalPrice = saleOriginalPrice;
                return this;
            }

            //现价
            public String getSalePresentPrice() {
                // Same handling as the original price: "" for null, otherwise the text as returned
                // by StringUtil.getIsInteger.
                return salePresentPrice == null ? "" : StringUtil.getIsInteger(salePresentPrice);
            }

            public ListBean setSalePresentPrice(String salePresentPrice) {
                this.salePresentPrice = salePresentPrice;
                return this;
            }

            public int getUserBuyType() {
                return userBuyType;
            }

            public ListBean setUserBuyType(int userBuyType) {
                this.userBuyType = userBuyType;
                return this;
            }

            /**
             * @return 视屏学习总时长
             */
            public String getVideoTotalLength() {
                return videoTotalLength == null ? "" : videoTotalLength;
            }

            /**
             * @param videoTotalLength 视屏学习总时长
             */
            public ListBean setVideoTotalLength(String videoTotalLength) {
                this.videoTotalLength = videoTotalLength;
                return this;
            }

            /**
             * @return 报读的科目里面所包含的视频总数
             */
            public String getVideoTotalNumber() {
                return videoTotalNumber == null ? "" : videoTotalNumber;
            }

            /**
             * @param videoTotalNumber 报读的科目里面所包含的视频总数
             */
            public ListBean setVideoTotalNumber(String videoTotalNumber) {
                this.videoTotalNumber = videoTotalNumber;
                return this;
            }

            public List<String> getFourClassifyNameList() {
                // Like DataBean.getList, a missing list yields a new, unstored empty list, so
                // edits to it do not stick unless the setter was called.
                return fourClassifyNameList == null ? new ArrayList<>() : fourClassifyNameList;
            }

            public ListBean setFourClassifyNameList(List<String> fourClassifyNameList) {
                this.fourClassifyNameList = fourClassifyNameList;
                return this;
            }
        }
    }
}
