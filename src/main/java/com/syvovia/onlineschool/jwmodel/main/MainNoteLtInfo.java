/*
 * Holds a list of note entries whose getters never return null: getDataList substitutes a new
 * empty list, and each entry getter substitutes "". The class has no setters.
 */
package com.syvovia.onlineschool.jwmodel.main;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes of a class (findNote).
 */
public class MainNoteLtInfo {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        // The fallback list is created on each call and never stored, so adding to it leaves
        // dataList null.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public static class DataListBean {
        private String id;
        private String noteContent;
        private String intime;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getNoteContent() {
            return noteContent == null ? "" : noteContent;
        }

        public String getIntime() {
            return intime == null ? "" : intime;
        }
    }
}
