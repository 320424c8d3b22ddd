/*
 * Models a JSON response that carries one page of news entries. The envelope holds a code, a
 * message and a page object, and the page holds a total count plus entries with an id, a time
 * string, a title and a short introduction. The envelope getters return raw values, while the
 * page's list getter and every entry getter replace null with an empty list or an empty string.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

import java.util.ArrayList;
import java.util.List;

public class KeChengHomeLatestNewsPage {

    private DataBean data;
    private String msg;
    private int code;

    /**
     * Returns null when the response has no data, so check it before calling getDatas.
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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        /**
         * The total reported by the response, kept apart from datas.size(); it stays 0 when
         * absent.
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

        /**
         * A missing list returns a new empty list that is not stored, so adding to it does not
         * change the page.
         */
        public List<DatasBean> getDatas() {
            if (null == datas) {
                return new ArrayList<>();
            }
            return datas;
        }

        public DataBean setDatas(List<DatasBean> datas) {
            this.datas = datas;
            return this;
        }

        public static class DatasBean {

            private String id;
            /**
             * The time is kept and returned as received text; nothing here parses it.
             */
            private String strInTime;
            private String newsTitle;
            private String simpleIntroduce;

            public String getId() {
                if(null==id){
                    return "";
                }
                return id;
            }

            public DatasBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getStrInTime() {
                if(null==strInTime){
                    return "";
                }
                return strInTime;
            }

            public DatasBean setStrInTime(String strInTime) {
                this.strInTime = strInTime;
                return this;
            }

            public String getNewsTitle() {
                if(null==newsTitle){
                    return "";
                }
                return newsTitle;
            }

            public DatasBean setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
                return this;
            }

            public String getSimpleIntroduce() {
                if(null==simpleIntroduce){
                    return "";
                }
                return simpleIntroduce;
            }

            public DatasBean setSimpleIntroduce(String simpleIntroduce) {
                this.simpleIntroduce = simpleIntroduce;
                return this;
            }
        }
    }
}
