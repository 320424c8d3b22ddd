/*
 * Holds a response with a numeric code, a message and a DataBean of settings strings, all
 * Serializable so the whole object graph can go through Java serialization. The outer setters
 * return nothing, while each DataBean setter returns the bean for chaining and each DataBean
 * getter turns a missing value into an empty string.
 */
package com.syvovia.library.user;

import java.io.Serializable;

public class FindHomeConfig implements Serializable {

    private int code;
    /**
     * May be null; getData returns it as stored, without the null-to-empty handling that the
     * DataBean getters apply.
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
     * Every field here is a String, videoWatermarkStatus included, so its value must be compared
     * as text.
     */
    public static class DataBean implements Serializable {

        private String bottomAddress;
        private String bottomCopyright;
        private String bottomMobile;
        private String headMobile;
        private String id;
        private String menuName;
        private String menuUrl;
        private String onlineService;
        private String otherPicUrl;
        private String otherTitle;
        private String serviceMobile;
        private String videoWatermarkStatus;
        private String videoWatermarkUrl;
        private String wechatPicUrl;

        /**
         * Returns an empty string when the field was never set or was set to null, so a stored
         * empty string and a missing value cannot be told apart; the same holds for every getter
         * in this class.
         */
        public String getBottomAddress() {
            return bottomAddress == null ? "" : bottomAddress;
        }

        /**
         * Returns this, so setBottomAddress(a).setBottomMobile(b) sets both fields on the same
         * bean; null is stored as given.
         */
        public DataBean setBottomAddress(String bottomAddress) {
            this.bottomAddress = bottomAddress;
            return this;
        }

        public String getBottomCopyright() {
            return bottomCopyright == null ? "" : bottomCopyright;
        }

        public DataBean setBottomCopyright(String bottomCopyright) {
            this.bottomCopyright = bottomCopyright;
            return this;
        }

        public String getBottomMobile() {
            return bottomMobile == null ? "" : bottomMobile;
        }

        public DataBean setBottomMobile(String bottomMobile) {
            this.bottomMobile = bottomMobile;
            return this;
        }

        public String getHeadMobile() {
            return headMobile == null ? "" : headMobile;
        }

        public DataBean setHeadMobile(String headMobile) {
            this.headMobile = headMobile;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getMenuName() {
            return menuName == null ? "" : menuName;
        }

        public DataBean setMenuName(String menuName) {
            this.menuName = menuName;
            return this;
        }

        /**
         * A missing menuUrl comes back as an empty string, so callers should test isEmpty rather
         * than null.
         */
        public String getMenuUrl() {
            return menuUrl == null ? "" : menuUrl;
        }

        public DataBean setMenuUrl(String menuUrl) {
            this.menuUrl = menuUrl;
            return this;
        }

        public String getOnlineService() {
            return onlineService == null ? "" : onlineService;
        }

        public DataBean setOnlineService(String onlineService) {
            this.onlineService = onlineService;
            return this;
        }

        public String getOtherPicUrl() {
            return otherPicUrl == null ? "" : otherPicUrl;
        }

        public DataBean setOtherPicUrl(String otherPicUrl) {
            this.otherPicUrl = otherPicUrl;
            return this;
        }

        public String getOtherTitle() {
            return otherTitle == null ? "" : otherTitle;
        }

        public DataBean setOtherTitle(String otherTitle) {
            this.otherTitle = otherTitle;
            return this;
        }

        public String getServiceMobile() {
            return serviceMobile == null ? "" : serviceMobile;
        }

        public DataBean setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
            return this;
        }

        /**
         * An unset status reads as an empty string, which cannot be told from a status set to an
         * empty string.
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

        /**
         * Like every getter here, this never returns null.
         */
        public String getWechatPicUrl() {
            return wechatPicUrl == null ? "" : wechatPicUrl;
        }

        public DataBean setWechatPicUrl(String wechatPicUrl) {
            this.wechatPicUrl = wechatPicUrl;
            return this;
        }
    }
}
