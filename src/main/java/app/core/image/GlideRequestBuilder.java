/*
 * RequestBuilder subclass whose overrides return GlideRequestBuilder, so chained calls keep the
 * subtype and its setErrorResource, setPlaceholder and noTransition helpers. GlideRequestManager
 * creates it in as(); load, addListener, apply and transition call the parent and return this.
 */
package app.core.image;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * @see GlideRequestOptions
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Casts the parent's result instead of returning this; the cast holds only while the
        // parent returns this same builder.
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Values set in options are merged over settings already on this builder.
        super.apply(options);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The parent clone copies the builder, so the copy can change without affecting the
        // original; the cast keeps the subtype.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setErrorResource(@DrawableRes int resourceId) {
        // Glide 4.11's RequestBuilder carries its options itself (it extends BaseRequestOptions)
        error(resourceId);

        return this;
    }
    /**
     * Drawable shown while the load runs, set directly on this builder's own options.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setPlaceholder(@DrawableRes int resourceId) {
        placeholder(resourceId);
        return this;
    }
    /**
     * dontAnimate makes animated sources such as GIFs load as a static image; options set through
     * transition() are left unchanged.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> noTransition(){
        dontAnimate();
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type Glide can resolve; returning this keeps the subtype for chaining.
        super.load(model);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets how the loaded resource appears in its target, for example a cross-fade.
        super.transition(transitionOptions);
        return this;
    }


}
