/*
 * RequestManager subclass that hands out GlideRequestBuilder instead of the base builder. Builders
 * are made in as(); asBitmap, asDrawable, asGif and the load methods call the parent and cast.
 * setRequestOptions wraps default options so they stay GlideRequestOptions.
 */
package app.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * @see GlideRequestBuilder
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions defaultOptions) {
        // Options already of the subtype pass through; a plain RequestOptions is copied into a
        // fresh GlideRequestOptions with apply.
        super.setRequestOptions(defaultOptions instanceof GlideRequestOptions
                ? (GlideRequestOptions) defaultOptions :
                new GlideRequestOptions().apply(defaultOptions));
    }

    @CheckResult
    @Override
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Each builder for this manager is created here with the manager's Glide and context.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast needs the parent's asBitmap to build through the overridden as(); asDrawable,
        // asGif and the load methods rely on the same.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }


    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadAny(@Nullable Object model) {
        // Takes any model type and returns the parent's Drawable builder for it, cast to the
        // subtype.
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }
}
