/*
 * Models a question with its text, times, type, a deletion flag, up to four image URLs, a display
 * showType and a list of AnswerList replies. Outer getters return fields as stored, so any of them
 * can be null except showType, which starts as "0", and the int fields, which read 0 when unset.
 * Replies are read through getAnswerList, and each entry carries its own id, time, text, role and
 * four image URLs.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.util.List;

/**
 * Plain holder with no logic: each getter reads one field and each setter writes one with a void
 * return, so calls do not chain.
 */
public class MainMyAnswerBean {


    /**
     * Non-static inner class, so creating one in code needs a MainMyAnswerBean instance. Only its
     * image URL getters turn null into "". id, answerTime and questionAnswer can be null, and
     * answerRole reads 0 when unset.
     */
    public class AnswerList {

        private String id;
        private String answerTime;
        private String questionAnswer;
        private int answerRole;
        private String questionImgUrl1;
        private String questionImgUrl2;
        private String questionImgUrl3;
        private String questionImgUrl4;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public int getAnswerRole() {
            return answerRole;
        }

        public void setAnswerRole(int answerRole) {
            this.answerRole = answerRole;
        }

        public String getQuestionImgUrl1() {
            return questionImgUrl1 == null ? "" : questionImgUrl1;
        }

        public void setQuestionImgUrl1(String questionImgUrl1) {
            this.questionImgUrl1 = questionImgUrl1;
        }

        public String getQuestionImgUrl2() {
            return questionImgUrl2 == null ? "" : questionImgUrl2;
        }

        public void setQuestionImgUrl2(String questionImgUrl2) {
            this.questionImgUrl2 = questionImgUrl2;
        }

        public String getQuestionImgUrl3() {
            return questionImgUrl3 == null ? "" : questionImgUrl3;
        }

        public void setQuestionImgUrl3(String questionImgUrl3) {
            this.questionImgUrl3 = questionImgUrl3;
        }

        public String getQuestionImgUrl4() {
            return questionImgUrl4 == null ? "" : questionImgUrl4;
        }

        public void setQuestionImgUrl4(String questionImgUrl4) {
            this.questionImgUrl4 = questionImgUrl4;
        }
    }

    /**
     * Unlike AnswerList's image getters, these return null for an unset URL, so callers must check
     * before use.
     */
    public String getQuestionImgUrl1() {
        return questionImgUrl1;
    }

    public void setQuestionImgUrl1(String questionImgUrl1) {
        this.questionImgUrl1 = questionImgUrl1;
    }

    public String getQuestionImgUrl2() {
        return questionImgUrl2;
    }

    public void setQuestionImgUrl2(String questionImgUrl2) {
        this.questionImgUrl2 = questionImgUrl2;
    }

    public String getQuestionImgUrl3() {
        return questionImgUrl3;
    }

    public void setQuestionImgUrl3(String questionImgUrl3) {
        this.questionImgUrl3 = questionImgUrl3;
    }

    public String getQuestionImgUrl4() {
        return questionImgUrl4;
    }

    public void setQuestionImgUrl4(String questionImgUrl4) {
        this.questionImgUrl4 = questionImgUrl4;
    }

    /**
     * Four fixed URL slots rather than a list, so a fifth image has no field to go in.
     */
    private String questionImgUrl1;
    private String questionImgUrl2;
    private String questionImgUrl3;
    private String questionImgUrl4;
    private String id;
    private String intime;
    /**
     * Primitive int, so an absent value and 0 cannot be told apart.
     */
    private int isDel;
    private String questionContent;
    private String questionTime;
    /**
     * Stored as an int with no range check here; any value passes through setType unchanged.
     */
    private int type;
    private String uptime;
    /**
     * No initializer and no null guard in getAnswerList, so a question with no replies set yields
     * null, not an empty list; check before iterating.
     */
    private List<AnswerList> answerList;

    /**
     * Defaults to the string "0" rather than null; setShowType can still store null, which
     * getShowType then returns.
     */
    private String showType = "0";

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this question's replies.
     */
    public List<AnswerList> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerList> answerList) {
        this.answerList = answerList;
    }
}
