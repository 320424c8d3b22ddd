// Stand-in for Novate (com.tamic.novate): Retrofit 2 over OkHttp 3 with the Builder's base address
// and headers. create() makes an API whose rx.Observable methods send the request and read the
// JSON reply with Gson; call() runs one off the main thread and reports on it; rxGet downloads a
// file into an RxFileCallBack.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tamic.novate.callback.RxFileCallBack;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class Novate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final Retrofit retrofit;

    private Novate(final Builder b) {
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder r = chain.request().newBuilder();
            for (Map.Entry<String, String> e : b.headers.entrySet()) {
                r.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            return chain.proceed(r.build());
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(b.baseUrl).client(client)
                .addCallAdapterFactory(new RxAdapter()).addConverterFactory(new GsonReader()).build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> Subscription call(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(MAIN::post)).subscribe(subscriber);
    }

    /** GETs url (relative to the base address) with params as query and saves the body through callBack. */
    public void rxGet(final String url, Map<String, Object> params, final RxFileCallBack callBack) {
        HttpUrl.Builder u = HttpUrl.get(retrofit.baseUrl().toString()).resolve(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        client.newCall(new Request.Builder().url(u.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(url, new Throwable(e, -1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) callBack.save(url, response.body());
                else callBack.onError(url, new Throwable(new IOException("HTTP " + response.code()), response.code()));
                response.close();
            }
        });
    }

    /** API methods returning rx.Observable<T>: the call runs when subscribed and emits the parsed body. */
    private static final class RxAdapter extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) return null;
            final Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Observable<Object> adapt(final retrofit2.Call<Object> call) {
                    return Observable.fromCallable(() -> {
                        retrofit2.Response<Object> r = call.clone().execute();
                        // A non-2xx reply fails with a plain IOException in this stub, where
                        // Retrofit's RxJava adapter emits an HttpException carrying the response.
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        return r.body();
                    });
                }
            };
        }
    }

    private static final class GsonReader extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) value -> {
                try {
                    return new Gson().fromJson(value.charStream(), type);
                } finally {
                    value.close();
                }
            };
        }
    }

    public static final class Builder {
        private String baseUrl;
        private final Map<String, String> headers = new HashMap<>();

        public Builder(Context context) {
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addHeader(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }
}
