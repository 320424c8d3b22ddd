// Stand-in for Polyv's link-mic client (com.easefun.polyv.linkmic): accepts the app id and secret; nothing
// here talks to Polyv.
package com.easefun.polyv.linkmic;

public class PolyvLinkMicClient {
    private static final PolyvLinkMicClient INSTANCE = new PolyvLinkMicClient();

    public static PolyvLinkMicClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
