/*
 * Models one question and its thread of answers. The outer fields describe the question, its type,
 * its times and up to four image URLs, and answerList holds inner AnswerList entries, each with
 * its own text, time, role and four image URLs. The outer image getters return null for an unset
 * slot, while the inner ones return an empty string, so callers need different null handling at
 * the two levels.
 */
package com.syvovia.onlineschool.ui.home.model;

import java.util.List;

public class MyAnswerBean {
  /**
   * showType starts as "0" rather than null, so getShowType returns "0" until a setter or
   * deserializer replaces it.
   */
  private String  showType = "0";
  /**
   * These outer image URL getters return the raw field, so an unset slot yields null, not "".
   */
  private String  questionImgUrl1;
  private String  questionImgUrl2;
  private String  questionImgUrl3;
  private String  questionImgUrl4;

  public String getShowType() {
    return showType;
  }

  public void setShowType(String showType) {
    this.showType = showType;
  }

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

  private String id;
  private String intime;
  /**
   * isDel reads 0 when never set; no meaning for other values is enforced here.
   */
  private int isDel;

  private String questionContent;
  private String questionTime;
  /**
   * type is an int that defaults to 0; the meaning of each value is not defined in this class.
   */
  private int type;
  private String uptime;
  /**
   * answerList stays null until setAnswerList is called; the getter never creates an empty list,
   * so callers iterating it must handle null.
   */
  private List<AnswerList> answerList;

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

  public List<AnswerList> getAnswerList() {
    return answerList;
  }

  public void setAnswerList(List<AnswerList> answerList) {
    this.answerList = answerList;
  }

  /**
   * AnswerList is a non-static inner class, so each instance is tied to an enclosing MyAnswerBean
   * and must be created as outer.new AnswerList().
   */
  public class AnswerList {

    private String id;
    private String answerTime;
    private String questionAnswer;
    /**
     * answerRole is an int that reads 0 when unset; the class assigns no meaning to its values.
     */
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
      // Null is mapped to "", so an answer with only questionImgUrl1 set returns that URL and ""
      // for slots 2 to 4, and callers can test isEmpty() without a null check.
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
}
