/*
 * Models a response that carries an integer code, a message and a list of class entries. Each
 * entry is a DataBean with price, names, picture URLs, show types, an end time, sign and
 * learning-progress values. A caller reads getCode and getMsg from the wrapper, then walks
 * getData. Each DataBean holds one learningReportBean made at construction and an optional
 * currentClassifyIdBean that starts null. Most String getters swap null for "", so display code
 * can skip null checks, but several getters hand back null as stored. Setters on the wrapper and
 * on most DataBean fields return this, so they can be chained.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainFindUserClassList {
    /**
     * No default is set, so an unset code reads 0.
     */
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public MainFindUserClassList setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Null becomes "", so getMsg never returns null, though the stored field itself stays null.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public MainFindUserClassList setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * When data is null, a fresh empty ArrayList is returned on each call and is not stored, so
     * items added to it are lost; build a list and pass it to setData instead.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public MainFindUserClassList setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing MainFindUserClassList
     * instance. The fields and getters pass null through unchanged.
     */
    public class currentClassifyIdBean implements Serializable
    {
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

    /**
     * Static nested, so it can be built without an outer MainFindUserClassList, unlike
     * currentClassifyIdBean.
     */
    public static class DataBean implements Serializable
    {
        private int totalLearnRate;

        /**
         * Inner class of DataBean, so every instance is tied to one DataBean; the four progress
         * values are not derived from each other here, e.g. videoLearnRate is not computed from
         * videoNumber and videoTotalNumber.
         */
        public class learningReportBean implements Serializable
        {

            private String videoTotalLength;
            private int videoLearnRate;
            private int videoTotalNumber;
            private int videoNumber;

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

        /**
         * Created with each DataBean, so getLearningReport is non-null until setLearningReport is
         * given null.
         */
        private learningReportBean learningReport=new learningReportBean();

        public learningReportBean getLearningReport() {
            return learningReport;
        }

        public void setLearningReport(learningReportBean learningReport) {
            this.learningReport = learningReport;
        }

        /**
         * Starts null and its getter passes null through, so check it before reading the classify
         * ids.
         */
        private currentClassifyIdBean currentClassifyId;

        public currentClassifyIdBean getCurrentClassifyId() {
            return currentClassifyId;
        }

        public void setCurrentClassifyId(currentClassifyIdBean currentClassifyId) {
            this.currentClassifyId = currentClassifyId;
        }

        /**
         * Of these three, only the id getter below turns null into ""; the length and name getters
         * can return null.
         */
        private String currentLearningVideoId;
        private String currentLearningVideoLength;
        private String currentLearningVideoName;

        private String appHomePicUrl;
        private String buyPrice;
        private String className;
        private String classParentId;
        private String endTime;
        private String id;
        private String jyShowType;
        private String pcHomePicUrl;


        private String swdtShowType;
        /**
         * Primitive, so an unset value reads 0; its setter returns void, unlike most String
         * setters in this class.
         */
        private int isSign;


        public String getCurrentLearningVideoId() {
            return currentLearningVideoId==null ?"":currentLearningVideoId;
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
            return appHomePicUrl==null?"":appHomePicUrl;
        }

        /**
         * Returns this so calls chain, e.g. new DataBean().setId(x).setClassName(y); the setters
         * for isSign, the report, the classify bean and the current-video fields return void and
         * end such a chain.
         */
        public DataBean setAppHomePicUrl(String appHomePicUrl) {
            this.appHomePicUrl = appHomePicUrl;
            return this;
        }

        public String getBuyPrice() {
            return buyPrice==null?"":buyPrice;
        }

        public DataBean setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
            return this;
        }

        public String getClassName() {
            return className==null?"":className;
        }

        public DataBean setClassName(String className) {
            this.className = className;
            return this;
        }

        public String getClassParentId() {
            return classParentId==null?"":classParentId;
        }

        public DataBean setClassParentId(String classParentId) {
            this.classParentId = classParentId;
            return this;
        }


        public String getEndTime() {
            return endTime==null?"":endTime;
        }

        public DataBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Like the other null-checked String getters, returns "" for an unset id, so an empty id
         * and a missing one look the same to callers.
         */
        public String getId() {
            return id==null?"":id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getJyShowType() {
            return jyShowType==null?"":jyShowType;
        }

        public DataBean setJyShowType(String jyShowType) {
            this.jyShowType = jyShowType;
            return this;
        }

        public String getPcHomePicUrl() {
            return pcHomePicUrl==null?"":pcHomePicUrl;
        }

        public DataBean setPcHomePicUrl(String pcHomePicUrl) {
            this.pcHomePicUrl = pcHomePicUrl;
            return this;
        }


        public String getSwdtShowType() {
            return swdtShowType==null?"":swdtShowType;
        }

        public DataBean setSwdtShowType(String swdtShowType) {
            this.swdtShowType = swdtShowType;
            return this;
        }

        /**
         * Both branches give the stored value, so 0 and any other rate come back unchanged.
         */
        public int getTotalLearnRate() {
            return totalLearnRate==0?0:totalLearnRate;
        }

        public DataBean setTotalLearnRate(int totalLearnRate) {
            this.totalLearnRate = totalLearnRate;
            return this;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }
    }
}
