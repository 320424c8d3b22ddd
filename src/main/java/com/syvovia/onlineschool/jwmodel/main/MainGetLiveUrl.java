/*
 * Holds a response code, a LiveInfoBean payload and a message; getMsg turns null into "" but
 * getData can return null, and only the code and message setters chain.
 */
package com.syvovia.onlineschool.jwmodel.main;

public class MainGetLiveUrl {

    private int code;
    private LiveInfoBean data;

    public int getCode() {
        return code;
    }

    public LiveInfoBean getData() {
        return data;
    }

    public void setData(LiveInfoBean data) {
        this.data = data;
    }

    public MainGetLiveUrl setCode(int code) {
        this.code = code;
        return this;
    }

    private String msg;



    public String getMsg() {
        return msg==null?"":msg;
    }

    public MainGetLiveUrl setMsg(String msg) {
        this.msg = msg;
        return this;
    }

}
