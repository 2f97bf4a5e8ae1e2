package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.network.entity.NewVersionEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import server.BackendRule;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void checkVersionHandsTheNewestVersionToItsObserver() {
        JsonObject newer = new JsonObject();
        newer.addProperty("type", 1);
        newer.addProperty("version_number", 3);
        newer.addProperty("version_name", "1.2");
        newer.addProperty("md5", "0123456789abcdef0123456789abcdef");
        backend.store().table("appVersions").add(newer);
        AtomicReference<NewVersionEntity> answer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();

        new ApiRepository().checkVersion(new Observer<NewVersionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewVersionEntity entity) {
                answer.set(entity);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onComplete() {
            }
        });

        BackendRule.await(() -> answer.get() != null || error.get() != null);
        assertNull(error.get());
        assertEquals(1, answer.get().code);
        assertEquals(3, answer.get().data.version_number);
        assertEquals("1.2", answer.get().data.version_name);
    }
}
