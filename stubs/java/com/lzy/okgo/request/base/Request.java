// Small replacement for OkGo (com.lzy.okgo), which isn't served: a request sent by OkHttp, whose callback hears of it on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class Request<T, R extends Request> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Tells the callback it starts, then sends the request in the background; the callback turns
     * the answer into the body there, and hears of success or failure on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code() + " " + answer.message());
                    }
                    final T body = callback.convertResponse(answer);
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (final Throwable e) {
                    main.post(() -> callback.onError(Response.<T>error(e)));
                }
            }
        });
    }
}
