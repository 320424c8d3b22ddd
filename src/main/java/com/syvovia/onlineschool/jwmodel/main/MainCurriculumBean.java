/*
 * Describes one curriculum item by name, id and type, optionally linked to a classify list entry.
 * There are two constructors and no no-argument one, so every instance starts from a name, id and
 * type.
 */
package com.syvovia.onlineschool.jwmodel.main;

import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;

public class MainCurriculumBean {

    private String name;//名字
    private String id;//id
    private String type;//类型
    private jwFindTwoClassifyList.DataBean.ListBean bean;

    /**
     * Unlike the string getters, this returns null when the three-argument constructor was used
     * and setBean was not called.
     */
    public jwFindTwoClassifyList.DataBean.ListBean getBean() {
        return bean;
    }

    public MainCurriculumBean setBean(jwFindTwoClassifyList.DataBean.ListBean bean) {
        this.bean = bean;
        return this;
    }

    public MainCurriculumBean(String name, String id, String type, jwFindTwoClassifyList.DataBean.ListBean bean) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.bean = bean;
    }

    public MainCurriculumBean(String name, String id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    /**
     * Null becomes an empty string here, and in getId and getType as well.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public MainCurriculumBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public MainCurriculumBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public MainCurriculumBean setType(String type) {
        this.type = type;
        return this;
    }
}
