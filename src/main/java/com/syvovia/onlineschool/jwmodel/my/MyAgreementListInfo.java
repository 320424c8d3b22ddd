package com.syvovia.onlineschool.jwmodel.my;

/**
 * A class of the user with the state of its agreement (isSign 0 unsigned, 1 signed, 2 off).
 */
public class MyAgreementListInfo {
    private String id;
    private String className;
    private String appHomePicUrl;
    private int isSign;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public String getAppHomePicUrl() {
        return appHomePicUrl == null ? "" : appHomePicUrl;
    }

    public int getIsSign() {
        return isSign;
    }
}
