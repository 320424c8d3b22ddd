/*
 * Pairs a live channel id with an appSecret string, both stored and returned unchanged, and null
 * when never set.
 */
package com.syvovia.onlineschool.jwmodel.main;

public class LiveInfoBean {

    private String appSecret;
    private String liveChannelId;

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getLiveChannelId() {
        return liveChannelId;
    }

    public void setLiveChannelId(String liveChannelId) {
        this.liveChannelId = liveChannelId;
    }

}
