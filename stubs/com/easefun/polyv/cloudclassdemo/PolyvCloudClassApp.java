// Stand-in for Polyv's PolyvCloudClassApp (com.easefun.polyv.cloudclassdemo): the live SDK's set-up,
// which has nothing to set up here.
package com.easefun.polyv.cloudclassdemo;

import android.app.Application;

public class PolyvCloudClassApp {
    public static void init(Application application) {
    }
}
