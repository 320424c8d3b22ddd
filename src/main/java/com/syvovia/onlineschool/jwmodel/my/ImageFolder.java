/*
 * Groups images under a folder name and a cover path. The image list starts empty, and getImages
 * returns the stored list itself, so callers fill the folder by adding to it.
 */
package com.syvovia.onlineschool.jwmodel.my;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册的一个文件夹：名字、封面图片路径和其中的图片
 */
public class ImageFolder {
    private String name;
    private String albumPath;
    private List<Image> images = new ArrayList<>();

    public ImageFolder(String name, String albumPath) {
        this.name = name;
        this.albumPath = albumPath;
    }

    public String getName() {
        return name;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public List<Image> getImages() {
        return images;
    }
}
