/*
 * Sets an error image, a placeholder and no transition on one Glide request and checks that each
 * call records its own option and leaves the others alone.
 */
package app.core.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifOptions;
import com.veltevik.intelligentpensionplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideRequestBuilderTest {

    @Test
    public void theErrorPlaceholderAndNoTransitionSettingsEachSetTheirOwnOption() {
        // As the order list and the food menu set up their pictures.
        GlideRequestBuilder<Drawable> request = GlideApp.with(RuntimeEnvironment.getApplication()).load("http://api.service.example/upload/food/1.jpg");
        request.setErrorResource(R.drawable.img_none);
        request.setPlaceholder(R.drawable.ic_food_default);
        request.noTransition();
        assertEquals(R.drawable.img_none, request.getErrorId());
        assertEquals(R.drawable.ic_food_default, request.getPlaceholderId());
        // None of these calls adds a transformation, so the image is shown as it was loaded.
        assertFalse(request.isTransformationSet());
        // noTransition disables GIF animation through the request options, rather than through the
        // error or placeholder settings.
        assertTrue(request.getOptions().get(GifOptions.DISABLE_ANIMATION));
    }
}
