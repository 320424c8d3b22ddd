package com.syvovia.onlineschool.jwmodel.tiku;

/**
 * A question set with whether the user bought it.
 */
public class TKDdQuxstBean {
    private String name;
    private int isBuy;

    public String getName() {
        return name == null ? "" : name;
    }

    public int getIsBuy() {
        return isBuy;
    }
}
