/*
 * Holds the parsed upload reply with a nested data block. Every String getter, outer and nested,
 * returns an empty string instead of null, so callers can compare and display without null checks;
 * only getData can still return null.
 */
package com.syvovia.onlineschool.jwmodel.my;

/**
 * Reply of api/user/uploadUserHeadPic; code is compared as text.
 */
public class UploadFile {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fileName;
        private String absolutelyFilePath;

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public String getAbsolutelyFilePath() {
            return absolutelyFilePath == null ? "" : absolutelyFilePath;
        }
    }
}
