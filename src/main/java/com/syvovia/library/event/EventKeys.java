/*
 * Enumerates the keys that label app events, such as data refreshes, download progress changes,
 * going offline and SDK initialisation.
 */
package com.syvovia.library.event;

public enum EventKeys {

UPDATE_QUESTION_DATA, UPDATE_order_DATA, UPDATE_KECHENG_DATA, UPDATE_LIVE_DATA, MONITOR_VIDEO_START,//监听视频是否有焦点

    OFFLINE,
    UPDATE_HEADIMG, UPDATE_ASWERLIST, UPDATE_DOWNNUM, UPDATE_LIVEDOWNNUM,
    UPDATE_IsAllSelect, UPDATE_IsLiveAllSelect,
    UPDATE_EDITASLE, UPDATE_DOWNING,START_DOWNING,
    UPDATE_VIDEOSIZE ,
    INIT_SDK, UPDATE_CALENDEAR, UPDATE_LASTQUESID, UPDATE_STUDY_DATA

}
