/*
 * Holds a home-picture response: an int code, a message, and a DataBean with a logo URL and two
 * lists of picture entries, one for banners and one for a four-picture block. Top-level accessors
 * return fields exactly as stored, so getData can be null. Inside DataBean and its two entry
 * types, getters turn null into "" for strings or into an empty list for lists, and setters return
 * the receiver so several fields can be set in one chained expression. The two entry types have
 * the same fields but are separate classes.
 */
package com.syvovia.onlineschool.ui.home.model;

import java.util.ArrayList;
import java.util.List;

public class FindHomePicList {

    /**
     * The code is a plain int, so it reads 0 until it is set. Nothing in this class checks or
     * interprets its value.
     */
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
     * Unlike the nested getters, this one returns null when no data was set. Callers must check it
     * before calling getLogoUrl or the list getters.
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

    /**
     * Groups the payload. Each setter stores its argument as given and returns this, e.g. new
     * DataBean().setLogoUrl(u).setBannerList(list).
     */
    public static class DataBean {

        private String logoUrl;
        private List<BannerListBean> bannerList;
        private List<FourPicUrlListBean> fourPicUrlList;

        /**
         * A missing logo URL reads as "" rather than null, so callers should test isEmpty() rather
         * than compare with null.
         */
        public String getLogoUrl() {
            return logoUrl == null ? "" : logoUrl;
        }

        public DataBean setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        /**
         * When bannerList is null, each call returns a new empty ArrayList that is not stored.
         * Items added to that list are therefore lost, and the field stays null; use setBannerList
         * to fill it. An empty result can mean either an absent field or an empty list.
         */
        public List<BannerListBean> getBannerList() {
            return bannerList == null ? new ArrayList<>() : bannerList;
        }

        public DataBean setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
            return this;
        }

        /**
         * Same null rule as getBannerList: a null fourPicUrlList stays null after this call, and
         * additions to the returned list are not kept.
         */
        public List<FourPicUrlListBean> getFourPicUrlList() {
            return fourPicUrlList == null ? new ArrayList<>() : fourPicUrlList;
        }

        public DataBean setFourPicUrlList(List<FourPicUrlListBean> fourPicUrlList) {
            this.fourPicUrlList = fourPicUrlList;
            return this;
        }

        /**
         * One banner entry. All twelve fields are Strings, and every getter maps null to "", so no
         * getter here returns null.
         */
        public static class BannerListBean {

            private String bannerAppUrl;
            private String bannerPicUrl;
            private String companyId;
            private String content;
            private String id;
            /**
             * intime and uptime are kept as raw text; no date parsing happens in this class.
             */
            private String intime;
            /**
             * isDel is text, so any check on it must be a string comparison; when it is absent it
             * reads as "".
             */
            private String isDel;
            private String linkType;
            private String linkUrl;
            private String picType;
            /**
             * sort is text, so ordering entries by it needs parsing first. A plain string compare
             * puts "10" before "9".
             */
            private String sort;
            private String uptime;

            public String getBannerAppUrl() {
                return bannerAppUrl == null ? "" : bannerAppUrl;
            }

            public BannerListBean setBannerAppUrl(String bannerAppUrl) {
                this.bannerAppUrl = bannerAppUrl;
                return this;
            }

            public String getBannerPicUrl() {
                return bannerPicUrl == null ? "" : bannerPicUrl;
            }

            public BannerListBean setBannerPicUrl(String bannerPicUrl) {
                this.bannerPicUrl = bannerPicUrl;
                return this;
            }

            public String getCompanyId() {
                return companyId == null ? "" : companyId;
            }

            public BannerListBean setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public BannerListBean setContent(String content) {
                this.content = content;
                return this;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public BannerListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime == null ? "" : intime;
            }

            public BannerListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel == null ? "" : isDel;
            }

            public BannerListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getLinkType() {
                return linkType == null ? "" : linkType;
            }

            public BannerListBean setLinkType(String linkType) {
                this.linkType = linkType;
                return this;
            }

            public String getLinkUrl() {
                return linkUrl == null ? "" : linkUrl;
            }

            public BannerListBean setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
                return this;
            }

            public String getPicType() {
                return picType == null ? "" : picType;
            }

            public BannerListBean setPicType(String picType) {
                this.picType = picType;
                return this;
            }

            /**
             * Returns "" when sort is absent, and Integer.parseInt("") throws
             * NumberFormatException. Check isEmpty() before parsing.
             */
            public String getSort() {
                return sort == null ? "" : sort;
            }

            public BannerListBean setSort(String sort) {
                this.sort = sort;
                return this;
            }

            public String getUptime() {
                return uptime == null ? "" : uptime;
            }

            /**
             * Like every setter here, it stores null as given; the matching getter then reads it
             * back as "".
             */
            public BannerListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }
        }

        /**
         * Has the same twelve String fields and null rules as BannerListBean, but it is a separate
         * type. An entry from one list cannot go into the other list without copying its fields
         * across one by one.
         */
        public static class FourPicUrlListBean {

            private String bannerAppUrl;
            private String bannerPicUrl;
            private String companyId;
            /**
             * content, like the other fields, reads as "" when absent, so an empty string here
             * does not tell a missing field apart from a blank one.
             */
            private String content;
            private String id;
            private String intime;
            private String isDel;
            private String linkType;
            private String linkUrl;
            /**
             * picType and linkType are plain text, and this class applies no meaning to their
             * values.
             */
            private String picType;
            private String sort;
            private String uptime;

            public String getBannerAppUrl() {
                return bannerAppUrl == null ? "" : bannerAppUrl;
            }

            public FourPicUrlListBean setBannerAppUrl(String bannerAppUrl) {
                this.bannerAppUrl = bannerAppUrl;
                return this;
            }

            public String getBannerPicUrl() {
                return bannerPicUrl == null ? "" : bannerPicUrl;
            }

            public FourPicUrlListBean setBannerPicUrl(String bannerPicUrl) {
                this.bannerPicUrl = bannerPicUrl;
                return this;
            }

            public String getCompanyId() {
                return companyId == null ? "" : companyId;
            }

            public FourPicUrlListBean setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public FourPicUrlListBean setContent(String content) {
                this.content = content;
                return this;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public FourPicUrlListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime == null ? "" : intime;
            }

            public FourPicUrlListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel == null ? "" : isDel;
            }

            public FourPicUrlListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getLinkType() {
                return linkType == null ? "" : linkType;
            }

            public FourPicUrlListBean setLinkType(String linkType) {
                this.linkType = linkType;
                return this;
            }

            public String getLinkUrl() {
                return linkUrl == null ? "" : linkUrl;
            }

            public FourPicUrlListBean setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
                return this;
            }

            public String getPicType() {
                return picType == null ? "" : picType;
            }

            public FourPicUrlListBean setPicType(String picType) {
                this.picType = picType;
                return this;
            }

            /**
             * Same rule as BannerListBean.getSort: "" for an absent value, which cannot be parsed
             * as an int.
             */
            public String getSort() {
                return sort == null ? "" : sort;
            }

            public FourPicUrlListBean setSort(String sort) {
                this.sort = sort;
                return this;
            }

            public String getUptime() {
                return uptime == null ? "" : uptime;
            }

            /**
             * Returns this so the call can be chained; a null argument is kept, and getUptime then
             * returns "".
             */
            public FourPicUrlListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }
        }
    }
}
