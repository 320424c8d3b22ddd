// Stand-in for Novate's RxFileCallBack (com.tamic.novate.callback): saves a downloaded body as
// destFileDir/destFileName, reporting progress, then the file or the error.
package com.tamic.novate.callback;

import com.tamic.novate.Throwable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class RxFileCallBack {
    private final String destFileDir, destFileName;

    public RxFileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onNext(Object tag, File file);

    public void onProgress(Object tag, float progress, long downloaded, long total) {
    }

    public abstract void onError(Object tag, Throwable e);

    public void onCancel(Object tag, Throwable e) {
    }

    /** Writes the body to the file; called by Novate on its network thread. */
    public void save(Object tag, ResponseBody body) {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = body.contentLength(), done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                onProgress(tag, total > 0 ? (float) done / total : 0f, done, total);
            }
        } catch (IOException e) {
            onError(tag, new Throwable(e, -1));
            return;
        }
        onNext(tag, file);
    }
}
