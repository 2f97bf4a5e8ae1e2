/*
 * RequestOptions subclass whose overrides return GlideRequestOptions, so chained calls keep the
 * subtype. Each override calls the parent and casts its result, except lock, which returns this.
 * GlideRequestManager.setRequestOptions wraps plain options in this type.
 */
package app.core.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 返回自身类型以便链式调用的请求选项
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions signature(@NonNull Key key) {
        // The key becomes part of Glide's cache keys, so a new key makes cached entries for the
        // same model miss.
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // Scales the target size by a factor from 0.0 to 1.0; 0.5 for a 200x200 target decodes at
        // 100x100.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        // true skips the memory cache for this request; the disk cache still applies.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> bitmapOption) {
        // Applies a bitmap transformation, such as a crop, to each decoded bitmap.
        return (GlideRequestOptions) super.transform(bitmapOption);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies the values set in options onto these; where both set a field, the argument's
        // value wins.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public final GlideRequestOptions autoClone() {
        // After autoClone, changes to a locked instance work on a copy instead of throwing.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // The parent clone copies every option; the cast keeps the subtype.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Selects what Glide writes to disk: source data, decoded results, both or neither.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // After lock, changes throw unless autoClone was set; returns this rather than casting.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int width, int height) {
        // Fixed pixel width and height for the decoded image instead of the target's size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Sets a typed decode option; the generic signature makes value match the Option's type.
        return (GlideRequestOptions) super.set(option, value);
    }
}
