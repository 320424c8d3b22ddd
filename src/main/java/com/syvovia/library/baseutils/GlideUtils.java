/*
 * Wraps Glide requests that load images into an ImageView from remote URLs, local file paths and
 * drawable resource ids. Remote loads pass through getBaseUrl, which wraps the address in a
 * GlideUrl carrying a referer header, so every network request made here sends that header. The
 * string-URL variants skip the request entirely when the URL is empty, leaving the view showing
 * whatever it had before. File and resource loads use their argument as given.
 */
package com.syvovia.library.baseutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.syvovia.library.R;
import com.syvovia.library.user.UserConfig;

import java.io.File;

public class GlideUtils {

    String url;

    ImageView imageView;

    public static GlideUrl getBaseUrl(String url) {
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("referer","http://"+ UserConfig.getUser().getHostName()).build());
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param img_show
     * @param url
     */
    public static void loadIMG(Context context, ImageView img_show, String url, int def) {
        // With an empty URL no request is made, so even the def placeholder is not applied to the
        // view.
        if (!Validate.isEmpty(url)){
            Glide.with(context).load(getBaseUrl(Validate.isEmptyReturnStr(url)))
                    .placeholder(def)
                    .error(def)
                    .into(img_show);
        }
    }

    public static void loadRoundIMG(Context context, ImageView img_show, String url, int def) {
        if (!Validate.isEmpty(url)){
            // Here def is not a drawable: it goes to GlideRoundTransform, while the placeholder is
            // a fixed colour. The transforms run in array order, center crop first and then
            // rounding. DiskCacheStrategy.ALL keeps both the source data and the transformed
            // result on disk.
            Glide.with(context).load(getBaseUrl(Validate.isEmptyReturnStr(url)))
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, def)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_f8f8f8)
                    .dontAnimate()
                    .crossFade()
                    .into(img_show);
        }
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param img_show
     * @param url
     */
    public static void loadLocalIMG(Context context, ImageView img_show, String url) {
        // The path is not checked for emptiness; the image is cropped and then rounded with the
        // fixed argument 5.
        File file = new File(url);
            Glide.with(context).load(file)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 5)})
                .into(img_show);
    }

    public static void loadLocalIMG1(Context context, ImageView img_show, String url) {
        File file = new File(url);
        Glide.with(context).load(file)
                .into(img_show);
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param img_show
     * @param resID
     */
    public static void loadIMG(Context context, ImageView img_show, int resID) {
        Glide.with(context).load(resID).into(img_show);
    }


    public static void loadGifIMG(Context context, ImageView img_show, int resID){
        // asGif makes Glide decode the resource as an animated GIF; DiskCacheStrategy.SOURCE
        // caches the original data rather than a transformed result.
        Glide.with(context).load(resID).asGif().diskCacheStrategy( DiskCacheStrategy.SOURCE).into(img_show);
    }

    public static void loadGifBitmap(Context context, ImageView img_show, int resID){
        // asBitmap decodes to a static bitmap, so a GIF resource shows without animation.
        Glide.with(context).load(resID).asBitmap().into(img_show);
    }

    public static void loadGifTarget(Context context, ImageView img_show, int resID){
        // The second argument to GlideDrawableImageViewTarget is the maximum loop count, so an
        // animated drawable plays once and stops.
        Glide.with(context).load(resID).diskCacheStrategy( DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(img_show,1));
    }

    public static void loadIMG1(Context context, ImageView img_show, String url) {
        if (!Validate.isEmpty(url)){
            // Unlike loadIMG, the URL goes to getBaseUrl as given, and DiskCacheStrategy.NONE
            // stores nothing on disk, so the image is fetched again unless it is still held in
            // memory.
            Glide.with(context).load(getBaseUrl(url))
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .diskCacheStrategy(
                    DiskCacheStrategy.NONE)
                    .into(img_show);
        }
    }
}
