// Stand-in for Polyv's PolyvApiManager (com.easefun.polyv.cloudclass.net): with no Polyv server to
// ask, every channel answers that it is live in normal (not alone) mode.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import io.reactivex.Observable;

public class PolyvApiManager {
    private static final LiveStatusApi API = new LiveStatusApi();

    public static LiveStatusApi getPolyvLiveStatusApi() {
        return API;
    }

    public static class LiveStatusApi {
        public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
            return Observable.just(new PolyvLiveStatusVO("live,normal"));
        }
    }
}
