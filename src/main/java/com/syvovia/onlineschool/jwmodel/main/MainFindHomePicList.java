/*
 * Holds a home-screen picture response: a status code, a message, and a DataBean that carries one
 * logo URL plus two lists of picture entries. Each nested getter turns a null field into "" or an
 * empty list, so callers reading a filled DataBean need no null checks. The top-level object does
 * not do this: getMsg and getData return their fields as they are. The two entry types have the
 * same fields, all held as strings, and their setters return the entry so calls can be chained.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.util.ArrayList;
import java.util.List;

public class MainFindHomePicList {

    /**
     * A primitive int, so it reads 0 until setCode is called; an unset code and a real 0 look the
     * same.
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
     * Returns null until setData is called, so check it before calling getLogoUrl or the list
     * getters on the result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns void, so a chain of setters cannot start here; the nested DataBean setters do return
     * the bean.
     */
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
     * Payload bean: one logo URL and two picture lists whose getters never return null.
     */
    public static class DataBean {
        private List<BannerListBean> bannerList;
        private List<FourPicUrlListBean> fourPicUrlList;
        private String logoUrl;//LOGO图片

        public String getLogoUrl() {
            // A missing logo and an explicitly empty one both come back as "", so callers cannot
            // tell them apart.
            return logoUrl==null?"":logoUrl;
        }

        public DataBean setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        public List<BannerListBean> getBannerList() {
            // When the field is null, the returned list is new and never stored. For example,
            // getBannerList().add(item) on a fresh DataBean puts the item in a list that is then
            // dropped, and the next getBannerList() is empty again. Call setBannerList first to
            // get a list that keeps changes.
            return bannerList==null? new ArrayList<>():bannerList;
        }

        public DataBean setBannerList(List<BannerListBean> bannerList) {
            // Keeps the caller's list reference, not a copy, so later changes to that list show up
            // through getBannerList.
            this.bannerList = bannerList;
            return this;
        }

        public List<FourPicUrlListBean> getFourPicUrlList() {
            // Same rule as getBannerList: if the field is null, adding to this result changes
            // nothing stored.
            return fourPicUrlList==null?new ArrayList<>():fourPicUrlList;
        }

        public DataBean setFourPicUrlList(List<FourPicUrlListBean> fourPicUrlList) {
            this.fourPicUrlList = fourPicUrlList;
            return this;
        }

        /**
         * Has the same twelve fields as BannerListBean but is a separate type with no shared
         * supertype. An instance of one cannot be passed where the other is expected, and a field
         * added to one does not appear in the other.
         */
        public static class FourPicUrlListBean {

            private String bannerAppUrl;
            private String bannerPicUrl;
            private String companyId;
            private String content;
            private String id;
            private String intime;
            private String isDel;
            private String linkType;
            private String linkUrl;
            private String picType;
            /**
             * Held as text. Comparing two sort values with String.compareTo puts "10" before "2",
             * so parse them to numbers first if numeric order is wanted.
             */
            private String sort;
            private String uptime;

            /**
             * Each getter in this class maps a null field to "", so a missing field and an empty
             * one look the same to callers.
             */
            public String getBannerAppUrl() {
                return bannerAppUrl==null?"":bannerAppUrl;
            }

            /**
             * Returns this, so calls chain, as in new FourPicUrlListBean().setId(a).setSort(b).
             */
            public FourPicUrlListBean setBannerAppUrl(String bannerAppUrl) {
                this.bannerAppUrl = bannerAppUrl;
                return this;
            }

            public String getBannerPicUrl() {
                return bannerPicUrl==null?"":bannerPicUrl;
            }

            public FourPicUrlListBean setBannerPicUrl(String bannerPicUrl) {
                this.bannerPicUrl = bannerPicUrl;
                return this;
            }

            public String getCompanyId() {
                return companyId==null?"":companyId;
            }

            public FourPicUrlListBean setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public String getContent() {
                return content==null?"":content;
            }

            public FourPicUrlListBean setContent(String content) {
                this.content = content;
                return this;
            }

            public String getId() {
                return id==null?"":id;
            }

            public FourPicUrlListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime==null?"":intime;
            }

            public FourPicUrlListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel==null?"":isDel;
            }

            public FourPicUrlListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getLinkType() {
                return linkType==null?"":linkType;
            }

            public FourPicUrlListBean setLinkType(String linkType) {
                this.linkType = linkType;
                return this;
            }

            public String getLinkUrl() {
                return linkUrl==null?"":linkUrl;
            }

            public FourPicUrlListBean setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
                return this;
            }

            public String getPicType() {
                return picType==null?"":picType;
            }

            public FourPicUrlListBean setPicType(String picType) {
                this.picType = picType;
                return this;
            }

            public String getSort() {
                return sort==null?"":sort;
            }

            public FourPicUrlListBean setSort(String sort) {
                this.sort = sort;
                return this;
            }

            public String getUptime() {
                return uptime==null?"":uptime;
            }

            public FourPicUrlListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }
        }

        /**
         * Mirrors FourPicUrlListBean field for field. A change meant for both entry types must be
         * made in each class.
         */
        public static class BannerListBean {

            private String bannerAppUrl;
            private String bannerPicUrl;
            private String companyId;
            private String content;
            private String id;
            private String intime;
            private String isDel;
            private String linkType;
            private String linkUrl;
            private String picType;
            /**
             * Also held as text, so the lexical-ordering caveat for sort applies here as well.
             */
            private String sort;
            private String uptime;

            public String getBannerAppUrl() {
                return bannerAppUrl==null?"":bannerAppUrl;
            }

            public BannerListBean setBannerAppUrl(String bannerAppUrl) {
                this.bannerAppUrl = bannerAppUrl;
                return this;
            }

            public String getBannerPicUrl() {
                return bannerPicUrl==null?"":bannerPicUrl;
            }

            public BannerListBean setBannerPicUrl(String bannerPicUrl) {
                this.bannerPicUrl = bannerPicUrl;
                return this;
            }

            public String getCompanyId() {
                return companyId==null?"":companyId;
            }

            public BannerListBean setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public String getContent() {
                return content==null?"":content;
            }

            public BannerListBean setContent(String content) {
                this.content = content;
                return this;
            }

            public String getId() {
                return id==null?"":id;
            }

            public BannerListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIntime() {
                return intime==null?"":intime;
            }

            public BannerListBean setIntime(String intime) {
                this.intime = intime;
                return this;
            }

            public String getIsDel() {
                return isDel==null?"":isDel;
            }

            public BannerListBean setIsDel(String isDel) {
                this.isDel = isDel;
                return this;
            }

            public String getLinkType() {
                return linkType==null?"":linkType;
            }

            public BannerListBean setLinkType(String linkType) {
                this.linkType = linkType;
                return this;
            }

            public String getLinkUrl() {
                return linkUrl==null?"":linkUrl;
            }

            public BannerListBean setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
                return this;
            }

            public String getPicType() {
                return picType==null?"":picType;
            }

            public BannerListBean setPicType(String picType) {
                this.picType = picType;
                return this;
            }

            public String getSort() {
                return sort==null?"":sort;
            }

            public BannerListBean setSort(String sort) {
                this.sort = sort;
                return this;
            }

            public String getUptime() {
                return uptime==null?"":uptime;
            }

            /**
             * A null passed here is kept as null and only turned into "" when getUptime reads it.
             */
            public BannerListBean setUptime(String uptime) {
                this.uptime = uptime;
                return this;
            }
        }
    }
}
