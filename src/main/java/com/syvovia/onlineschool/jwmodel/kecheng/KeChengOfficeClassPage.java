/*
 * Holds one page of the official course list: a status code and message around a DataBean payload,
 * which carries the page number, the total size and a list of ListBean course entries. The outer
 * setters return void, while most setters of the nested beans return the bean itself so calls can
 * be chained. Most nested getters replace a null field with an empty string or a new empty list,
 * so readers of a page need fewer null checks, though getData itself can return null.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

import com.syvovia.library.baseutils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方课程列表
 */
public class KeChengOfficeClassPage {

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
     * Returns the payload as stored, which may be null, unlike the nested getters that substitute
     * defaults.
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

    public static class DataBean {
        /**
         * pageNo and totalSize start at 0, so a page built without them reports page 0 of 0 items.
         */
        private int pageNo = 0;
        private List<ListBean> list;
        private int totalSize = 0;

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

        /**
         * When no list has been set, a fresh empty ArrayList is returned on each call, so items
         * added to it are lost; only setList stores a list, and once one is set the same instance
         * is returned and can be changed in place.
         */
        public List<ListBean> getList() {
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        }

        /**
         * Stores the reference as given; passing null brings back the empty-list behaviour of
         * getList.
         */
        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        /**
         * One course entry of the page. Its String getters except getId turn null into an empty
         * string, while getId and the int getters return the stored value, with 0 for ints that
         * were never set.
         */
        public static class ListBean {
            private String appHomePicUrl;//分类图片
            private String className;//课程名称
            private String childDiscount;//孩子折扣
            private String classParentId;//课程id
            private String isFree;//课程是否免费
            private String pcHomePicUrl;//电脑图片
            private int saleNumber;//销量
            private String saleOriginalPrice;//原价
            private String salePresentPrice;//现价
            private String videoTotalLength;//总时长
            /**
             * Kept apart from classParentId even though both are noted as a course id; getId does
             * not default it, so it can be null.
             */
            private String id;//课程id
            private int userBuyType;//是否购买
            /**
             * Has no default at the field; read it through getFourClassifyNameList to get an empty
             * list instead of null.
             */
            private List<String> fourClassifyNameList;
            private String videoTotalNumber;//视频总数
            private int classParentType;//课程类型
            private int liveAndRecord;
            private String liveValidTime;//直播课的时间
            private String strVideoTotalLength;//课程时长
            public String getId() {
                return id;
            }

            /**
             * Returns void, like setLiveValidTime, setLiveAndRecord and setClassParentType, so
             * these four cannot sit in a setter chain, unlike the other ListBean setters that
             * return this.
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

            /**
             * Both branches yield the stored value, so this returns the count unchanged, 0 when
             * the field was never set.
             */
            public int getSaleNumber() {
                return saleNumber == 0 ? 0 : saleNumber;
            }

            public ListBean setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
                return this;
            }

            /**
             * Null becomes an empty string without calling StringUtil; any other value, including
             * an empty one, is passed through StringUtil.getIsInteger and its result is returned.
             */
            public String getSaleOriginalPrice() {
                return saleOriginalPrice == null ? "" : StringUtil.getIsInteger(saleOriginalPrice);
            }

            public ListBean setSaleOriginalPrice(String saleOriginalPrice) {
                this.saleOriginalPrice = saleOriginalPrice;
                return this;
            }

            /**
             * Same rule as getSaleOriginalPrice: null gives an empty string, anything else goes
             * through StringUtil.getIsInteger.
             */
            public String getSalePresentPrice() {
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

            public String getVideoTotalLength() {
                return videoTotalLength == null ? "" : videoTotalLength;
            }

            public ListBean setVideoTotalLength(String videoTotalLength) {
                this.videoTotalLength = videoTotalLength;
                return this;
            }

            public String getVideoTotalNumber() {
                return videoTotalNumber == null ? "" : videoTotalNumber;
            }

            public ListBean setVideoTotalNumber(String videoTotalNumber) {
                this.videoTotalNumber = videoTotalNumber;
                return this;
            }

            /**
             * Same null rule as DataBean.getList: a missing list yields a new empty list per call,
             * and changes made to it are not kept.
             */
            public List<String> getFourClassifyNameList() {
                if (fourClassifyNameList == null) {

                    return new ArrayList<>();
                }
                return fourClassifyNameList;
            }

            public ListBean setFourClassifyNameList(List<String> fourClassifyNameList) {
                this.fourClassifyNameList = fourClassifyNameList;
                return this;
            }
        }
    }
}
