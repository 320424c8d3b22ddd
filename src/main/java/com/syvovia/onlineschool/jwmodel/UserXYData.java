package com.syvovia.onlineschool.jwmodel;

/**
 * Reply of admin/home/text: data holds the agreement text as HTML.
 */
public class UserXYData {
    private int code;
    private String msg;
    private String data;

    public String getData() {
        return data == null ? "" : data;
    }
}
