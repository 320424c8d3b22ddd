package com.syvovia.onlineschool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.net.URLConnection;

/**
 * Robolectric's legacy BitmapFactory reads a picture file's size but leaves outMimeType empty; a
 * device names the picture's type, which the app checks before uploading.
 */
@Implements(BitmapFactory.class)
public class ShadowPictureFile extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        Bitmap b = ShadowBitmapFactory.decodeFile(path, options);
        if (options != null && options.outWidth > 0) options.outMimeType = URLConnection.guessContentTypeFromName(path);
        return b;
    }
}
