/*
 * Serializable holder for one set in a list, with the user's last result. String getters return an
 * empty string for null, int fields read 0 when never set, and only id, questionParentId and
 * totalScore can be changed afterwards.
 */
package com.syvovia.onlineschool.jwmodel.tiku;

import java.io.Serializable;

/**
 * A question set (paper) with the user's last result.
 */
public class TKUrQonTieListInfo implements Serializable {
    private String id;
    private String questionParentId;
    private String name;
    private int isBuy;
    private int totalNum;
    private int lastNum;
    private int rightRate;
    private int totalScore;
    /**
     * lastScore is text while totalScore is an int, so comparing the two needs a parse, and an
     * empty string from getLastScore means no value was set.
     */
    private String lastScore;
    private int useTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionParentId() {
        return questionParentId == null ? "" : questionParentId;
    }

    public void setQuestionParentId(String questionParentId) {
        this.questionParentId = questionParentId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getLastNum() {
        return lastNum;
    }

    public int getRightRate() {
        return rightRate;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getLastScore() {
        return lastScore == null ? "" : lastScore;
    }

    public int getUseTime() {
        return useTime;
    }
}
