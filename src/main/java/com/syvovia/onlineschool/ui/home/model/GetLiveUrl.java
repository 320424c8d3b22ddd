/*
 * Holds the envelope of a live-stream request: an integer code, a LiveInfoBean payload and a
 * message, where getMsg turns null into "" and the code and message setters return this for
 * chaining.
 */
package com.syvovia.onlineschool.ui.home.model;

public class GetLiveUrl {

    private int code;
    private LiveInfoBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public GetLiveUrl setCode(int ZBPlayCode) {
        this.code = ZBPlayCode;
        return this;
    }

    /**
     * Returns null when no payload was set, so check it before reading live info.
     */
    public LiveInfoBean getData() {
        return data;
    }

    public void setData(LiveInfoBean data) {
        this.data = data;
    }

    public String getMsg() {
        if (msg==null)
        return "";
        return msg;
    }

    public GetLiveUrl setMsg(String ZBPlayMsg) {
        this.msg = ZBPlayMsg;
        return this;
    }
}
