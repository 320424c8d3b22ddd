/*
 * Holds the details of one live. The nested bean turns every missing string into "", but getData
 * itself can return null.
 */
package com.syvovia.onlineschool.jwmodel.main;

/**
 * Reply of findDictVideoPackageLiveDetail: one live.
 */
public class FindOfficeLiveDetail {
    /**
     * code and msg have no getters, so callers cannot read the reply status from this class.
     */
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Unlike the string getters, this returns null when the reply has no data, so check it before
     * using the result.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String liveName;
        private String liveAppPic;
        private String liveTeacherName;
        private String liveIsFree;
        private String timeStart;
        private String timeEnd;
        /**
         * A missing status reads as 0, the int default, which looks the same as a real 0.
         */
        private int liveStatus;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getLiveName() {
            return liveName == null ? "" : liveName;
        }

        public String getLiveAppPic() {
            return liveAppPic == null ? "" : liveAppPic;
        }

        public String getLiveTeacherName() {
            return liveTeacherName == null ? "" : liveTeacherName;
        }

        public String getLiveIsFree() {
            return liveIsFree == null ? "" : liveIsFree;
        }

        public String getTimeStart() {
            return timeStart == null ? "" : timeStart;
        }

        public String getTimeEnd() {
            return timeEnd == null ? "" : timeEnd;
        }

        public int getLiveStatus() {
            return liveStatus;
        }
    }
}
