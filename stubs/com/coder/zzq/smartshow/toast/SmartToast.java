// Stand-in for SmartShow's SmartToast (com.coder.zzq.smartshow.toast): shows the text as a plain
// short Toast of the running application, from any thread.
package com.coder.zzq.smartshow.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SmartToast {
    public static void show(final CharSequence msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
