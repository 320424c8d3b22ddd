// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): saves the response body as
// destFileDir/destFileName and reports start, progress, success or error, and finish on the main
// thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String destFileDir, destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart(Request<File, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<File> response);

    public void onError(Response<File> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Called by Request when the download could not be made. */
    public void fail(final Throwable e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onError(new Response<File>(null, e));
                onFinish();
            }
        });
    }

    /** Called by Request with the server's answer: writes the body to the file. */
    public void save(okhttp3.Response response) {
        if (!response.isSuccessful()) {
            response.close();
            fail(new IOException(response.code() + " " + response.message()));
            return;
        }
        // A null folder or file name throws here, whereas OkGo's FileCallback falls back to a
        // default folder and a name taken from the response.
        File dir = new File(destFileDir);
        dir.mkdirs();
        final File file = new File(dir, destFileName);
        long total = response.body().contentLength(), done = 0;
        int percent = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0 && done * 100 / total != percent) {
                    percent = (int) (done * 100 / total);
                    progress(done, total);
                }
            }
        } catch (IOException e) {
            fail(e);
            return;
        }
        if (percent != 100) progress(done, done);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(new Response<>(file, null));
                onFinish();
            }
        });
    }

    private void progress(long done, long total) {
        final Progress p = new Progress();
        // Only fraction is set here; OkGo's Progress also reports currentSize, totalSize and
        // speed.
        p.fraction = total > 0 ? (float) done / total : 1f;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(p);
            }
        });
    }
}
