/*
 * Read-only holder for the last answered set: String getters turn null into an empty string,
 * totalScore reads 0 when never set, and there are no setters.
 */
package com.syvovia.onlineschool.jwmodel.tiku;

/**
 * The question set the user answered last (findLastQuesId).
 */
public class TKLastQuesIdInfo {
    private String questionTitleId;
    private String questionTitleName;
    private String questionParentId;
    private int totalScore;

    public String getQuestionTitleId() {
        return questionTitleId == null ? "" : questionTitleId;
    }

    public String getQuestionTitleName() {
        return questionTitleName == null ? "" : questionTitleName;
    }

    public String getQuestionParentId() {
        return questionParentId == null ? "" : questionParentId;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
