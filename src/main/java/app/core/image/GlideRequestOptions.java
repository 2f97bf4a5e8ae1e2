package app.core.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import g.e.a.n.g_2;
import g.e.a.n.h_2;
import g.e.a.n.l_2;
import g.e.a.n.n.i_2;
import g.e.a.n.p.c.j_2;

/**
 * 返回自身类型以便链式调用的请求选项
 */
public final class GlideRequestOptions extends g.e.a.r.e implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions b0(@NonNull g_2 key) {
        return (GlideRequestOptions) super.b0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions d0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestOptions) super.d0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions e0(boolean flag) {
        return (GlideRequestOptions) super.e0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions f0(@NonNull l_2<Bitmap> bitmapOption) {
        return (GlideRequestOptions) super.f0(bitmapOption);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions j0(boolean flag) {
        return (GlideRequestOptions) super.j0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull g.e.a.r.e options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions f(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions h(@NonNull i_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions j(@NonNull j_2 strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions l(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.l(resourceId);
    }

    @Override
    @NonNull
    public final GlideRequestOptions P() {
        super.P();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions V(int width, int height) {
        return (GlideRequestOptions) super.V(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions W(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.W(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions X(@NonNull g.e.a.g_2 priority) {
        return (GlideRequestOptions) super.X(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions a0(@NonNull h_2<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.a0(option, value);
    }
}
