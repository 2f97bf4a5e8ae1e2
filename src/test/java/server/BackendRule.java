package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

import app.core.ApiClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Starts a fresh backend replacement on a free port for each test and points ApiClient at it.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        ApiClient.instance = null;
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("api.base.url");
        ApiClient.instance = null;
    }

    public Store store() {
        return server.store();
    }

    /** Clicks a view and runs what the click posted (ButterKnife's debounce, toasts). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the toast shown last: ToastUtils shows its text in a view of its own. */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds: answers arrive on the main thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for the answer", condition.getAsBoolean());
    }

    /** Sends a request through the app's own request classes and waits for its answer. */
    public static <T> T call(Consumer<Observer<T>> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        request.accept(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                answer.set(t);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onComplete() {
            }
        });
        await(() -> answer.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return answer.get();
    }
}
