/*
 * Each getter returns "" instead of null, so callers can use the name, file name and URL without
 * null checks.
 */
package com.syvovia.onlineschool.jwmodel.kecheng;

/**
 * One handout or mind map of a class (findUserClassHandout).
 */
public class KeChengUserClassHandoutBean {
    private String name;
    private String fileName;
    private String fileUrl;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }
}
