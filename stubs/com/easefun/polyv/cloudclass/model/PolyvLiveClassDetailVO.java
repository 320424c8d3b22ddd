// Stand-in for Polyv's PolyvLiveClassDetailVO (com.easefun.polyv.cloudclass.model): a channel's
// detail, of which the callers read the RTC type.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
    private final DataBean data;

    public PolyvLiveClassDetailVO(String rtcType) {
        data = new DataBean(rtcType);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private final String rtcType;

        DataBean(String rtcType) {
            this.rtcType = rtcType;
        }

        public String getRtcType() {
            return rtcType;
        }
    }
}
