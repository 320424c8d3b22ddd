/*
 * Holds the response for one course about to be paid: a status code, a message and a single
 * DataBean with the course name, images, prices, order number, an optional coupon and three lists
 * of names. Both the wrapper and DataBean implement Serializable, so an instance can be written
 * whole through Java serialization. The wrapper's getters return fields exactly as stored. Most
 * DataBean getters replace null with "" or with an empty list.
 */
package com.syvovia.onlineschool.jwmodel.my;

import com.syvovia.library.baseutils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyPayerBean implements Serializable{


    /**
     * code : 200
     * msg : 返回信息
     * data : {"className":"课程名称","pcHomePicUrl":"PC课程主页图片","appHomePicUrl":"APP课程主页图片","classId":"课程ID","saleOriginalPrice":"原价","salePresentPrice":"售卖价","orderNo":"订单编号","threeClassifyNameList":" 三级分类list","fourClassifyNameList":" 四级分类list","testPaperNameList":" 试卷包list"}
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
     * Returns null when no data was set; reading a DataBean field through that null result throws
     * NullPointerException, so check it first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike MyFiyOrder.getMsg, returns null as stored rather than "".
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serializing an instance also writes the three List<String> fields, so whatever List objects
     * were set must themselves be serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * className : 课程名称
         * pcHomePicUrl : PC课程主页图片
         * appHomePicUrl : APP课程主页图片
         * classId : 课程ID
         * saleOriginalPrice : 原价
         * salePresentPrice : 售卖价
         * orderNo : 订单编号
         * threeClassifyNameList :  三级分类list
         * fourClassifyNameList :  四级分类list
         * testPaperNameList :  试卷包list
         */

        private String className;
        private String pcHomePicUrl;
        private String appHomePicUrl;
        private String classId;
        private String saleOriginalPrice;
        private String salePresentPrice;
        private String orderNo;
        private List<String> testPaperNameList;
        private List<String> fourClassifyNameList;
        private List<String> threeClassifyNameList;
        /**
         * userCouponId and couponMoney are returned unchanged. An unset id stays null, and an
         * unset amount reads as 0, which cannot be told apart from a coupon worth zero.
         */
        private String userCouponId;
        private int couponMoney;

        public int getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getAppHomePicUrl() {
            if (appHomePicUrl == null)
                return "";
            return appHomePicUrl;
        }

        public DataBean setAppHomePicUrl(String appHomePicUrl) {
            this.appHomePicUrl = appHomePicUrl;
            return this;
        }

        public String getClassId() {
            if (classId==null)
                return "";
            return classId;
        }

        public DataBean setClassId(String classId) {
            this.classId = classId;
            return this;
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

        public String getOrderNo() {
            if (orderNo == null)
                return "";
            return orderNo;
        }

        public DataBean setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getPcHomePicUrl() {
            if (pcHomePicUrl == null)
                return "";
            return pcHomePicUrl;
        }

        public DataBean setPcHomePicUrl(String pcHomePicUrl) {
            this.pcHomePicUrl = pcHomePicUrl;
            return this;
        }

        public String getSaleOriginalPrice() {
            if (saleOriginalPrice == null)
                return "";
            return saleOriginalPrice;
        }

        public DataBean setSaleOriginalPrice(String saleOriginalPrice) {
            this.saleOriginalPrice = saleOriginalPrice;
            return this;
        }

        /**
         * Only this price goes through StringUtil.getIsInteger, and only after the null test;
         * saleOriginalPrice is returned exactly as received.
         */
        public String getSalePresentPrice() {
            if (salePresentPrice == null)
                return "";
            return StringUtil.getIsInteger(salePresentPrice);
        }

        public DataBean setSalePresentPrice(String salePresentPrice) {
            this.salePresentPrice = salePresentPrice;
            return this;
        }

        /**
         * An unset list gives a new empty ArrayList on each call, and that list is not kept, so
         * adding to it does not change this bean. The same holds for the other two list getters.
         */
        public List<String> getFourClassifyNameList() {
            if (fourClassifyNameList==null)
                return new ArrayList<>();
            return fourClassifyNameList;
        }

        public DataBean setFourClassifyNameList(List<String> fourClassifyNameList) {
            this.fourClassifyNameList = fourClassifyNameList;
            return this;
        }

        public List<String> getTestPaperNameList() {
            if (testPaperNameList==null)
                return new ArrayList<>();
            return testPaperNameList;
        }

        public DataBean setTestPaperNameList(List<String> testPaperNameList) {
            this.testPaperNameList = testPaperNameList;
            return this;
        }

        public List<String> getThreeClassifyNameList() {
            if (threeClassifyNameList==null)
                return new ArrayList<>();
            return threeClassifyNameList;
        }

        public DataBean setThreeClassifyNameList(List<String> threeClassifyNameList) {
            this.threeClassifyNameList = threeClassifyNameList;
            return this;
        }
    }
}
