/*
 * Holds a response that lists question records. Each question carries text, timestamps and its own
 * list of answer records. The data flows outward to inward: the response holds a list of DataBean
 * questions, and each question holds a list of AnswerListBean answers. All values below the
 * top-level code are strings, and each getter maps null to "" or to a new empty list.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for a list of questions. Unlike MainFindHomePicList, getMsg and getData here never
 * return null, and every setter returns this.
 */
public class MainFindUserClassQuestion {

    /**
     * A primitive int, so it reads 0 until set; an unset code and a real 0 look the same.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Because this returns the response, a whole object can be built in one chain: new
     * MainFindUserClassQuestion().setCode(0).setMsg(m).setData(list).
     */
    public MainFindUserClassQuestion setCode(int code) {
        this.code = code;
        return this;

    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public MainFindUserClassQuestion setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<DataBean> getData() {
        // A null field yields a new list that is not stored, so items added to it are lost. Use
        // setData to attach a list that keeps them.
        return data==null?new ArrayList<>():data;
    }

    public MainFindUserClassQuestion setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * One question record, with its nested answers in answerList.
     */
    public static class DataBean {

        private String id;
        private String intime;
        private String isDel;
        private String questionContent;
        private String type;
        private String uptime;
        private List<AnswerListBean> answerList;
        /**
         * questionTime is kept apart from intime and uptime and, like them, is plain text.
         * Comparing these values as strings orders them lexically, not by time.
         */
        private String questionTime;

        public String getQuestionTime() {
            return questionTime==null?"":questionTime;
        }

        public DataBean setQuestionTime(String questionTime) {
            this.questionTime = questionTime;
            return this;
        }

        public String getId() {
            return id==null?"":id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getIntime() {
            return intime==null?"":intime;
        }

        public DataBean setIntime(String intime) {
            this.intime = intime;
            return this;
        }

        public String getIsDel() {
            return isDel==null?"":isDel;
        }

        public DataBean setIsDel(String isDel) {
            this.isDel = isDel;
            return this;
        }

        public String getQuestionContent() {
            return questionContent==null?"":questionContent;
        }

        public DataBean setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
            return this;
        }

        public String getType() {
            return type==null?"":type;
        }

        public DataBean setType(String type) {
            this.type = type;
            return this;
        }

        public String getUptime() {
            return uptime==null?"":uptime;
        }

        public DataBean setUptime(String uptime) {
            this.uptime = uptime;
            return this;
        }

        public List<AnswerListBean> getAnswerList() {
            // Same pattern as getData: when answerList is null, adding to this result does not
            // attach anything to the question.
            return answerList==null? new ArrayList<>():answerList;
        }

        public DataBean setAnswerList(List<AnswerListBean> answerList) {
            // Stores the given list itself, so later edits to that list are seen through
            // getAnswerList.
            this.answerList = answerList;
            return this;
        }

        /**
         * One answer record. Its studentQuestionId is a plain string, and nothing in this code
         * checks it against the owning DataBean's id; any matching is left to the caller.
         */
        public static class AnswerListBean {

            private String id;
            private String intime;
            private String isDel;
            private String questionAnswer;
            private String studentQuestionId;
            private String uptime;

            public String getId() {
                return id==null?"":id;
            }

            public AnswerListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime==null?"":intime;
            }

            public AnswerListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel==null?"":isDel;
            }

            public AnswerListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getQuestionAnswer() {
                return questionAnswer==null?"":questionAnswer;
            }

            public AnswerListBean setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
                return this;
            }

            public String getStudentQuestionId() {
                return studentQuestionId==null?"":studentQuestionId;
            }

            public AnswerListBean setStudentQuestionId(String studentQuestionId) {
                this.studentQuestionId = studentQuestionId;
                return this;
            }

            public String getUptime() {
                return uptime==null?"":uptime;
            }

            /**
             * Accepts null, which getUptime later reports as "".
             */
            public AnswerListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }
        }
    }
}
