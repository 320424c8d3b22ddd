/*
 * Holds two strings, an app secret and a live channel id, behind plain getters and setters with no
 * validation.
 */
package com.syvovia.onlineschool.ui.home.model;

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
