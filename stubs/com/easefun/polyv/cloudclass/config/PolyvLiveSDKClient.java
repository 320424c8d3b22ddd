// Stand-in for Polyv's live SDK client (com.easefun.polyv.cloudclass.config): accepts the app id and secret; nothing
// here talks to Polyv.
package com.easefun.polyv.cloudclass.config;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
