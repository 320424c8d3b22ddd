/*
 * Holds one course catalogue entry for a login account as seven plain strings: account, course id,
 * course name, catalogue type, a third-level classification id and name, and content. Values are
 * set either all at once through the full constructor or one by one through setters after the
 * no-argument constructor. Every getter returns the stored reference unchanged, with no check,
 * default or copy.
 */
package com.syvovia.onlineschool.GreenDaoMode;

public class CatalogListBean1 {
    private String accounts;//登录账号
    private String classId;//课程id
    private String className;//课程名称
    private String catalogType;//课程类型
    private String threeClassifyId;
    private String threeClassifyName;
    private String content;


    /**
     * Arguments are assigned in declaration order. Because all seven are Strings, swapping two at
     * a call site compiles silently and stores the values in the wrong fields.
     */
    public CatalogListBean1(String accounts, String classId, String className, String catalogType, String threeClassifyId, String threeClassifyName, String content) {
        this.accounts = accounts;
        this.classId = classId;
        this.className = className;
        this.catalogType = catalogType;
        this.threeClassifyId = threeClassifyId;
        this.threeClassifyName = threeClassifyName;
        this.content = content;
    }
    /**
     * Leaves all seven fields null until the setters run.
     */
    public CatalogListBean1() {
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public String getThreeClassifyId() {
        return threeClassifyId;
    }

    public void setThreeClassifyId(String threeClassifyId) {
        this.threeClassifyId = threeClassifyId;
    }

    public String getThreeClassifyName() {
        return threeClassifyName;
    }

    public void setThreeClassifyName(String threeClassifyName) {
        this.threeClassifyName = threeClassifyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
