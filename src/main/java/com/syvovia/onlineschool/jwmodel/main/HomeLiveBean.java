/*
 * Carries one live session entry: channel, name, app and PC pictures, teacher, start and end
 * times, show and delete flags, sort order, live status and subscription status. Every field is a
 * String or an int, so the Serializable marker covers all of its state through default
 * serialization. Getters return fields as stored, so unset Strings come back null, except
 * getTwoClassifyName, which substitutes an empty string when Validate.isEmpty reports the value
 * empty.
 */
package com.syvovia.onlineschool.jwmodel.main;

import com.syvovia.library.baseutils.Validate;

import java.io.Serializable;

public class HomeLiveBean implements Serializable {
    private String dictVideoParentId;
    private String id;
    private String intime;
    /**
     * isDel, isShow, liveStatus, sort and subscribeStatus are plain ints, so a missing value reads
     * as 0 and cannot be told apart from an explicit 0.
     */
    private int isDel;
    private int isShow;
    private String liveAppPic;
    private int liveStatus;
    private String liveChannelId;
    /**
     * The free flag is kept as a String, not as an int like the other flags, so an unset value
     * reads as null.
     */
    private String liveIsFree;
    private String liveName;
    private String livePcPic;
    private String liveTeacherId;
    private String liveTeacherName;
    private int sort;
    /**
     * timeStart and timeEnd are stored as text, with no parsing and no check that the start comes
     * before the end.
     */
    private String timeEnd;
    private String timeStart;
    private String uptime;
    private String twoClassifyName;
    /**
     * Subscription state as an int, read and written only through its two accessors; 0 when not
     * provided.
     */
    private int subscribeStatus;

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

    /**
     * Returns an empty string whenever Validate.isEmpty reports the stored value empty, and the
     * stored value otherwise.
     */
    public String getTwoClassifyName() {
        return Validate.isEmpty(twoClassifyName) ? "" : twoClassifyName;
    }

    public void setTwoClassifyName(String twoClassifyName) {
        this.twoClassifyName = twoClassifyName;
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
