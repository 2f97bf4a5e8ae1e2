package app.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.e.a.j_2;
import g.e.a.o.h_2;
import g.e.a.o.m_2;

/**
 * @see GlideRequestBuilder
 */
public class GlideRequestManager extends j_2 {
    public GlideRequestManager(@NonNull g.e.a.c glide, @NonNull h_2 lifecycle, @NonNull m_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void l(@NonNull g.e.a.r.e defaultOptions) {
        super.l(defaultOptions instanceof GlideRequestOptions
                ? (GlideRequestOptions) defaultOptions :
                new GlideRequestOptions().a(defaultOptions));
    }

    @CheckResult
    @Override
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<g.e.a.n.p.g.c> d() {
        return (GlideRequestBuilder<g.e.a.n.p.g.c>) super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> i(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.i(string);
    }


    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadAny(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.h(model);
    }
}
