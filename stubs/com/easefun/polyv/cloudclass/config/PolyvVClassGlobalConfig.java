// Stand-in for Polyv's PolyvVClassGlobalConfig (com.easefun.polyv.cloudclass.config): the viewer
// who enters the live room.
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {
    public static String username, viewerId;
}
