/*
 * Holds one order-list response: a status code, a message and a list of DataBean rows, each
 * describing one order with its course, order type, prices kept as strings, and payment time. Most
 * string getters return "" in place of null, so display code need not test for null. The outer
 * setters and most DataBean setters return the object itself, so calls can be chained.
 */
package com.syvovia.onlineschool.jwmodel.my;

import com.syvovia.library.baseutils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFiyOrder {

    /**
     * code : 200
     * msg : 返回信息
     * data : [{"orderNo":"商品编号","classParentId":"课程ID","className":"课程名称","classParentType":"商品类型1-录播 2-录播尾款直播 3-全程直播","saleOriginalPrice":"原价","payPrice":"待支付金额","salePrice":"支付金额","payTime":"支付时间","orderType":"订单类型(0-报资料额 1-课程购买 2-课程购买+报资料 3-线下专属课 4-1V1指导专属课)","orderTypeName":"订单类型(0-报资料额 1-课程购买 2-课程购买+报资料 3-线下专属课 4-1V1指导专属课)","realPayPrice":"实付总价格"}]
     */

    private int code;
    private String msg;
    /**
     * Read through getData, which never returns null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public MyFiyOrder setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Returns "" when no message was set, so callers can concatenate it or show it directly.
     */
    public String getMsg() {
        if (msg == null)
            return "";
        return msg;
    }

    public MyFiyOrder setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * When no list was set, a new empty list is built on every call and is not stored, so anything
     * added to the returned list is lost; call setData first when the list must be changed in
     * place.
     */
    public List<DataBean> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    public MyFiyOrder setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * One order row. Four setters return void (liveAndRecord, classParentType, saleOriginalPrice,
     * appHomePicUrl) while the rest return this, so a chain of setters stops working at any of
     * those four.
     */
    public static class DataBean {
        /**
         * orderNo : 商品编号
         * classParentId : 课程ID
         * className : 课程名称
         * classParentType : 商品类型1-录播 2-录播尾款直播 3-全程直播
         * saleOriginalPrice : 原价
         * payPrice : 待支付金额
         * salePrice : 支付金额
         * payTime : 支付时间
         * orderType : 订单类型(0-报资料额 1-课程购买 2-课程购买+报资料 3-线下专属课 4-1V1指导专属课)
         * orderTypeName : 订单类型(0-报资料额 1-课程购买 2-课程购买+报资料 3-线下专属课 4-1V1指导专属课)
         * realPayPrice : 实付总价格
         */

        private String orderNo;
        private String classParentId;
        private String className;
        private int classParentType;
        private String saleOriginalPrice;
        private String payPrice;
        private String salePrice;
        private String payTime;
        private int orderType;
        private String orderTypeName;
        private String realPayPrice;
        /**
         * Unlike most string fields here, its getter returns null as stored rather than "".
         */
        private String appHomePicUrl;

        private int liveAndRecord;//0 不可以直播和录播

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

        /**
         * Returns null when unset, not "" as the other price getters do.
         */
        public String getSaleOriginalPrice() {
            return saleOriginalPrice;
        }

        public void setSaleOriginalPrice(String saleOriginalPrice) {
            this.saleOriginalPrice = saleOriginalPrice;
        }

        public String getAppHomePicUrl() {
            return appHomePicUrl;
        }

        public void setAppHomePicUrl(String appHomePicUrl) {
            this.appHomePicUrl = appHomePicUrl;
        }

        public String getClassName() {
            if (className == null)
                return "";
            return className;
        }

        public DataBean setClassName(String className) {
            this.className = className;
            return this;
        }

        public String getClassParentId() {
            if (classParentId == null)
                return "";
            return classParentId;
        }

        public DataBean setClassParentId(String classParentId) {
            this.classParentId = classParentId;
            return this;
        }


        public String getOrderNo() {
            if (orderNo == null)
                return "";
            return orderNo;
        }

        public DataBean setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public int getOrderType() {
            if (orderType == 0)
                return 0;
            return orderType;
        }

        public DataBean setOrderType(int orderType) {
            this.orderType = orderType;
            return this;
        }

        public String getOrderTypeName() {
            if (orderTypeName == null)
                return "";
            return orderTypeName;
        }

        public DataBean setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
            return this;
        }

        /**
         * The null test runs before StringUtil.getIsInteger, so the helper is only ever given a
         * non-null string, and an unset price yields "". This is the only price in this row that
         * is passed through that helper.
         */
        public String getPayPrice() {
            if (payPrice == null)
                return "";
            return StringUtil.getIsInteger(payPrice);
        }

        public DataBean setPayPrice(String payPrice) {
            this.payPrice = payPrice;
            return this;
        }

        public String getPayTime() {
            if (payTime == null)
                return "";
            return payTime;
        }

        public DataBean setPayTime(String payTime) {
            this.payTime = payTime;
            return this;
        }

        /**
         * Returned as stored, without the StringUtil.getIsInteger step that getPayPrice applies.
         */
        public String getRealPayPrice() {
            if (realPayPrice == null)
                return "";
            return realPayPrice;
        }

        public DataBean setRealPayPrice(String realPayPrice) {
            this.realPayPrice = realPayPrice;
            return this;
        }

        public String getSalePrice() {
            if (salePrice == null)
                return "";
            return salePrice;
        }

        public DataBean setSalePrice(String salePrice) {
            this.salePrice = salePrice;
            return this;
        }
    }
}
