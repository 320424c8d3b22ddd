/*
 * Holds a response listing questions by id, name and end time. Its null handling is mixed: getMsg
 * can return null, while getData and every DataBean getter replace null with an empty list or "".
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.util.ArrayList;
import java.util.List;

public class MainFindUserQuestionList {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unlike the other getters in this file, this one returns null when no message was set.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        // When data is null, the list returned is new and not kept, so adding to it has no lasting
        // effect.
        return data==null?new ArrayList<>():data;
    }

    /**
     * This is the only top-level setter here that returns the object; setCode and setMsg return
     * void, so they cannot be chained.
     */
    public MainFindUserQuestionList setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    public static class DataBean {

        private String endTime;
        private String id;
        private String questionName;
        /**
         * endTime is plain text with no parsing here, so a missing value and an empty one both
         * read as "".
         */
        public  String getEndTime() {
            return endTime==null?"":endTime;
        }

        public DataBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public String getId() {
            return id==null?"":id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getQuestionName() {
            return questionName==null?"":questionName;
        }

        public DataBean setQuestionName(String questionName) {
            this.questionName = questionName;
            return this;
        }
    }
}
