/*
 * Sets HTML text on a TextView, building the Spanned on a new worker thread so remote images can
 * be downloaded, then posting the result back through a static Handler. That Handler was made with
 * the no-argument constructor, so it posts to the looper of the thread that first loaded this
 * class. That thread needs a looper and should be the UI thread.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class TextSetHtmlUtils {
	private static Handler handler = new Handler(){};  
	private static Context context;
	/**
	 * Called by Html.fromHtml for each img tag. It downloads the image URL on the calling thread
	 * and returns null if the download or decoding fails. Returned images are drawn at three times
	 * their natural size, so a 20x10 image takes 60x30.
	 */
	public static Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) { 
            Drawable drawable = null;  
              try {  
                URL url = new URL(source);  
                InputStream is = url.openStream();
                try {
                    drawable = Drawable.createFromStream(is, "img");
                } finally {
                    is.close();
                }
            } catch (Exception e) {  
                return null;  
            }  
            if (drawable == null) {
                return null;
            }
            drawable.setBounds(0, 0, 3* drawable.getIntrinsicWidth(),
            		3 * drawable.getIntrinsicHeight());
            return drawable;  
        }  
    };

    /**
     * Images load in full before any text appears, because the whole span is built before the
     * single setText post.
     */
    public static void setHtml(Context context,final String content, final TextView tv){
	TextSetHtmlUtils.context=context;     
     new Thread(new Runnable() {
		
		@Override
		public void run() {
			final Spanned span=Html.fromHtml(content, imgGetter, null);
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					//全部替换
					tv.setText(span);
				}
			});
		}
	}).start();
    }
}
