/*
 * Plain mutable holder for one live-session record: eighteen private fields, each with a public
 * getter and setter that read or write the value unchanged, with no checks or conversion. Every
 * field is a String or an int, so implementing Serializable lets default serialization cover the
 * whole object, and an instance can be passed as one Serializable extra in a Bundle or Intent.
 */
package com.syvovia.onlineschool.ui.home.model;

import java.io.Serializable;

public class HomeLiveBean  implements Serializable {
  private String dictVideoParentId;
  private String id;
  private String intime;
  /**
   * The int flags default to 0 when never set, while the String fields default to null; the
   * getters return these raw values without substituting anything.
   */
  private int isDel;
  private int isShow;
  private String liveAppPic;
  private String liveChannelId;
  /**
   * liveIsFree is held as a String, unlike the int flags isDel and isShow, so callers compare it
   * as text.
   */
  private String liveIsFree;
  private String liveName;
  private String livePcPic;
  private String liveTeacherId;
  private String liveTeacherName;
  private int sort;
  /**
   * subscribeStatus exists here but not in LiveDetailsFragmentBean, so copying a record into that
   * type drops it.
   */
  private int subscribeStatus;
  /**
   * timeStart and timeEnd stay unparsed strings; any parsing, ordering or formatting is left to
   * callers.
   */
  private String timeEnd;
  private String timeStart;
  private String uptime;
  /**
   * With no initializer, an instance whose liveStatus was never set reports 0, the same value
   * LiveDetailsFragmentBean assigns explicitly.
   */
  private int liveStatus;

  public int getSubscribeStatus() {
    return subscribeStatus;
  }

  public void setSubscribeStatus(int subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
  }

  public String getDictVideoParentId() {
    return dictVideoParentId;
  }

  public void setDictVideoParentId(String dictVideoParentId) {
    this.dictVideoParentId = dictVideoParentId;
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

  public int getIsShow() {
    return isShow;
  }

  public void setIsShow(int isShow) {
    this.isShow = isShow;
  }

  public String getLiveAppPic() {
    return liveAppPic;
  }

  public void setLiveAppPic(String liveAppPic) {
    this.liveAppPic = liveAppPic;
  }

  public String getLiveChannelId() {
    return liveChannelId;
  }

  public void setLiveChannelId(String liveChannelId) {
    this.liveChannelId = liveChannelId;
  }

  public String getLiveIsFree() {
    return liveIsFree;
  }

  public void setLiveIsFree(String liveIsFree) {
    this.liveIsFree = liveIsFree;
  }

  public String getLiveName() {
    return liveName;
  }

  public void setLiveName(String liveName) {
    this.liveName = liveName;
  }

  public String getLivePcPic() {
    return livePcPic;
  }

  public void setLivePcPic(String livePcPic) {
    this.livePcPic = livePcPic;
  }

  public String getLiveTeacherId() {
    return liveTeacherId;
  }

  public void setLiveTeacherId(String liveTeacherId) {
    this.liveTeacherId = liveTeacherId;
  }

  public String getLiveTeacherName() {
    return liveTeacherName;
  }

  public void setLiveTeacherName(String liveTeacherName) {
    this.liveTeacherName = liveTeacherName;
  }

  public int getSort() {
    return sort;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public String getTimeEnd() {
    return timeEnd;
  }

  public void setTimeEnd(String timeEnd) {
    this.timeEnd = timeEnd;
  }

  public String getTimeStart() {
    return timeStart;
  }

  public void setTimeStart(String timeStart) {
    this.timeStart = timeStart;
  }

  public String getUptime() {
    return uptime;
  }

  public void setUptime(String uptime) {
    this.uptime = uptime;
  }

  public int getLiveStatus() {
    return liveStatus;
  }

  public void setLiveStatus(int liveStatus) {
    this.liveStatus = liveStatus;
  }
}
