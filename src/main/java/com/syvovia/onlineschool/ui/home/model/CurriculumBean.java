/*
 * Pairs a name, id and type with an optional FindTwoClassifyList.DataBean.ListBean entry. The
 * string getters return "" instead of null. getBean returns whatever is stored, which is null
 * after the three-argument constructor. Every setter returns this, so calls can be chained, as in
 * new CurriculumBean(n, i, t).setBean(b).
 */
package com.syvovia.onlineschool.ui.home.model;

import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;

public class CurriculumBean {
    private String name;
    private String id;
    private String type;

    private FindTwoClassifyList.DataBean.ListBean bean;

    public FindTwoClassifyList.DataBean.ListBean getBean() {
        return bean;
    }

    public CurriculumBean setBean(FindTwoClassifyList.DataBean.ListBean bean) {
        this.bean = bean;
        return this;
    }

    /**
     * Leaves bean null until setBean is called; use the four-argument constructor to supply it at
     * once.
     */
    public CurriculumBean(String name, String id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public CurriculumBean(String name, String id, String type, FindTwoClassifyList.DataBean.ListBean bean) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.bean = bean;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public CurriculumBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public CurriculumBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public CurriculumBean setType(String type) {
        this.type = type;
        return this;
    }
}
