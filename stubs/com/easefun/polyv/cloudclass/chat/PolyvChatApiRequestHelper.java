// Stand-in for Polyv's PolyvChatApiRequestHelper (com.easefun.polyv.cloudclass.chat): with no Polyv
// server to ask, every channel's detail has an empty RTC type.
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;

import io.reactivex.Observable;

public class PolyvChatApiRequestHelper {
    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    public static PolyvChatApiRequestHelper getInstance() {
        return INSTANCE;
    }

    public Observable<PolyvLiveClassDetailVO> requestLiveClassDetailApi(String channelId) {
        return Observable.just(new PolyvLiveClassDetailVO(""));
    }
}
