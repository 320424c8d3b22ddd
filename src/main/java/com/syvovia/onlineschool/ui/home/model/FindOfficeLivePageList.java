/*
 * Models a paged response that lists live classes. An outer envelope holds an integer code, a
 * message and a DataBean. The DataBean holds a total count and a list of DatasBean entries. Each
 * entry carries one class's prices, times, integer flags and video totals, plus a nested progress
 * report and a bean of classification ids. No method computes anything beyond substituting an
 * empty value for null, so callers reach an entry through getData().getDatas(), where getData can
 * return null but getDatas never does. Three string getters on an entry turn null into "", while
 * most others return the field as stored, so callers must know which ones can yield null.
 */
package com.syvovia.onlineschool.ui.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope. None of its getters substitute defaults, so getData and getMsg return null
 * when the field was never set, and its setters return void rather than this.
 */
public class FindOfficeLivePageList {

    /**
     * Integer status exactly as received. Nothing in this class interprets it or checks it before
     * the payload is read.
     */
    private int code;
    /**
     * Stays null until setData is called, and getData passes that null straight through, so check
     * it before calling getDatas.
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
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Page payload. Its setters return this, so a page can be built in one expression, for example
     * new DataBean().setTotalCount(25).setDatas(list).
     */
    public static class DataBean {

        /**
         * Stored independently of datas and never compared with the list's size. A page may report
         * 25 in total while getDatas returns only 10 entries, so use this value for paging and the
         * list size for what is on hand.
         */
        private int totalCount;
        private List<DatasBean> datas;

        public int getTotalCount() {
            return totalCount;
        }

        public DataBean setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public List<DatasBean> getDatas() {
            // When datas is null, each call builds a new empty ArrayList and does not store it, so
            // entries added to the returned list are lost; attach a list with setDatas first. When
            // datas is set, the same list object is returned, and changes made through it show in
            // this bean.
            return datas == null ? new ArrayList<DatasBean>() : datas;
        }

        public DataBean setDatas(List<DatasBean> datas) {
            this.datas = datas;
            return this;
        }

        /**
         * One class entry in the page. Unlike DataBean, all of its setters return void and cannot
         * be chained.
         */
        public static class DatasBean {

            /**
             * The int fields in this class, such as isSign, isLiving, liveStatus and
             * upperLowerStatus, default to 0 when never set. That 0 cannot be told apart from a
             * received 0.
             */
            private int isSign;
            /**
             * Not initialised, so getLearningReport returns null until a report is set. Check for
             * null before reading progress figures from it.
             */
            private LearningReportBean learningReport;
            private String userClassId;
            private String appHomePicUrl;
            private int classParentType;
            private String classTypeId;
            private String id;
            private int isLiving;
            private String liveIntroduce;
            private String liveTime;
            private String oneClassifyId;
            private String pcHomePicUrl;
            private int saleNumber;
            /**
             * Both prices are kept as the strings received, so any comparison or arithmetic, for
             * example a discount from original to present price, needs the caller to parse them
             * first.
             */
            private String saleOriginalPrice;
            private String salePresentPrice;
            private int sort;
            private String timeEnd;
            private String timeStart;
            private String twoClassifyId;
            private int upperLowerStatus;
            private int validTime;
            private String className;
            private String liveValidTime;
            private String currentLearningVideoId;
            private String currentLearningVideoName;
            private String validTimeYMD;
            /**
             * Total length and size are strings while the total count beside them is an int, so
             * only the count can be used directly in arithmetic.
             */
            private String videoTotalLength;
            private int videoTotalNumber;
            private String videoTotalSize;
            /**
             * Public and created eagerly, so getCurrentClassifyId returns a non-null bean unless
             * null is set through the setter or by direct assignment. The ids inside that bean can
             * still be null.
             */
            public currentClassifyIdBean currentClassifyId = new currentClassifyIdBean();
            private int liveAndRecord;
            private int liveStatus;
            private String currentLearningVideoLength;

            public LearningReportBean getLearningReport() {
                return learningReport;
            }

            public void setLearningReport(LearningReportBean learningReport) {
                this.learningReport = learningReport;
            }

            public String getUserClassId() {
                return userClassId;
            }

            public void setUserClassId(String userClassId) {
                this.userClassId = userClassId;
            }

            public currentClassifyIdBean getCurrentClassifyId() {
                return currentClassifyId;
            }

            public void setCurrentClassifyId(currentClassifyIdBean currentClassifyId) {
                this.currentClassifyId = currentClassifyId;
            }

            public String getCurrentLearningVideoId() {
                // Returns "" instead of null, so callers can display or compare the current video
                // id without a null check. The length and name getters below follow the same rule;
                // the other string getters in this class do not.
                if (currentLearningVideoId == null)
                    return "";
                return currentLearningVideoId;
            }

            public void setCurrentLearningVideoId(String currentLearningVideoId) {
                this.currentLearningVideoId = currentLearningVideoId;
            }

            public String getCurrentLearningVideoLength() {
                if (currentLearningVideoLength == null)
                    return "";
                return currentLearningVideoLength;
            }

            public void setCurrentLearningVideoLength(String currentLearningVideoLength) {
                this.currentLearningVideoLength = currentLearningVideoLength;
            }

            public String getCurrentLearningVideoName() {
                if (currentLearningVideoName == null)
                    return "";
                return currentLearningVideoName;
            }

            public void setCurrentLearningVideoName(String currentLearningVideoName) {
                this.currentLearningVideoName = currentLearningVideoName;
            }

            public String getValidTimeYMD() {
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
                return saleOriginalPrice;
            }

            public void setSaleOriginalPrice(String saleOriginalPrice) {
                this.saleOriginalPrice = saleOriginalPrice;
            }

            public String getSalePresentPrice() {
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
     * Static nested and Serializable with only String fields, so it can be created without an
     * enclosing envelope. All four of its getters return the stored value, including null.
     */
    public static class currentClassifyIdBean implements Serializable {
        /**
         * fiveClassifyId :
         * fourClassifyId : 57c3499f-b36b-4b61-95d9-eb2b6e933cb4
         * threeClassifyId : c63ecf69-c73a-474e-ac82-f205bf9fcad0
         * videoPackageName : 国考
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

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing
     * FindOfficeLivePageList. Code outside that class must create one as outer.new
     * LearningReportBean().
     */
    public class LearningReportBean {


        /**
         * The learn rates are plain ints set from outside. Nothing here derives them from the
         * counts below, so a report with videoNumber 3 and videoTotalNumber 12 holds whatever rate
         * was set, not a computed one.
         */
        private int videoLearnRate;
        private int videoLiveLearnRate;
        private int videoLiveNumber;
        private int videoLiveTotalNumber;
        private int videoNumber;
        /**
         * Total length is a string while the section counts are ints, the same split as on the
         * entry.
         */
        private String videoTotalLength;
        private int videoTotalNumber;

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
            return videoTotalNumber;
        }

        public void setVideoTotalNumber(int videoTotalNumber) {
            this.videoTotalNumber = videoTotalNumber;
        }
    }
}
