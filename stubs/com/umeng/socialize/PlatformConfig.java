// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize): takes the WeChat keys; nothing can
// be shared here.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
