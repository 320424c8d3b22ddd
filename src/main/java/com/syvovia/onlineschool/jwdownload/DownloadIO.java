/*
 * Closes several streams in one call. Each one is closed in turn, and a failure to close one does
 * not stop the ones after it from being closed.
 */
package com.syvovia.onlineschool.jwdownload;

import java.io.Closeable;
import java.io.IOException;

/**
 * 下载用到的流操作
 */
public class DownloadIO {

    /**
     * 关闭所有流，跳过null，关闭失败不影响后面的流
     */
    public static void closeAll(Closeable... closeables) {
        // Calling this with no arguments does nothing. Passing a null array instead of values
        // throws a NullPointerException in this loop.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // The IOException is only printed, so the caller never learns that a close
                    // failed.
                    e.printStackTrace();
                }
            }
        }
    }
}
