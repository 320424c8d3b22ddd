/*
 * Carries the details of one live session with the same fields as HomeLiveBean apart from
 * twoClassifyName and subscribeStatus, but without Serializable. Every getter returns its field
 * exactly as stored, so unset String fields come back null and unset int fields come back 0, and
 * every setter returns void.
 */
package com.syvovia.onlineschool.jwmodel.main;

public class LiveDetailsFragmentBean {
    private String dictVideoParentId;
    private String id;
    private String intime;
    private int isDel;
    private int isShow;
    private String liveAppPic;
    /**
     * The explicit 0 matches Java's default for an int, so an unset status and a status of 0 look
     * the same.
     */
    private int liveStatus = 0;
    private String liveChannelId;
    /**
     * The free flag is held as a String, unlike the int flags isDel and isShow, so callers must
     * compare it as text and handle null.
     */
    private String liveIsFree;
    private String liveName;
    private String livePcPic;
    private String liveTeacherId;
    private String liveTeacherName;
    /**
     * Sort order as an int; 0 when not given, and the setter applies no range check.
     */
    private int sort;
    /**
     * Start and end times are kept as unparsed strings; nothing here checks their format or order.
     */
    private String timeEnd;
    private String timeStart;
    private String uptime;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Returns the stored parent id, which is null until setDictVideoParentId is called.
     */
    public String getDictVideoParentId() {
        return dictVideoParentId;
    }

    public void setDictVideoParentId(String dictVideoParentId) {
        this.dictVideoParentId = dictVideoParentId;
    }

    /**
     * id and liveChannelId are separate fields, and no code here ties one to the other.
     */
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
