// Stand-in for Tencent Bugly's Beta (com.tencent.bugly.beta): there are no hot fixes to install here.
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker() {
    }
}
