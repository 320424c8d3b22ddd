/*
 * Describes a paged list of video packages in three layers: a wrapper with an int code, a message
 * and a DataBean; that DataBean with a total count and a list of DatasBean entries; and each entry
 * with ids, picture URLs, prices, live times, state flags, a currentClassifyIdBean and an optional
 * LearningReportBean. Nothing here computes or checks anything. Values only pass in and out
 * through getters and setters. Reading an entry's fields means checking getData for null first,
 * since only the lower layers substitute defaults.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for video-package lists. Unlike the other models in this package, getMsg and
 * getData return the raw fields and can be null, and its setters return void.
 */
public class MainFindOfficeLivePageList {

    /**
     * An int, so a response that never sets code reads 0. No value is given any meaning in this
     * class.
     */
    private int code;
    /**
     * No default instance, so getData().getDatas() throws NullPointerException until setData has
     * stored a DataBean.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        // Returns the stored reference itself, so edits made through the returned bean change this
        // wrapper's data too.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Can return null, unlike the message getter of MainFindUserClassList, which maps null to "".
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     *视频包item父实体类
     */
    public static class DataBean {

        /**
         * totalCount is held apart from datas. Nothing here keeps it equal to getDatas().size(),
         * so treat it as a separate value.
         */
        private int totalCount;
        /**
         * Stored as passed. A list given to setDatas stays shared with the caller, so later
         * changes through either reference are seen by both.
         */
        private List<DatasBean> datas;

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Accepts any int, including negatives or a value larger than the number of entries held.
         */
        public DataBean setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * A null datas yields a new empty list on each call that is not stored, so additions to it
         * are lost; setDatas keeps a list. Setters in this class return this.
         */
        public List<DatasBean> getDatas() {
            // For example, with datas null, getDatas().add(x) followed by getDatas().size()
            // returns 0, because the second call builds another empty list.
            return datas==null?new ArrayList<>():datas;
        }

        public DataBean setDatas(List<DatasBean> datas) {
            // Passing null brings back the fallback, so getDatas then returns a new empty list
            // again.
            this.datas = datas;
            return this;
        }

        /**
         * 视频包列表实体类
         */
        public static class DatasBean {

            /**
             * Only the three currentLearningVideo getters map null to "". Every other String
             * getter here can return null, and learningReport has no default either.
             */
            private String appHomePicUrl;
            /**
             * classParentId is a String id, while classParentType further down is an int. They are
             * separate fields and nothing links them.
             */
            private String classParentId;
            private String className;
            private String classTypeId;
            private String id;
            /**
             * int fields such as isLiving, isSign, liveStatus and liveAndRecord read 0 when never
             * set, so 0 cannot be told apart from an absent value.
             */
            private int isLiving;
            private int isSign;
            private LearningReportBean learningReport;
            private String oneClassifyId;
            private String pcHomePicUrl;
            private int saleNumber;
            /**
             * An int here, unlike the String sort in MainFindHomePicList, so ordering by getSort
             * compares numbers directly, with 9 before 10.
             */
            private int sort;
            private String twoClassifyId;
            private String userClassId;
            /**
             * Length and size are Strings while videoTotalNumber is an int. Parse the two strings
             * before any arithmetic.
             */
            private String videoTotalLength;
            private int videoTotalNumber;
            private String videoTotalSize;
            /**
             * endTime and timeEnd are two separate fields, and setting one leaves the other
             * unchanged.
             */
            private String endTime;//直播结束时间
            /**
             * Public and created eagerly, so getCurrentClassifyId is non-null unless null is
             * passed to the setter or assigned to this field directly. Code can also replace it
             * without going through the setter.
             */
            public currentClassifyIdBean currentClassifyId = new currentClassifyIdBean();
            /**
             * Prices are held as strings. Parse them before doing arithmetic or comparing amounts,
             * since "9.9" sorts after "10" as text.
             */
            private String saleOriginalPrice;
            private String salePresentPrice;
            private int liveStatus;
            /**
             * Start and end times are raw Strings. Nothing here orders them or checks that the
             * start comes before the end.
             */
            private String timeStart;
            private String timeEnd;

            /**
             * These three are the only Strings in this class whose getters substitute "" for null.
             */
            private String currentLearningVideoId;
            private String currentLearningVideoLength;
            private String currentLearningVideoName;

            /**
             * An int, so an unset value reads 0, which is the same as an explicit 0.
             */
            private int liveAndRecord;       //直播录播
            private String validTimeYMD;   //年月日
            private String liveIntroduce;     //直播介绍,
            private String liveTime;
            private int classParentType;    //父类型
            private int upperLowerStatus;  //上下架状态
            private String liveValidTime;    //使用期限
            /**
             * validTime is an int, while liveValidTime and validTimeYMD are Strings. The three are
             * stored independently, and setting one updates neither of the others.
             */
            private int validTime;     // 有效期

            public String getClassParentId() {
                return classParentId;
            }

            public void setClassParentId(String classParentId) {
                this.classParentId = classParentId;
            }

            /**
             * May return null; unlike currentClassifyId, no default report is created.
             */
            public LearningReportBean getLearningReport() {
                return learningReport;
            }

            public void setLearningReport(LearningReportBean learningReport) {
                // Accepts null, after which getLearningReport returns null again.
                this.learningReport = learningReport;
            }

            public String getUserClassId() {
                return userClassId;
            }

            public void setUserClassId(String userClassId) {
                this.userClassId = userClassId;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public currentClassifyIdBean getCurrentClassifyId() {
                // Returns the field itself, so changing the returned bean alters this entry's
                // classify ids directly.
                return currentClassifyId;
            }

            public void setCurrentClassifyId(currentClassifyIdBean currentClassifyId) {
                // Accepts null, which removes the eagerly created instance and makes
                // getCurrentClassifyId return null.
                this.currentClassifyId = currentClassifyId;
            }

            /**
             * Returns "" rather than null, matching the other two currentLearningVideo getters.
             */
            public String getCurrentLearningVideoId() {
                return currentLearningVideoId==null?"":currentLearningVideoId;
            }

            public void setCurrentLearningVideoId(String currentLearningVideoId) {
                this.currentLearningVideoId = currentLearningVideoId;
            }

            public String getCurrentLearningVideoLength() {
                // A missing length reads as "", so check isEmpty before parsing it as a number,
                // since parsing "" throws NumberFormatException.
                return currentLearningVideoLength==null?"":currentLearningVideoLength;
            }

            public void setCurrentLearningVideoLength(String currentLearningVideoLength) {
                this.currentLearningVideoLength = currentLearningVideoLength;
            }

            public String getCurrentLearningVideoName() {
                return currentLearningVideoName==null?"":currentLearningVideoName;
            }

            public void setCurrentLearningVideoName(String currentLearningVideoName) {
                this.currentLearningVideoName = currentLearningVideoName;
            }

            public String getValidTimeYMD() {
                // Returns null when unset. No "" fallback here, unlike the current-video getters
                // above.
                return validTimeYMD;
            }

            public void setValidTimeYMD(String validTimeYMD) {
                this.validTimeYMD = validTimeYMD;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }

            public int getLiveStatus() {
                // Reads 0 when never set. No status values are defined or checked in this class.
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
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

            public int getLiveAndRecord() {
                return liveAndRecord;
            }

            public void setLiveAndRecord(int liveAndRecord) {
                this.liveAndRecord = liveAndRecord;
            }

            public String getAppHomePicUrl() {
                // appHomePicUrl and pcHomePicUrl are separate fields. Either can be null while the
                // other is set.
                return appHomePicUrl;
            }

            public void setAppHomePicUrl(String appHomePicUrl) {
                this.appHomePicUrl = appHomePicUrl;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getClassParentType() {
                return classParentType;
            }

            public void setClassParentType(int classParentType) {
                this.classParentType = classParentType;
            }

            public String getClassTypeId() {
                return classTypeId;
            }

            public void setClassTypeId(String classTypeId) {
                this.classTypeId = classTypeId;
            }

            public String getId() {
                // Can return null, so null-check the id before using it as a map key or comparing
                // it with equals.
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsLiving() {
                return isLiving;
            }

            public void setIsLiving(int isLiving) {
                this.isLiving = isLiving;
            }



            public String getLiveIntroduce() {
                return liveIntroduce;
            }
            public void setLiveIntroduce(String liveIntroduce) {
                this.liveIntroduce = liveIntroduce;
            }


            public String getLiveValidTime() {
                return liveValidTime;
            }

            public void setLiveValidTime(String liveValidTime) {
                this.liveValidTime = liveValidTime;
            }

            public String getOneClassifyId() {
                return oneClassifyId;
            }

            public void setOneClassifyId(String oneClassifyId) {
                this.oneClassifyId = oneClassifyId;
            }

            public String getPcHomePicUrl() {
                return pcHomePicUrl;
            }

            public void setPcHomePicUrl(String pcHomePicUrl) {
                this.pcHomePicUrl = pcHomePicUrl;
            }

            public int getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
            }

            public String getSaleOriginalPrice() {
                // Returns the raw String or null. Double.parseDouble throws NullPointerException
                // on null and NumberFormatException on "", so guard both cases.
                return saleOriginalPrice;
            }

            public void setSaleOriginalPrice(String saleOriginalPrice) {
                this.saleOriginalPrice = saleOriginalPrice;
            }

            public String getSalePresentPrice() {
                // Same rule as the original price: null passes through unchanged, and the two
                // prices are not compared or checked against each other here.
                return salePresentPrice;
            }

            public void setSalePresentPrice(String salePresentPrice) {
                this.salePresentPrice = salePresentPrice;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getTwoClassifyId() {
                return twoClassifyId;
            }

            public void setTwoClassifyId(String twoClassifyId) {
                this.twoClassifyId = twoClassifyId;
            }

            public int getUpperLowerStatus() {
                return upperLowerStatus;
            }

            public void setUpperLowerStatus(int upperLowerStatus) {
                this.upperLowerStatus = upperLowerStatus;
            }

            public int getValidTime() {
                return validTime;
            }

            public void setValidTime(int validTime) {
                this.validTime = validTime;
            }

            public String getVideoTotalLength() {
                return videoTotalLength;
            }

            public void setVideoTotalLength(String videoTotalLength) {
                this.videoTotalLength = videoTotalLength;
            }

            public int getVideoTotalNumber() {
                // DatasBean and LearningReportBean each have their own videoTotalNumber and
                // videoTotalLength. Nothing keeps the copies in step.
                return videoTotalNumber;
            }

            public void setVideoTotalNumber(int videoTotalNumber) {
                this.videoTotalNumber = videoTotalNumber;
            }

            public String getVideoTotalSize() {
                return videoTotalSize;
            }

            public void setVideoTotalSize(String videoTotalSize) {
                this.videoTotalSize = videoTotalSize;
            }
            public int getIsSign() {
                return isSign;
            }

            public void setIsSign(int isSign) {
                this.isSign = isSign;
            }
        }
    }

    /**
     * 学习报告
     */
    public class LearningReportBean {

        /**
         * Non-static inner class: constructing one needs an enclosing MainFindOfficeLivePageList instance,
         * as in outer.new LearningReportBean(), even though DatasBean, which holds it, is static.
         */
        private int videoLearnRate;

        /**
         * Live and recorded learning rates are held in separate fields, and neither is derived
         * from the counts below.
         */
        private int videoLiveLearnRate;

        private int videoLiveNumber;

        /**
         * videoLiveNumber and videoLiveTotalNumber are stored separately. Nothing here ensures the
         * number stays at or below the total.
         */
        private int videoLiveTotalNumber;

        private int videoNumber;
        /**
         * A String, even though the counts beside it are ints, so parse it before arithmetic.
         */
        private String videoTotalLength;

        public String getVideoTotalLength() {
            return videoTotalLength;
        }

        public void setVideoTotalLength(String videoTotalLength) {
            this.videoTotalLength = videoTotalLength;
        }

        /**
         * Declared after two methods but still an ordinary field; like the other ints here, it
         * reads 0 when never set.
         */
        private int videoTotalNumber;

        /**
         * Rates are ints, so no fractional part can be kept.
         */
        public int getVideoLearnRate() {
            // Returned as stored, with no clamping, so values above 100 or below 0 pass through
            // unchanged.
            return videoLearnRate;
        }

        public void setVideoLearnRate(int videoLearnRate) {
            this.videoLearnRate = videoLearnRate;
        }

        public int getVideoLiveLearnRate() {
            return videoLiveLearnRate;
        }

        public void setVideoLiveLearnRate(int videoLiveLearnRate) {
            this.videoLiveLearnRate = videoLiveLearnRate;
        }

        public int getVideoLiveNumber() {
            return videoLiveNumber;
        }

        public void setVideoLiveNumber(int videoLiveNumber) {
            this.videoLiveNumber = videoLiveNumber;
        }

        public int getVideoLiveTotalNumber() {
            return videoLiveTotalNumber;
        }

        public void setVideoLiveTotalNumber(int videoLiveTotalNumber) {
            this.videoLiveTotalNumber = videoLiveTotalNumber;
        }

        public int getVideoNumber() {
            return videoNumber;
        }

        public void setVideoNumber(int videoNumber) {
            this.videoNumber = videoNumber;
        }

        public int getVideoTotalNumber() {
            // Reads 0 when unset, the same as a report that explicitly holds zero videos.
            return videoTotalNumber;
        }

        public void setVideoTotalNumber(int videoTotalNumber) {
            this.videoTotalNumber = videoTotalNumber;
        }
    }

    /**
     * 当前分类Id
     */
    public static class currentClassifyIdBean implements Serializable {
        /**
         * Implements Serializable with only String fields. Any field added here must itself be
         * serialisable, or serialising this bean fails with NotSerializableException. All getters
         * may return null.
         */
        private String fiveClassifyId;
        private String fourClassifyId;
        private String threeClassifyId;
        /**
         * videoPackageName is stored next to the three classify ids. Nothing here checks that it
         * matches them.
         */
        private String videoPackageName;

        public String getFiveClassifyId() {
            // Returns null when unset. This bean has no "" fallbacks, unlike the current-video
            // getters in DatasBean.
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

        /**
         * Setters here return void, so they cannot be chained the way DataBean's setters can.
         */
        public void setVideoPackageName(String videoPackageName) {
            this.videoPackageName = videoPackageName;
        }
    }
}
