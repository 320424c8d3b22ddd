/*
 * A serializable entry with an id, a type name and a count, each with a getter and a setter.
 * String getters map null to "", so setting null and reading it back yields "" rather than null.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.io.Serializable;

/**
 * A question type of a subject.
 */
public class MyQonTNameBean implements Serializable {
    private String id;
    private String questionTypeName;
    /**
     * questionNum is an int, so it reads 0 when never set.
     */
    private int questionNum;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionTypeName() {
        return questionTypeName == null ? "" : questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }
}
