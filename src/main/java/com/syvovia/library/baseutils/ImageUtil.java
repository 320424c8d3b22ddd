/*
 * Compresses an image off the main thread and converts bytes to hex text. Compression reads the
 * bounds first, picks a power-of-two sample size and decodes once at that size. It then writes a
 * JPEG to a temporary cache file and posts either that file's path or the error message back
 * through a handler bound to the main looper.
 */
package com.syvovia.library.baseutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    /**
     * Compresses the picture on a worker thread: sides halved until no more than 1280 px, saved as
     * an 80% JPEG in the cache folder. The callback runs on the main thread.
     */
    public static void luBanCompress(final Context context, final String path, final ImageCompressCallBack callBack) {
        // The handler is created on the calling thread but bound to the main looper, so the
        // callback lands on the main thread whoever calls.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String target = null, error = null;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    options.inSampleSize = 1;
                    // Example: for a 4000 x 3000 picture, 4000 > 1280 gives 2, 2000 > 1280 gives
                    // 4, and 1000 stops the loop, so it decodes at 1000 x 750.
                    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                        options.inSampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    // createTempFile gives each call a unique name in the cache folder, so
                    // parallel compressions do not overwrite each other; nothing here removes the
                    // files.
                    File file = File.createTempFile("luban", ".jpg", context.getCacheDir());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                    target = file.getAbsolutePath();
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of passing null to onFailure.
                    error = String.valueOf(e.getMessage());
                }
                final String t = target, err = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (t != null) callBack.onSucceed(t);
                        else callBack.onFailure(err);
                    }
                });
            }
        }).start();
    }

    /**
     * Bytes as lower-case hex: {0x0f, 0xa0} gives "0fa0".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -96 into 160 before formatting,
            // giving "a0" rather than a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public interface ImageCompressCallBack {
        void onSucceed(String target);

        void onFailure(String error);
    }
}
