/*
 * Models a response that lists a user's questions, each reduced to an id, a name and an end time.
 * The envelope's code and message setters return void and getMsg can return null, while setData
 * chains and getData replaces a missing list with a fresh empty one. Each DataBean's getters turn
 * null into "" and its setters return this.
 */
package com.syvovia.onlineschool.ui.home.model;

import java.util.ArrayList;
import java.util.List;

public class FindUserQuestionList {

    /**
     * code : 0
     * data : [{"endTime":"2018-18-18 11:11","id":"6","questionName":"上自习去了"}]
     * msg : 操作成功
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // Unlike the getters of DataBean, this passes null through when no message was set.
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        // The fallback list is created per call and not stored, so items added to it are lost.
        return data==null?new ArrayList<DataBean>():data;
    }

    public FindUserQuestionList setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    public static class DataBean {
        /**
         * endTime : 2018-18-18 11:11
         * id : 6
         * questionName : 上自习去了
         */

        private String endTime;
        private String id;
        private String questionName;

        /**
         * The end time is returned as the raw string, or "" when missing; nothing here parses or
         * validates its format.
         */
        public String getEndTime() {
            if (endTime==null)
                return "";
            return endTime;
        }

        public DataBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public String getId() {
            if (id==null)
                return "";
            return id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getQuestionName() {
            if (questionName==null)
                return "";
            return questionName;
        }

        public DataBean setQuestionName(String questionName) {
            this.questionName = questionName;
            return this;
        }
    }
}
