/*
 * Mutable holder for one live-room record with the same seventeen fields as HomeLiveBean minus
 * subscribeStatus, each exposed through a getter and setter that pass the value through unchanged.
 * It does not implement Serializable, so unlike HomeLiveBean it cannot be put into a Bundle as a
 * Serializable extra.
 */
package com.syvovia.onlineschool.ui.home.model;

public class LiveDetailsFragmentBean {
  private String dictVideoParentId;
  private String id;//直播表ID
  private String intime;
  private int isDel;//是否删除
  /**
   * isShow, like isDel, is an int flag that reads 0 when the source never set it.
   */
  private int isShow;
  private String liveAppPic;//app 图片地址
  /**
   * The channel id is stored as an opaque String; nothing here checks its format or that it is
   * present.
   */
  private String liveChannelId;
  private String liveIsFree;//是否免费
  private String liveName;//直播间名称
  private String livePcPic;//PC图片地址
  private String liveTeacherId;//直播老师ID
  private String liveTeacherName;//直播老师
  private int sort;//排序
  private String timeEnd;//直播时间-结束
  private String timeStart;//直播时间-开始
  /**
   * intime and uptime are kept as the raw strings supplied, with no parsing.
   */
  private String uptime;

  /**
   * The explicit 0 matches Java's default, so a record that never sets liveStatus reports 0 either
   * way.
   */
  private int liveStatus =0;

  public int getLiveStatus() {
    return liveStatus;
  }

  public void setLiveStatus(int liveStatus) {
    this.liveStatus = liveStatus;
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
}
