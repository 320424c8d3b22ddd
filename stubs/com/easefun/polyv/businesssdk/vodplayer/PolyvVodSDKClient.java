// Stand-in for Polyv's VOD SDK client (com.easefun.polyv.businesssdk.vodplayer): accepts the app id
// and secret; nothing here talks to Polyv.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
    }
}
