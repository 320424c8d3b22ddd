/*
 * Holds a reply code, a message and a data part whose only field is a picture address. code and
 * msg have no getters here, and getData can return null.
 */
package com.syvovia.onlineschool.jwmodel.my;

/**
 * Reply of api/order/pay and userCouponBindOrder.
 */
public class MyPayBean {
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String codePicUrl;

        public String getCodePicUrl() {
            return codePicUrl == null ? "" : codePicUrl;
        }
    }
}
