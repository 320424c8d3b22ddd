// Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk): there is no X5 core here, so init reports
// at once that the system WebView is used (onViewInitFinished(false)).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
