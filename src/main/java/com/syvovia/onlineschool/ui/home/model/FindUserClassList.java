/*
 * Models a response that lists the user's own classes. An envelope holds an integer code, a
 * message and a list of DataBean entries. Each entry holds one class's display fields, a
 * classification bean, the video the user is currently on and a nested learning report. The
 * envelope's setters and most DataBean setters return this for chaining. Most getters replace null
 * with "", or with a fresh empty list for the data list, so display code can read them without
 * null checks. The exceptions are the current video length and name, the classification bean and
 * the report's own fields.
 */
package com.syvovia.onlineschool.ui.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户-我的展示的课程
 */

public class FindUserClassList {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public FindUserClassList setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        // A missing message reads as "", so it can be shown directly.
        if (msg == null)
            return "";
        return msg;
    }

    public FindUserClassList setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<DataBean> getData() {
        // When data is null, each call returns a new empty list that is not stored, so adding to
        // it has no effect on this object; call setData to attach entries.
        return data == null ? new ArrayList<DataBean>() :data;
    }

    public FindUserClassList setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Declared Serializable. The setters for the report, the sign flag, the classification bean
     * and the three current-video fields return void, while the rest return this.
     */
    public static class DataBean implements Serializable {

        public learningReportBean getLearningReport() {
            return learningReport;
        }

        public void setLearningReport(learningReportBean learningReport) {
            this.learningReport = learningReport;
        }

        private String appHomePicUrl;
        private String buyPrice;
        private String className;
        private String classParentId;
        /**
         * Created eagerly through this entry, since learningReportBean is an inner class of
         * DataBean. getLearningReport is therefore non-null unless null is set, and a fresh report
         * reads as a null length and zero counts.
         */
        private learningReportBean learningReport=new learningReportBean();
        /**
         * Not initialised, so getCurrentClassifyId returns null until set. Its type is an inner
         * class of FindUserClassList, so any instance needs an enclosing FindUserClassList object.
         */
        private currentClassifyIdBean currentClassifyId;
        private String currentLearningVideoId;
        private String currentLearningVideoLength;
        private String currentLearningVideoName;
        private String endTime;
        private String id;
        private String jyShowType;

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        private int isSign;

        private String pcHomePicUrl;
        private String swdtShowType;

        public int getTotalLearnRate() {
            if (totalLearnRate==0)
                return 0;
            return totalLearnRate;
        }

        public DataBean setTotalLearnRate(int totalLearnRate) {
            this.totalLearnRate = totalLearnRate;
            return this;
        }

        /**
         * A rate that was never set reads as 0, the same as a received 0.
         */
        private int totalLearnRate;

        /**
         * Inner class of DataBean, so each report is tied to an enclosing entry and is built as
         * entry.new learningReportBean(), as the field initialiser does implicitly.
         */
        public class learningReportBean implements Serializable {
                  private String videoTotalLength;    //视频总时长	string 类型
                  private int videoLearnRate;      //视频学习率	int 类型
                  private int videoTotalNumber;  //视频总节数	int 类
                  private int videoNumber;  //总学习节数

            public String getVideoTotalLength() {
                return videoTotalLength;
            }

            public void setVideoTotalLength(String videoTotalLength) {
                this.videoTotalLength = videoTotalLength;
            }

            public int getVideoLearnRate() {
                return videoLearnRate;
            }

            public void setVideoLearnRate(int videoLearnRate) {
                this.videoLearnRate = videoLearnRate;
            }

            public int getVideoTotalNumber() {
                return videoTotalNumber;
            }

            public void setVideoTotalNumber(int videoTotalNumber) {
                this.videoTotalNumber = videoTotalNumber;
            }

            public int getVideoNumber() {
                return videoNumber;
            }

            public void setVideoNumber(int videoNumber) {
                this.videoNumber = videoNumber;
            }
        }

        public currentClassifyIdBean getCurrentClassifyId() {
            return currentClassifyId;
        }

        public void setCurrentClassifyId(currentClassifyIdBean currentClassifyId) {
            this.currentClassifyId = currentClassifyId;
        }

        public String getCurrentLearningVideoId() {
            // Only the current video id is null-safe; the length and name getters below return
            // null when unset.
            if (currentLearningVideoId==null)
                return "";
            return currentLearningVideoId;
        }

        public void setCurrentLearningVideoId(String currentLearningVideoId) {
            this.currentLearningVideoId = currentLearningVideoId;
        }

        public String getCurrentLearningVideoLength() {
            return currentLearningVideoLength;
        }

        public void setCurrentLearningVideoLength(String currentLearningVideoLength) {
            this.currentLearningVideoLength = currentLearningVideoLength;
        }

        public String getCurrentLearningVideoName() {
            return currentLearningVideoName;
        }

        public void setCurrentLearningVideoName(String currentLearningVideoName) {
            this.currentLearningVideoName = currentLearningVideoName;
        }

        public String getAppHomePicUrl() {
            if (appHomePicUrl==null)
                return "";
            return appHomePicUrl;
        }

        public DataBean setAppHomePicUrl(String appHomePicUrl) {
            this.appHomePicUrl = appHomePicUrl;
            return this;
        }

        public String getBuyPrice() {
            // The price stays a string, and a missing one reads as "", so parse it before doing
            // any arithmetic.
            if (buyPrice==null)
                return "";
            return buyPrice;
        }

        public DataBean setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
            return this;
        }

        public String getClassName() {
            if (className==null)
                return "";
            return className;

        }

        public DataBean setClassName(String className) {
            this.className = className;
            return this;
        }

        public String getClassParentId() {
            if (classParentId==null)
                return "";
            return classParentId;

        }

        public DataBean setClassParentId(String classParentId) {
            this.classParentId = classParentId;
            return this;
        }

        public String getEndTime() {
            if (endTime==null)
                return "";
            return endTime;

        }

        public DataBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public String getId() {
            if (id==null)
                return "";
            return id;

        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getJyShowType() {
            if (jyShowType==null)
                return "";
            return jyShowType;

        }

        public DataBean setJyShowType(String jyShowType) {
            this.jyShowType = jyShowType;
            return this;
        }

        public String getPcHomePicUrl() {
            if (pcHomePicUrl==null)
                return "";
            return pcHomePicUrl;

        }

        public DataBean setPcHomePicUrl(String pcHomePicUrl) {
            this.pcHomePicUrl = pcHomePicUrl;
            return this;
        }

        public String getSwdtShowType() {
            if (swdtShowType==null)
                return "";
            return swdtShowType;

        }

        public DataBean setSwdtShowType(String swdtShowType) {
            this.swdtShowType = swdtShowType;
            return this;
        }
    }

    /**
     * Inner, not static, class of FindUserClassList. It has the same shape as the static bean of
     * the same name in FindOfficeLivePageList, but the two are separate types and cannot be
     * assigned to each other.
     */
    public class currentClassifyIdBean implements Serializable {
        /**
         * fiveClassifyId :
         * fourClassifyId : d2a7c91f-f334-4424-883b-3d2e5fb547cf
         * threeClassifyId :
         * videoPackageName : 特岗
         */

        private String fiveClassifyId;
        private String fourClassifyId;
        private String threeClassifyId;
        private String videoPackageName;

        public String getFiveClassifyId() {
            return fiveClassifyId;
        }

        public void setFiveClassifyId(String fiveClassifyId) {
            this.fiveClassifyId = fiveClassifyId;
        }

        public String getFourClassifyId() {
            return fourClassifyId;
        }

        public void setFourClassifyId(String fourClassifyId) {
            this.fourClassifyId = fourClassifyId;
        }

        public String getThreeClassifyId() {
            return threeClassifyId;
        }

        public void setThreeClassifyId(String threeClassifyId) {
            this.threeClassifyId = threeClassifyId;
        }

        public String getVideoPackageName() {
            return videoPackageName;
        }

        public void setVideoPackageName(String videoPackageName) {
            this.videoPackageName = videoPackageName;
        }
    }
}
