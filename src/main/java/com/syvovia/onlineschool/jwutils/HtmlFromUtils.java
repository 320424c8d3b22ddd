/*
 * Shows HTML in a TextView in two passes: the plain text at once, then, for content with img tags,
 * a background thread fetches each image and the UI thread swaps in the result only if the view
 * has not been given newer content since.
 */
package com.syvovia.onlineschool.jwutils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 显示html文字；含图片时在子线程下载图片，再回到主线程设置
 */
public class HtmlFromUtils {
    /** 每个TextView最后一次要显示的内容，列表复用时旧的结果不再覆盖 */
    private static final Map<TextView, String> latest = Collections.synchronizedMap(new WeakHashMap<TextView, String>());

    public static void setTextFromHtml(final Activity activity, final TextView textView, final String html) {
        textView.setText(html == null ? "" : trim(Html.fromHtml(html)));
        // Clearing the entry stops a download still running for this view from overwriting this
        // newer text.
        if (html == null || !html.contains("<img")) {
            latest.remove(textView);
            return;
        }
        latest.put(textView, html);
        // Images are fetched off the main thread because Android rejects network access on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        try (InputStream is = new URL(source).openStream()) {
                            Drawable drawable = Drawable.createFromStream(is, "img");
                            // Before layout the view width is 0, so the screen width is the limit
                            // instead.
                            int max = textView.getWidth() > 0 ? textView.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
                            int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
                            if (w > max) {//按比例缩小到文字区域宽度
                                // Example: a 2000 by 1000 image with a 1080 limit becomes 1080 by
                                // 540.
                                h = h * max / w;
                                w = max;
                            }
                            drawable.setBounds(0, 0, w, h);
                            return drawable;
                        } catch (Exception e) {
                            // A null drawable makes Html show its placeholder instead of failing
                            // the whole text.
                            return null;
                        }
                    }
                }, null);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (html.equals(latest.get(textView))) {
                            textView.setText(trim(spanned));
                        }
                    }
                });
            }
        }).start();
    }

    /** 去掉段落末尾的换行 */
    private static CharSequence trim(Spanned spanned) {
        int end = spanned.length();
        // Example: "Hi\n\n" left by a closing paragraph ends up as "Hi".
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return spanned.subSequence(0, end);
    }
}
