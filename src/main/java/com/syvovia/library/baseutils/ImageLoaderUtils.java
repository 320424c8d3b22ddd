package com.syvovia.library.baseutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads a picture into an ImageView with Glide.
 */
public class ImageLoaderUtils {

    /**
     * A web address, or a file path on the device.
     */
    public static void loadUrl(Context context, String url, ImageView imageView) {
        if (Validate.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            Glide.with(context).load(GlideUtils.getBaseUrl(url)).into(imageView);
        } else {
            Glide.with(context).load(new File(url)).into(imageView);
        }
    }

    public static void loadRes(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
