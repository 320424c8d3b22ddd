/*
 * Models a response holding a code, a message and a list of DataBean items, each with an id and a
 * title; the getters for msg, id and title give "" for null.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.util.ArrayList;
import java.util.List;

public class MyFiAUsTiList {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public MyFiAUsTiList setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public MyFiAUsTiList setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    private String msg;

    /**
     * A null list gives a new empty ArrayList on each call, which is not stored, so adding to it
     * changes nothing here.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public MyFiAUsTiList setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Static, so items can be built alone and their setters chained.
     */
    public static class DataBean {

        private String id;
        private String title;

        public String getId() {
            return id == null ? "" : id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public DataBean setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
