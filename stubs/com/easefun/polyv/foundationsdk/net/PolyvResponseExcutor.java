// Stand-in for Polyv's PolyvResponseExcutor (com.easefun.polyv.foundationsdk.net): runs a request
// and hands its answer or error to the callback.
package com.easefun.polyv.foundationsdk.net;

import io.reactivex.Observable;

public class PolyvResponseExcutor {
    public static <T> void excuteUndefinData(Observable<T> observable, final PolyvrResponseCallback<T> callback) {
        observable.subscribe(callback::onSuccess, callback::onError);
    }
}
