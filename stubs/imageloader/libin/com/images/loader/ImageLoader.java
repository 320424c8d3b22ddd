// Stand-in for the libin image loader's ImageLoader (imageloader.libin.com.images): init hands on to
// Glide 3, which then loads the images.
package imageloader.libin.com.images.loader;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void init(Context context) {
        Glide.get(context.getApplicationContext());
    }
}
