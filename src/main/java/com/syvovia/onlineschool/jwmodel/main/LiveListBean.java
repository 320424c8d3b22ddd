/*
 * Models one page of lives. Each entry turns a missing string into "" and a missing number into 0.
 * Only the subscribe status can be changed after parsing.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of findOfficeLivePageList: one page of lives.
 */
public class LiveListBean {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * This returns null when the reply has no data, so check it before calling getDatas.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            // When datas is null, each call returns a new empty list, so adding to it does not
            // change this page.
            return datas == null ? new ArrayList<>() : datas;
        }

        public static class DatasBean {
            /**
             * id names the live itself, while dictVideoParentId is a separate id that is also ""
             * when missing.
             */
            private String id;
            private String dictVideoParentId;
            private String liveName;
            private String liveTeacherName;
            private String liveAppPic;
            private String liveIsFree;
            private String timeStart;
            private String timeEnd;
            /**
             * liveStatus and subscribeStatus both read as 0 when absent, so a missing value cannot
             * be told apart from a real 0.
             */
            private int liveStatus;
            private int subscribeStatus;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getDictVideoParentId() {
                return dictVideoParentId == null ? "" : dictVideoParentId;
            }

            public String getLiveName() {
                return liveName == null ? "" : liveName;
            }

            public String getLiveTeacherName() {
                return liveTeacherName == null ? "" : liveTeacherName;
            }

            public String getLiveAppPic() {
                return liveAppPic == null ? "" : liveAppPic;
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

            public int getSubscribeStatus() {
                return subscribeStatus;
            }

            /**
             * This is the only setter in the bean, so a list entry's subscribe state can be
             * changed in place without reloading the page.
             */
            public void setSubscribeStatus(int subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }
        }
    }
}
