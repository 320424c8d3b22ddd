/*
 * Models a response that lists the questions a user asked in a class, each question with its list
 * of answers. The envelope holds an integer code, a message and a list of DataBean questions. Each
 * question holds ids, string timestamps, content, a type, a deletion marker and a list of
 * AnswerListBean replies. Every string getter here returns "" in place of null, and both list
 * getters return a fresh empty list in place of null, so screens can read any field without null
 * checks. Every setter returns its own object, so instances can be filled by chaining.
 */
package com.syvovia.onlineschool.ui.home.model;

import java.util.ArrayList;
import java.util.List;

public class FindUserClassQuestion {
    /**
     * code : 0
     * data : [{"id":"6","question":"sfgas","questionContent":"下午好222","questionTime":"2017-08-28 16:00"},{"id":"5","question":"题目3333","questionContent":"下午好","questionTime":"2017-08-28 10:00"},{"id":"4","question":"题目33","questionContent":"下午好","questionTime":"2017-08-28 10:00"},{"id":"3","question":"题目2","questionContent":"下午好","questionTime":"2017-08-28 10:00"},{"id":"2","question":"6666666","questionContent":"下午好","questionTime":"2017-08-28 14:00"},{"id":"1","question":"题目1","questionContent":"下午好","questionTime":"2017-08-28 11:00"}]
     * msg : 操作成功
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public FindUserClassQuestion setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        if (msg==null)
            return "";
        return msg;
    }

    public FindUserClassQuestion setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<DataBean> getData() {
        // When no data was received, getData().size() is 0 and a loop over it runs zero times. The
        // empty list is new on each call and not stored, so adding to it does not change this
        // object.
        return data==null?new ArrayList<DataBean>():data;
    }

    public FindUserClassQuestion setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * One question. Every field except answerList is a string, including isDel, so the deletion
     * marker is compared as text, not as a number.
     */
    public static class DataBean {
        /**
         * id : 6
         * question : sfgas
         * questionContent : 下午好222
         * questionTime : 2017-08-28 16:00
         */

        private String questionTime;

        /**
         * The time is returned as text, with "" when missing; nothing here parses it into a date.
         */
        public String getQuestionTime() {
            if (questionTime==null)
                return "";
            return questionTime;
        }

        public DataBean setQuestionTime(String questionTime) {
            this.questionTime = questionTime;
            return this;
        }

        private String id;
        private String intime;
        private String isDel;
        private String questionContent;
        private String type;
        private String uptime;
        /**
         * May be null when a question has no replies. Read it through getAnswerList, which gives
         * an empty list in that case.
         */
        private List<AnswerListBean> answerList;

        public String getId() {
            if (id==null)
                return "";
            return id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getIntime() {
            if (intime==null)
                return "";
            return intime;
        }

        public DataBean setIntime(String intime) {
            this.intime = intime;
            return this;
        }

        public String getIsDel() {
            if (isDel==null)
                return "";
            return isDel;
        }

        public DataBean setIsDel(String isDel) {
            this.isDel = isDel;
            return this;
        }

        public String getQuestionContent() {
            if (questionContent==null)
                return "";
            return questionContent;
        }

        public DataBean setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
            return this;
        }

        public String getType() {
            if (type==null)
                return "";
            return type;
        }

        public DataBean setType(String type) {
            this.type = type;
            return this;
        }

        public String getUptime() {
            if (uptime==null)
                return "";
            return uptime;
        }

        public DataBean setUptime(String uptime) {
            this.uptime = uptime;
            return this;
        }

        public List<AnswerListBean> getAnswerList() {
            // Same rule as getData: the fallback list is new on each call and discarded, so attach
            // replies with setAnswerList.
            return answerList==null?new ArrayList<AnswerListBean>():answerList;
        }

        public DataBean setAnswerList(List<AnswerListBean> answerList) {
            this.answerList = answerList;
            return this;
        }

        /**
         * One reply. It is static nested, so it can be created without an enclosing question, and
         * its getters follow the same null-to-"" rule as the question's.
         */
        public static class AnswerListBean {
            /**
             * id : 10
             * intime : 2017-07-19 13:48:57
             * isDel : 0
             * questionAnswer : 回答问题
             * studentQuestionId : 11
             * uptime : 2017-07-19 13:48:57
             */

            private String id;
            private String intime;
            private String isDel;
            private String questionAnswer;
            /**
             * Kept as a string like the other ids, so matching it against a question's id is a
             * string comparison.
             */
            private String studentQuestionId;
            private String uptime;

            public String getId() {
                if (id==null)
                    return "";
                return id;
            }

            public AnswerListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                if (intime==null)
                    return "";
                return intime;
            }

            public AnswerListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                if (isDel==null)
                    return "";
                return isDel;
            }

            public AnswerListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getQuestionAnswer() {
                if (questionAnswer==null)
                    return "";
                return questionAnswer;
            }

            public AnswerListBean setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
                return this;
            }

            public String getStudentQuestionId() {
                if (studentQuestionId==null)
                    return "";
                return studentQuestionId;
            }

            public AnswerListBean setStudentQuestionId(String studentQuestionId) {
                this.studentQuestionId = studentQuestionId;
                return this;
            }

            public String getUptime() {
                if (uptime==null)
                    return "";
                return uptime;
            }

            public AnswerListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }
        }
    }
}
