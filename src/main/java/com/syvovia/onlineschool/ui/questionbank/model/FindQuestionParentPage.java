/*
 * Holds a page of question banks. Its getters turn null into empty values, so callers never check.
 */
package com.syvovia.onlineschool.ui.questionbank.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库分页列表：code、msg 和一页题库（DataBean）。
 */
public class FindQuestionParentPage {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // A missing list gives a new empty list each call; adding to it stores nothing.
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            // A null name shows as an empty row title.
            return name == null ? "" : name;
        }
    }
}
