/*
 * Holds one coupon's id, name, validity time, amount, state and received flag, all as Strings that
 * are stored and returned unchanged, null included.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.io.Serializable;

/**
 * 优惠券实体类
 */
public class MyConsInfo implements Serializable {

    /**
     * Fields are public as well as having setters and getters, so code can write them directly and
     * bypass the setters; both paths reach the same field.
     */
    public String id;
    public String name;
    public String validTime;
    public String money;
    public String state;
    public String isReceive;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getMoney() {
        return money;
    }

    public String getState() {
        return state;
    }

    public String getIsReceive() {
        return isReceive;
    }
}
