package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import app.core.ApiClient;

import java.util.function.BooleanSupplier;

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
}
