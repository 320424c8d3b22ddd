/*
 * Holds a response with a numeric code, a message and a DataBean of user strings, all
 * Serializable. Only setData on the outer class returns the object for chaining, and setCode and
 * setMsg return nothing. Every DataBean setter returns the bean, and every DataBean getter maps
 * null to an empty string.
 */
package com.syvovia.library.user;

import java.io.Serializable;

public class User implements Serializable {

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
     * May be null; returned as stored, unlike the values from the DataBean getters.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns this, so new User().setData(bean).setMsg(m) compiles, but setMsg ends the chain
     * because it returns void.
     */
    public User setData(DataBean data) {
        this.data = data;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        private String headPicUrl;
        private String hostName;
        private String mobile;
        private String nickName;
        private String oneClassifyId;
        private String token;
        private String twoClassifyId;

        public String getHeadPicUrl() {
            return headPicUrl == null ? "" : headPicUrl;
        }

        public DataBean setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
            return this;
        }

        public String getHostName() {
            return hostName == null ? "" : hostName;
        }

        public DataBean setHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public DataBean setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public DataBean setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getOneClassifyId() {
            return oneClassifyId == null ? "" : oneClassifyId;
        }

        public DataBean setOneClassifyId(String oneClassifyId) {
            this.oneClassifyId = oneClassifyId;
            return this;
        }

        /**
         * An unset token reads as an empty string, so a check for a missing token has to test
         * isEmpty; a null test never succeeds.
         */
        public String getToken() {
            return token == null ? "" : token;
        }

        public DataBean setToken(String token) {
            this.token = token;
            return this;
        }

        public String getTwoClassifyId() {
            return twoClassifyId == null ? "" : twoClassifyId;
        }

        /**
         * Returns this, allowing chained calls such as setToken(t).setTwoClassifyId(id).
         */
        public DataBean setTwoClassifyId(String twoClassifyId) {
            this.twoClassifyId = twoClassifyId;
            return this;
        }
    }
}
