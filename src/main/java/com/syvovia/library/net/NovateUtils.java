/*
 * Sends HTTP calls through one shared OkHttp client and turns each reply into a main-thread
 * callback. get and Post build the request and pass it to send, which adds the token header,
 * starts the call and returns a Subscription that can cancel it. Every outcome goes through
 * deliver, which also closes the optional loading dialog. down uses the same deliver path but
 * writes the body to a file. Url is read once when the class loads, so a later setting change
 * takes effect only if Url is reassigned.
 */
package com.syvovia.library.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.LoadingDialog;
import com.tamic.novate.Novate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

/**
 * GET, POST and file download to Url + path, with the stored user's token in the "token" header.
 * A reply {code, msg, data} is parsed with Gson into the callback's type argument; callbacks run on
 * the main thread. Code "0" goes to onSuccee, "401" also calls the token-invalidation callback, and
 * any other code hands msg to onError.
 */
public class NovateUtils {

    /**
     * Base address; the system property school.url, or the setting school_url in UserConfig,
     * replaces the default.
     */
    public static String Url = url();

    private static NovateUtils instance;
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();
    /**
     * One static listener for code 401, shared by every instance including subclass instances;
     * setting it again replaces it.
     */
    private static setReturnTokenInvalidation tokenInvalidation;

    private static String url() {
        String u = System.getProperty("school.url", UserConfig.getString("school_url", "http://api110.school.example/"));
        // A trailing slash is added so address can join paths: a base ending in "api" becomes
        // "api/".
        return u.endsWith("/") ? u : u + "/";
    }

    public static NovateUtils getInstance() {
        if (instance == null) {
            instance = new NovateUtils();
        }
        return instance;
    }

    public void setSetReturnTokenInvalidation(setReturnTokenInvalidation returnTokenInvalidation) {
        tokenInvalidation = returnTokenInvalidation;
    }

    /**
     * Novate for uploads, with the same base address and headers.
     */
    public Novate getNovate(Context context) {
        // A new Novate is built on each call, with the token read at that moment.
        return new Novate.Builder(context).baseUrl(Url).addHeader(header()).build();
    }

    public static MultipartBody.Part getPart(String key, File file) {
        // The part is always labelled image/png, whatever the file holds.
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
    }

    public <T> Subscription get(Context context, String path, Map<String, Object> map, boolean showDialog, setRequestReturn<T> call) {
        HttpUrl.Builder b = HttpUrl.get(address(path)).newBuilder();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                // Values become text with String.valueOf, so a null value is sent as "null"; the
                // builder percent-encodes them.
                b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return send(context, new Request.Builder().url(b.build()), showDialog, call);
    }

    public <T> Subscription Post(Context context, String path, Map<String, Object> map, boolean showDialog, setRequestReturn<T> call) {
        FormBody.Builder b = new FormBody.Builder();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                // Sent as a form-encoded body, with each value as its String.valueOf text.
                b.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return send(context, new Request.Builder().url(address(path)).post(b.build()), showDialog, call);
    }

    /**
     * Saves the file under FileUtils' folders (jpg to /lesson, mp4 to /vedio, others to /self).
     */
    public void down(Context context, String fileUrl, Map<String, String> header, boolean showDialog, final String fileName, final setRequestReturn<File> call) {
        final Dialog dialog = dialog(context, showDialog);
        // Relative paths are joined to the base address; this request carries only the caller's
        // headers, not the token.
        Request.Builder rb = new Request.Builder().url(fileUrl.startsWith("http") ? fileUrl : address(fileUrl));
        if (header != null) {
            for (Map.Entry<String, String> e : header.entrySet()) {
                rb.header(e.getKey(), e.getValue());
            }
        }
        // The folder is chosen by substring in this order, so "a.jpg" goes to /lesson, "b.mp4" to
        // /vedio and anything else to /self; the folder is created here, before the request
        // starts.
        final String dir = FileUtils.getFileAbsolutePath(fileName.contains(".jpg") ? "/lesson" : fileName.contains(".mp4") ? "/vedio" : "/self");
        client.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(dialog, call, null, -1, "网络连接失败");
            }

            @Override
            public void onResponse(Call c, Response response) {
                File file = new File(dir, fileName);
                // The response, its stream and the output file are all closed on leaving the
                // block.
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // The output file is already opened and emptied at this point, so a failed
                    // status goes to the catch, which deletes it.
                    if (!r.isSuccessful()) throw new IOException(r.message());
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } catch (IOException e) {
                    // Removes the partial file so a failed download does not leave a truncated
                    // copy in place.
                    file.delete();
                    deliver(dialog, call, null, -1, "下载失败");
                    return;
                }
                deliver(dialog, call, file, 0, null);
            }
        });
    }

    private static String address(String path) {
        // Keeps a single slash at the join: a base ending in "/" plus "/user/info" drops the
        // path's slash, and a path without a leading slash is appended as it is.
        return Url.endsWith("/") && path.startsWith("/") ? Url + path.substring(1) : Url + path;
    }

    private static Map<String, String> header() {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserConfig.getUser().getToken());
        return map;
    }

    private static Dialog dialog(Context context, boolean showDialog) {
        // No dialog is shown for a non-Activity context or a finishing activity, since a dialog
        // needs a live window.
        if (!showDialog || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new LoadingDialog.Builder(context).setMessage("加载中...").create();
        dialog.show();
        return dialog;
    }

    /**
     * Unsubscribing the result cancels the request, and its callback is not called.
     */
    private <T> Subscription send(Context context, Request.Builder rb, boolean showDialog, final setRequestReturn<T> cb) {
        final Dialog dialog = dialog(context, showDialog);
        // Resolved here so the parse target is ready on the OkHttp thread.
        final Type type = type(cb);
        final Call request = client.newCall(rb.header("token", UserConfig.getUser().getToken()).build());
        // Unsubscribing runs cancel on the OkHttp call; a call that has already finished is not
        // affected, which is why the wrapper below checks the flag as well.
        final BooleanSubscription subscription = BooleanSubscription.create(request::cancel);
        // Wraps the caller's callback so a result is dropped after unsubscribe. The check runs on
        // the main thread when the posted delivery runs, so an unsubscribe made before then still
        // suppresses it, and the loading dialog is dismissed either way.
        final setRequestReturn<T> call = new setRequestReturn<T>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                if (!subscription.isUnsubscribed()) cb.onError(e);
            }

            @Override
            public void onSuccee(T t) {
                if (!subscription.isUnsubscribed()) cb.onSuccee(t);
            }
        };
        request.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(dialog, call, null, -1, "网络连接失败");
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    // A body that is not JSON, or a top-level array, throws here and ends in the
                    // parse-failure branch.
                    JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    String code = string(json.get("code"));
                    String msg = string(json.get("msg"));
                    if ("0".equals(code)) {
                        // Gson parses the whole reply, not just data, into T, so T's fields are
                        // matched against code, msg and data at the top level.
                        deliver(dialog, call, gson.<T>fromJson(json, type), 0, null);
                        return;
                    }
                    // A 401 posts the token callback with the current token and then still reports
                    // the error, so both run on the main thread in that order.
                    if ("401".equals(code) && tokenInvalidation != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tokenInvalidation.onTokenInvalidation(UserConfig.getUser().getToken());
                            }
                        });
                    }
                    // A non-numeric code such as "E1", or a missing one that string turns into "",
                    // is reported as -1.
                    deliver(dialog, call, null, code.matches("-?\\d+") ? Integer.parseInt(code) : -1, msg);
                } catch (Exception e) {
                    // Also catches Gson failures when the reply's fields do not fit T.
                    deliver(dialog, call, null, -1, "数据解析失败");
                }
            }
        });
        return subscription;
    }

    private static String string(JsonElement e) {
        // A missing field and a JSON null both give "", so the code checks above never see null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The type argument of the callback: new setRequestReturn<User>(){} gives User.
     */
    private static Type type(Object call) {
        // Walks up the class chain because a named subclass of an anonymous callback declares the
        // interface only on its parent. A lambda or a raw implementation yields Object, and Gson
        // then builds plain maps and lists.
        for (Class<?> c = call.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == setRequestReturn.class) {
                    Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable or wildcard from a generic caller cannot be resolved, so it
                    // falls back to Object.
                    return a instanceof Class || a instanceof ParameterizedType ? a : Object.class;
                }
            }
        }
        return Object.class;
    }

    private static <T> void deliver(final Dialog dialog, final setRequestReturn<T> call, final T t, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is closed before any callback, so a callback can open its own dialog
                // without this one still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (call == null) {
                    return;
                }
                // msg marks the outcome: null means success even when t is null, and each error
                // path in this class passes a non-null message.
                if (msg == null) {
                    call.onSuccee(t);
                } else {
                    call.onError(new com.tamic.novate.Throwable(new Exception(msg), code));
                }
            }
        });
    }

    public interface setRequestReturn<T> {
        void onError(com.tamic.novate.Throwable e);

        void onSuccee(T t);
    }

    public interface setReturnTokenInvalidation {
        void onTokenInvalidation(String token);
    }
}
