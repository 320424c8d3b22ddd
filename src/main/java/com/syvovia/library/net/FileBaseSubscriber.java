/*
 * An Rx subscriber for upload calls that funnels every error into the Novate-typed onError and
 * treats completion as a no-op; subclasses implement that onError and onNext.
 */
package com.syvovia.library.net;

import android.content.Context;

import rx.Subscriber;

/**
 * Subscriber for uploads; errors reach onError as com.tamic.novate.Throwable.
 */
public abstract class FileBaseSubscriber<T> extends Subscriber<T> {

    protected Context context;

    public FileBaseSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onError(com.tamic.novate.Throwable e);

    @Override
    public void onError(Throwable e) {
        // Errors of any other type are wrapped with code -1.
        onError(e instanceof com.tamic.novate.Throwable ? (com.tamic.novate.Throwable) e : new com.tamic.novate.Throwable(e, -1));
    }

    @Override
    public void onCompleted() {
    }
}
