package com.syvovia.library.baseutils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.syvovia.library.info.FileBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's folders on external storage (fileBasePath: /lesson covers, /vedio videos, /self
 * handouts) and file helpers.
 */
public class FileUtils {

    public static String filePath = "/JW";

    public static String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + filePath;

    /**
     * Files that getAllFiles collected; clear it before a new listing.
     */
    public static List<FileBean> fileList = new ArrayList<>();

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The folder fileBasePath + dir, made if missing.
     */
    public static String getFileAbsolutePath(String dir) {
        File file = new File(fileBasePath + dir);
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * Adds every file under path whose name ends with suffix ("" for all) to fileList.
     */
    public static List<FileBean> getAllFiles(String path, String suffix) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        for (File f : files) {
            if (f.isDirectory()) getAllFiles(f.getAbsolutePath(), suffix);
            else if (f.getName().endsWith(suffix)) fileList.add(new FileBean(f.getName(), f.getAbsolutePath()));
        }
        return fileList;
    }

    /**
     * Extracts the zip into folderPath.
     */
    public static void unZipFile(File zip, String folderPath) {
        try (ZipFile zf = new ZipFile(zip)) {
            for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
                ZipEntry entry = en.nextElement();
                File out = new File(folderPath, entry.getName());
                if (!out.getCanonicalPath().startsWith(new File(folderPath).getCanonicalPath() + File.separator)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            RLog.e("FileUtils", "unZipFile " + e);
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder, keeping the folder.
     */
    public static boolean delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return false;
        }
        for (File f : files) {
            if (f.isDirectory()) delAllFile(f.getAbsolutePath());
            f.delete();
        }
        return true;
    }

    /**
     * Bytes of the file, or of everything under the folder.
     */
    public static long getFileSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) size += getFileSize(f);
        return size;
    }

    /**
     * 324 gives "324B", 1536 gives "1.50KB", on to MB and GB.
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileS < 1024) return fileS + "B";
        if (fileS < 1048576) return df.format(fileS / 1024.0) + "KB";
        if (fileS < 1073741824) return df.format(fileS / 1048576.0) + "MB";
        return df.format(fileS / 1073741824.0) + "GB";
    }

    /**
     * Free space on external storage, as FormetFileSize writes it.
     */
    public static String getAvailMemory(Context context) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return FormetFileSize(stat.getAvailableBytes());
    }

    /**
     * Whether the space available holds the size needed; both as FormetFileSize writes them, e.g.
     * getMB("50.00MB", "1.20GB") is true.
     */
    public static boolean getMB(String need, String available) {
        return bytes(available) >= bytes(need);
    }

    private static double bytes(String size) {
        String[] units = {"GB", "MB", "KB", "B"};
        for (int i = 0; i < units.length; i++) {
            if (size.endsWith(units[i])) {
                return Double.parseDouble(size.substring(0, size.length() - units[i].length()).replace(',', '.')) * Math.pow(1024, 3 - i);
            }
        }
        return Double.parseDouble(size);
    }
}
