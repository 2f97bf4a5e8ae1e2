// Small replacement for OkGo (com.lzy.okgo), which isn't served: what a request tells its caller, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Turns the HTTP answer into the body; runs in the background. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
