/*
 * Mutable state for one video download. The url is fixed when the object is built. Every other
 * field stays null or zero until a setter fills it.
 */
package com.syvovia.onlineschool.jwdownload;

/**
 * 一个视频的下载信息，通过EventBus发给下载页面
 */
public class DownloadInfo {
    private String url;
    private String dictVideoInfoId;
    private String fileName;
    private long total;//文件总长度
    /**
     * This and progress1 are set separately, and nothing here keeps the MB text and the byte count
     * in step.
     */
    private String progress;//已下载的MB数，如"5.00"
    private long progress1;//已下载的字节数
    /**
     * This is a free string, and the setter does not check it against the listed values.
     */
    private String downloadStatus;//download、pause、over、cancel、wait、error

    /**
     * The url has no setter, so a download cannot change its url after it is created.
     */
    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getDictVideoInfoId() {
        return dictVideoInfoId;
    }

    public void setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public long getProgress1() {
        return progress1;
    }

    public void setProgress1(long progress1) {
        this.progress1 = progress1;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
