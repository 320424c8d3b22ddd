/*
 * Write-only record for one answer: each of its five String fields has a setter and no getter, and
 * the setters store what they get without checks, so the option ids and isLast arrive as whatever
 * text the caller builds.
 */
package com.syvovia.onlineschool.jwmodel.tiku;

/**
 * One answer record sent with saveUserQuesRecord.
 */
public class TKSeUesSInfo {
    private String questionParentId;
    private String questionTitleId;
    private String questionInfoId;
    private String questionOptionIds;
    private String isLast;

    public void setQuestionParentId(String questionParentId) {
        this.questionParentId = questionParentId;
    }

    public void setQuestionTitleId(String questionTitleId) {
        this.questionTitleId = questionTitleId;
    }

    public void setQuestionInfoId(String questionInfoId) {
        this.questionInfoId = questionInfoId;
    }

    public void setQuestionOptionIds(String questionOptionIds) {
        this.questionOptionIds = questionOptionIds;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }
}
