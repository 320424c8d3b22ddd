/*
 * Holds one question and its options as parsed, plus answer state the app writes back through the
 * five setters. Getters turn null strings into empty strings and a null option list into a new
 * empty list, so reading never yields null. The class and its nested option type are both
 * Serializable, so a question can be written together with its options by Java serialization.
 */
package com.syvovia.onlineschool.jwmodel.tiku;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question with its options; answer, studentAnswer and the flags are filled in by the app.
 */
public class TKQIoList implements Serializable {
    private String id;
    private int type;
    private String questionDescription;
    private String questionAnswer;
    /**
     * The score is kept as text, not a number, and getScoreNumber returns an empty string when it
     * is missing, so any parse has to handle that case.
     */
    private String scoreNumber;
    private String answer;
    private String studentAnswer;
    private String studentAnswerIds;
    private int collectType;
    private String userRecordOption;
    private int userRecordIsLast;
    private String isShowQuestionAnswer;
    private List<OptionListBean> optionList;

    public String getId() {
        return id == null ? "" : id;
    }

    public int getType() {
        return type;
    }

    public String getQuestionDescription() {
        return questionDescription == null ? "" : questionDescription;
    }

    public String getQuestionAnswer() {
        return questionAnswer == null ? "" : questionAnswer;
    }

    public String getScoreNumber() {
        return scoreNumber == null ? "" : scoreNumber;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getStudentAnswer() {
        return studentAnswer == null ? "" : studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getStudentAnswerIds() {
        return studentAnswerIds == null ? "" : studentAnswerIds;
    }

    public void setStudentAnswerIds(String studentAnswerIds) {
        this.studentAnswerIds = studentAnswerIds;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getUserRecordOption() {
        return userRecordOption == null ? "" : userRecordOption;
    }

    public int getUserRecordIsLast() {
        return userRecordIsLast;
    }

    public String getIsShowQuestionAnswer() {
        return isShowQuestionAnswer == null ? "" : isShowQuestionAnswer;
    }

    public void setIsShowQuestionAnswer(String isShowQuestionAnswer) {
        this.isShowQuestionAnswer = isShowQuestionAnswer;
    }

    /**
     * The empty list is created on each call and not stored, so items added to it are lost while
     * the field stays null.
     */
    public List<OptionListBean> getOptionList() {
        return optionList == null ? new ArrayList<>() : optionList;
    }

    /**
     * Must stay Serializable: serializing a TKQIoList also writes these options, and a
     * non-serializable option would make that throw NotSerializableException.
     */
    public static class OptionListBean implements Serializable {
        private String id;
        private String questionOptionName;
        private int sort;
        private int whetherRightKey;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getQuestionOptionName() {
            return questionOptionName == null ? "" : questionOptionName;
        }

        public int getSort() {
            return sort;
        }

        public int getWhetherRightKey() {
            return whetherRightKey;
        }
    }
}
