// Stand-in for OkGo's Request (com.lzy.okgo.request.base): a GET over OkHttp 3 whose body a
// FileCallback saves, reporting progress on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /**
     * Unlike OkGo, whose execute takes any Callback, this stub accepts only a FileCallback and
     * sends just the URL, headers and tag as a GET.
     */
    public void execute(final FileCallback callback) {
        callback.onStart((Request<java.io.File, ? extends Request>) this);
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).build();
        } catch (IllegalArgumentException e) {
            callback.fail(e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.save(response);
            }
        });
    }
}
