/*
 * Carries one image's local id and path, plus the file name and address kept after upload, and can
 * be passed between Android components as a Parcelable. writeToParcel writes id, path, fileName
 * and absolutelyFilePath in that order, the Parcel constructor reads them back in the same order,
 * and CREATOR calls that constructor.
 */
package com.syvovia.onlineschool.jwmodel.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的一张本地图片；id为-1、path为""的是添加按钮。fileName和absolutelyFilePath是上传后服务器返回的文件名和地址
 */
public class Image implements Parcelable {
    private long id;
    private String path;
    private String fileName;
    private String absolutelyFilePath;

    public Image() {
    }

    /**
     * Reads must match writeToParcel's order exactly (one long, then three strings). Reordering
     * either side would put values into the wrong fields.
     */
    protected Image(Parcel in) {
        id = in.readLong();
        path = in.readString();
        fileName = in.readString();
        absolutelyFilePath = in.readString();
    }

    /**
     * Android uses this static CREATOR field to rebuild Image objects and arrays from a Parcel.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAbsolutelyFilePath() {
        return absolutelyFilePath;
    }

    public void setAbsolutelyFilePath(String absolutelyFilePath) {
        this.absolutelyFilePath = absolutelyFilePath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(fileName);
        dest.writeString(absolutelyFilePath);
    }
}
