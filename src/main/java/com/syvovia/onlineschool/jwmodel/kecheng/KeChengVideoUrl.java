/*
 * Holds the response for one official course video: a status code and message around a DataBean
 * with the learned length, the plain video path, the watermarked video path and the watermark
 * status, all kept as strings. The outer setters return void, while the DataBean setters return
 * the bean so they can be chained.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

/**
 * 官方课程视频url
 */
public class KeChengVideoUrl {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * May return null when no payload was set; the DataBean getters themselves never return null.
     */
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

    public static class DataBean {

        private String learnLength;//已学习时长
        private String videoUrl;//视频路径
        private String videoWatermarkUrl;//水印视频路径
        private String videoWatermarkStatus;//水印状态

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

        /**
         * The status is kept as a string and a missing value reads as an empty string, so compare
         * it with equals rather than against null.
         */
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
