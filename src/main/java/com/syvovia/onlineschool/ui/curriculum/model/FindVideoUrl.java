/*
 * Holds a response with an int code, a message and a DataBean of four strings: watermark status,
 * watermark URL, video URL and learned length. The DataBean getters return "" in place of null and
 * its setters return the bean for chaining, while the outer getters return their fields as stored.
 */
package com.syvovia.onlineschool.ui.curriculum.model;

public class FindVideoUrl {

    private int code;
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
     * Every getter here maps null to "", so an empty string cannot be told apart from a field that
     * was never set.
     */
    public static class DataBean {
        private String videoWatermarkStatus;
        private String videoWatermarkUrl;
        private String videoUrl;
        private String learnLength;

        /**
         * Kept as text; no number parsing happens in this class.
         */
        public String getLearnLength() {
            return learnLength == null ? "" : learnLength;
        }

        public DataBean setLearnLength(String learnLength) {
            this.learnLength = learnLength;
            return this;
        }

        public String getVideoUrl() {
            return videoUrl == null ? "" : videoUrl;
        }

        public DataBean setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public String getVideoWatermarkStatus() {
            return videoWatermarkStatus == null ? "" : videoWatermarkStatus;
        }

        public DataBean setVideoWatermarkStatus(String videoWatermarkStatus) {
            this.videoWatermarkStatus = videoWatermarkStatus;
            return this;
        }

        public String getVideoWatermarkUrl() {
            return videoWatermarkUrl == null ? "" : videoWatermarkUrl;
        }

        public DataBean setVideoWatermarkUrl(String videoWatermarkUrl) {
            this.videoWatermarkUrl = videoWatermarkUrl;
            return this;
        }
    }
}
