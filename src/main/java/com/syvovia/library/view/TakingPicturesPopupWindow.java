/*
 * Offers camera and album buttons in a bottom popup. Each choice attaches a headless
 * ResultFragment to the host activity and starts the picker from it, so the result comes back to
 * that fragment, which detaches itself and hands the data to onResult. onResult writes the picture
 * to a new JPEG in the cache directory, crops it to its centre square when asked, and passes the
 * path to the listener. The camera needs CAMERA permission first; when it is missing, the request
 * goes through the activity, whose result must be forwarded to onRequestPermissionsResult.
 */
package com.syvovia.library.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvovia.library.R;
import com.syvovia.library.baseutils.RLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bottom popup to take a picture or pick one from the album; the picture is saved in the cache
 * folder and its path handed to onCameraClickListener. The activity passes its permission results
 * on to onRequestPermissionsResult.
 */
public class TakingPicturesPopupWindow extends PopupWindow {

    /**
     * Request codes used both for the permission request and for the picker intents; onResult
     * tells an album result from a camera result by them.
     */
    private static final int CAMERA = 2101, ALBUM = 2102;
    private final Context context;
    private onCameraClickListener listener;
    private boolean crop;

    public TakingPicturesPopupWindow(Context context) {
        // The layout is inflated with no parent, spans the full width and wraps its height; the
        // true argument makes the popup focusable.
        super(View.inflate(context, R.layout.lib_popup_picture, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.take_photo_anim);
        View view = getContentView();
        view.findViewById(R.id.lib_picture_camera).setOnClickListener(v -> {
            dismiss();
            // With the permission already granted, the camera starts at once; otherwise context
            // must be an Activity, and the answer arrives later through
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                start(new Intent("android.media.action.IMAGE_CAPTURE"), CAMERA);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, CAMERA);
            }
        });
        view.findViewById(R.id.lib_picture_album).setOnClickListener(v -> {
            dismiss();
            start(new Intent(Intent.ACTION_PICK).setType("image/*"), ALBUM);
        });
        view.findViewById(R.id.lib_picture_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnCameraClickListener(onCameraClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup at the bottom of parent's window; with crop the picture is cut to its
     * centre square.
     */
    public void show(View parent, boolean crop) {
        this.crop = crop;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted camera request starts the capture; a denial or any other code does
        // nothing.
        if (requestCode == CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start(new Intent("android.media.action.IMAGE_CAPTURE"), CAMERA);
        }
    }

    private void start(Intent intent, int code) {
        ResultFragment fragment = new ResultFragment();
        // The fragment keeps a reference back to this popup, so the result can still reach
        // onResult after the popup has been dismissed.
        fragment.window = this;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "picture").commitNow();
        fragment.startActivityForResult(intent, code);
    }

    private void onResult(int requestCode, Intent data) {
        // The millisecond timestamp gives each result its own file name.
        File file = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == ALBUM) {
                // An album pick copies the chosen content into the file in 8 KB chunks, stopping
                // when read returns 0 or -1.
                try (InputStream in = context.getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            } else {
                // This camera intent sets no output file, so the result carries a Bitmap under the
                // "data" extra, which is written as a JPEG at quality 90.
                save((Bitmap) data.getExtras().get("data"), file);
            }
            if (crop) {
                // The file just written is decoded again, so cropping works the same way for both
                // sources.
                Bitmap b = BitmapFactory.decodeFile(file.getPath());
                int size = Math.min(b.getWidth(), b.getHeight());
                // For a 640 by 480 picture: size is 480, the x offset 80 and the y offset 0, and
                // the square overwrites the same file.
                save(Bitmap.createBitmap(b, (b.getWidth() - size) / 2, (b.getHeight() - size) / 2, size, size), file);
            }
        } catch (Exception e) {
            RLog.e("TakingPicturesPopupWindow", "错误" + e);
            // On any failure the error is logged and the listener is not called.
            return;
        }
        if (listener != null) listener.onReturnPicture(file.getAbsolutePath());
    }

    /**
     * Writes the bitmap over the file as a JPEG at quality 90; try-with-resources closes the
     * stream even when compress throws.
     */
    private static void save(Bitmap bitmap, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public interface onCameraClickListener {
        void onReturnPicture(String path);
    }

    /**
     * Receives the camera's or album's result for the popup.
     */
    public static class ResultFragment extends Fragment {
        TakingPicturesPopupWindow window;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The fragment removes itself first, whatever the outcome; commitAllowingStateLoss
            // lets this run even after the activity's state has been saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Cancelled picks, missing data and a recreated fragment, whose window was never set,
            // are all ignored.
            if (resultCode == Activity.RESULT_OK && data != null && window != null) {
                window.onResult(requestCode, data);
            }
        }
    }
}
