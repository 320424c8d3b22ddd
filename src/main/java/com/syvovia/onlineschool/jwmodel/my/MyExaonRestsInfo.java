/*
 * Holds one exam result: counts and scores per question kind (single choice, multiple choice,
 * judge), overall totals, time used, a right rate and the student's score. Every value is set and
 * read as given, and nothing here derives one value from another. So correctNum is not summed from
 * the per-kind correct counts, and rightRate is not computed from correctNum and totalNum.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.io.Serializable;

/*
* 我的考试结果
* */
public class MyExaonRestsInfo implements Serializable {

    /*完成题目数*/
    public int completedNum;
    /*正确题目数*/
    public int correctNum;
    /*正确率*/
    public String rightRate;
    /*用时*/
    public int useTime;
    /*单选总数*/
    public int singleChoiceNum;
    /*单选正确数*/
    public int singleChoiceCorrectNum;
    /*单选得分*/
    public float singleChoiceScore;
    /*多选总数*/
    public int multipleChoiceNum;
    /*多选正确数*/
    public int multipleChoiceCorrectNum;
    /*多选得分*/
    public float multipleChoiceScore;
    /*判断总数*/
    public int judgeNum;
    /*判断正确数*/
    public int judgeCorrectNum;
    /*判断得分*/
    public float judgeScore;
    /*题目总数*/
    public int totalNum;

    /*学生分数*/
    public float studentScore = 0;


    /**
     * Fields are public, so they can also be written directly; these setters only assign and check
     * no ranges, so a correct count larger than its total is kept as given.
     */
    public void setCompletedNum(int completedNum) {
        this.completedNum = completedNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setJudgeCorrectNum(int judgeCorrectNum) {
        this.judgeCorrectNum = judgeCorrectNum;
    }

    public void setJudgeNum(int judgeNum) {
        this.judgeNum = judgeNum;
    }

    public void setJudgeScore(float judgeScore) {
        this.judgeScore = judgeScore;
    }

    public void setMultipleChoiceCorrectNum(int multipleChoiceCorrectNum) {
        this.multipleChoiceCorrectNum = multipleChoiceCorrectNum;
    }

    public void setMultipleChoiceNum(int multipleChoiceNum) {
        this.multipleChoiceNum = multipleChoiceNum;
    }

    public void setMultipleChoiceScore(float multipleChoiceScore) {
        this.multipleChoiceScore = multipleChoiceScore;
    }

    /**
     * Accepts null, and getRightRate then returns null, since no getter here replaces null.
     */
    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public void setSingleChoiceCorrectNum(int singleChoiceCorrectNum) {
        this.singleChoiceCorrectNum = singleChoiceCorrectNum;
    }

    public void setSingleChoiceNum(int singleChoiceNum) {
        this.singleChoiceNum = singleChoiceNum;
    }

    public void setSingleChoiceScore(float singleChoiceScore) {
        this.singleChoiceScore = singleChoiceScore;
    }

    /**
     * Scores are floats, so fractional marks such as 2.5 are kept, while rightRate is a String
     * stored without parsing.
     */
    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    /**
     * The field starts at 0, so this returns 0 until setStudentScore or a direct write changes it.
     */
    public float getStudentScore() {
        return studentScore;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getCompletedNum() {
        return completedNum;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public String getRightRate() {
        return rightRate;
    }

    /**
     * useTime is an int with no unit fixed here, so callers must agree on the unit.
     */
    public int getUseTime() {
        return useTime;
    }

    public int getSingleChoiceNum() {
        return singleChoiceNum;
    }

    public int getSingleChoiceCorrectNum() {
        return singleChoiceCorrectNum;
    }

    public float getSingleChoiceScore() {
        return singleChoiceScore;
    }

    public int getMultipleChoiceNum() {
        return multipleChoiceNum;
    }

    public int getMultipleChoiceCorrectNum() {
        return multipleChoiceCorrectNum;
    }

    public float getMultipleChoiceScore() {
        return multipleChoiceScore;
    }

    public int getJudgeNum() {
        return judgeNum;
    }

    public int getJudgeCorrectNum() {
        return judgeCorrectNum;
    }

    public float getJudgeScore() {
        return judgeScore;
    }
}
