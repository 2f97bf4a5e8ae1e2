/*
 * Keeps one RxJava Disposable per request key in a single shared map; the presenters add theirs on
 * subscribe and remove it on completion, and cancel disposes whatever is still stored. A later add
 * under the same key replaces the stored Disposable.
 */
package app.core.request;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 按请求名保存进行中的请求，页面关闭时取消
 */
public class RequestManager {
    public static RequestManager instance;

    public final Map<Object, Disposable> requests = new HashMap<>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public synchronized void add(Object key, Disposable disposable) {
        requests.put(key, disposable);
    }

    public synchronized void remove(Object key) {
        requests.remove(key);
    }

    public synchronized void cancel(Object key) {
        // Removing before disposing means a second cancel of the same key, or a cancel after
        // completion removed it, finds null and does nothing.
        Disposable disposable = requests.remove(key);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
