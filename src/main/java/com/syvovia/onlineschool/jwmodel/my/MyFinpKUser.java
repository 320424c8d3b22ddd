/*
 * Models a response with a code, a message and a DataBean that wraps one UserBean with birthday,
 * picture URL, ids, timestamps, a deletion flag, mobile, nickname and sex. A caller goes
 * getData().getUser() and then reads the user's fields; both steps can return null, while every
 * UserBean getter returns "" for a null field. Setters on the wrapper and on UserBean return this
 * for chaining, but DataBean.setUser does not.
 */
package com.syvovia.onlineschool.jwmodel.my;

public class MyFinpKUser {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public MyFinpKUser setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * No null guard, unlike getMsg, so check the result before calling getUser.
     */
    public DataBean getData() {
        return data;
    }

    public MyFinpKUser setData(DataBean data) {
        this.data = data;
        return this;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public MyFinpKUser setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public static class DataBean {

        private UserBean user;

        /**
         * Can be null even when data is present, and then UserBean's own getters cannot be
         * reached.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * All fields are Strings, so flags such as isDel and sex arrive as text rather than
         * numbers and must be compared as strings.
         */
        public static class UserBean {

            private String birthday;
            private String headPicUrl;
            private String id;
            private String intime;
            /**
             * A String here, whereas MainMyAnswerBean keeps its isDel as an int.
             */
            private String isDel;
            private String mobile;
            private String nickName;
            private String sex;
            private String uptime;

            /**
             * Separate from id; both are kept and returned, and nothing here links one to the
             * other.
             */
            private String userId;

            public String getBirthday() {
                return birthday == null ? "" : birthday;
            }

            /**
             * Returns this, e.g. user.setNickName(a).setSex(b) sets both on one object.
             */
            public UserBean setBirthday(String birthday) {
                this.birthday = birthday;
                return this;
            }

            public String getHeadPicUrl() {
                return headPicUrl == null ? "" : headPicUrl;
            }

            public UserBean setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
                return this;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public UserBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime == null ? "" : intime;
            }

            public UserBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel == null ? "" : isDel;
            }

            public UserBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            /**
             * Null becomes "", so an empty mobile and a missing one look the same.
             */
            public String getMobile() {
                return mobile == null ? "" : mobile;
            }

            public UserBean setMobile(String mobile) {
                this.mobile = mobile;
                return this;
            }

            public String getNickName() {
                return nickName == null ? "" : nickName;
            }

            public UserBean setNickName(String nickName) {
                this.nickName = nickName;
                return this;
            }

            public String getSex() {
                return sex == null ? "" : sex;
            }

            public UserBean setSex(String sex) {
                this.sex = sex;
                return this;
            }

            public String getUptime() {
                return uptime == null ? "" : uptime;
            }

            public UserBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }

            public String getUserId() {
                return userId == null ? "" : userId;
            }

            public UserBean setUserId(String userId) {
                this.userId = userId;
                return this;
            }
        }
    }
}
