// Small replacement for OkGo (com.lzy.okgo), which isn't served: requests handed to OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    /** A GET request to the URL, sent when it is executed. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
