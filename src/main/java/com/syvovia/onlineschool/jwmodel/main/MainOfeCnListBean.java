/*
 * Describes one coupon with an id, title, validity window, amount and receive flag, and can be
 * serialized. String getters map null to "", and the int fields read 0 when unset.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.io.Serializable;

/**
 * A coupon: an office coupon (isReceive tells whether the user took it) or a coupon of the user.
 */
public class MainOfeCnListBean implements Serializable {
    private String id;
    private String companyId;
    private String title;
    private String useTimeStart;
    private String useTimeEnd;
    /**
     * couponMoney and isReceive are ints, so a missing value reads 0, which callers cannot tell
     * apart from an explicit 0.
     */
    private int couponMoney;
    private int isReceive;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * companyId has a setter but no getter in this class.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUseTimeStart() {
        return useTimeStart == null ? "" : useTimeStart;
    }

    public String getUseTimeEnd() {
        return useTimeEnd == null ? "" : useTimeEnd;
    }

    public int getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(int couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getIsReceive() {
        return isReceive;
    }
}
