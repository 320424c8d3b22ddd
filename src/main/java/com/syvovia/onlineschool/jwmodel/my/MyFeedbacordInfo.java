/*
 * Holds one feedback item: type, contact info, question text, six image slots and the list of
 * answers, plus a public isShowAll flag for display state. Getters never return null: strings fall
 * back to "", and the answer list falls back to a new empty list that is not stored.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.util.ArrayList;
import java.util.List;

/**
 * One feedback of the user with the replies to it.
 */
public class MyFeedbacordInfo {
    private String feedbackType;
    private String contactInfo;
    private String questionContent;
    /**
     * The six images are separate fields, not a list, so a caller collecting them must call all
     * six getters and skip the empty ones.
     */
    private String questionImg1;
    private String questionImg2;
    private String questionImg3;
    private String questionImg4;
    private String questionImg5;
    private String questionImg6;
    private List<AnswerListBean> answerList;
    /**
     * isShowAll is a public field with no getter or setter, so callers change it directly; it
     * starts false.
     */
    public boolean isShowAll;

    public String getFeedbackType() {
        return feedbackType == null ? "" : feedbackType;
    }

    public String getContactInfo() {
        return contactInfo == null ? "" : contactInfo;
    }

    public String getQuestionContent() {
        return questionContent == null ? "" : questionContent;
    }

    public String getQuestionImg1() {
        return questionImg1 == null ? "" : questionImg1;
    }

    public String getQuestionImg2() {
        return questionImg2 == null ? "" : questionImg2;
    }

    public String getQuestionImg3() {
        return questionImg3 == null ? "" : questionImg3;
    }

    public String getQuestionImg4() {
        return questionImg4 == null ? "" : questionImg4;
    }

    public String getQuestionImg5() {
        return questionImg5 == null ? "" : questionImg5;
    }

    public String getQuestionImg6() {
        return questionImg6 == null ? "" : questionImg6;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList == null ? new ArrayList<>() : answerList;
    }

    /**
     * Each answer carries only its text, and getQuestionAnswer returns "" when that text is null.
     */
    public static class AnswerListBean {
        private String questionAnswer;

        public String getQuestionAnswer() {
            return questionAnswer == null ? "" : questionAnswer;
        }
    }
}
