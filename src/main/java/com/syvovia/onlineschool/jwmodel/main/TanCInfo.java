package com.syvovia.onlineschool.jwmodel.main;

/**
 * Reply data of api/live/liveing: the pop-up screen to show.
 */
public class TanCInfo {
    private int type;
    private int state;
    private String picUrl;

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }
}
