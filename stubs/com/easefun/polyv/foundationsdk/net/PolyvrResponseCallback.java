// Stand-in for Polyv's PolyvrResponseCallback (com.easefun.polyv.foundationsdk.net): the answer of
// a Polyv request.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T t);

    public void onFailure(PolyvResponseBean<T> responseBean) {
    }

    public void onError(Throwable throwable) {
    }
}
