package app.core.image;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.e.a.i_2;
import g.e.a.j_2;
import g.e.a.k_2;

/**
 * @see GlideRequestOptions
 */
public class GlideRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(@NonNull g.e.a.c glide, @NonNull j_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> p(@Nullable g.e.a.r.d<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.p(requestListener);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> s(@Nullable String string) {
        super.s(string);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@Nullable g.e.a.r.d<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> b(@NonNull g.e.a.r.e options) {
        super.b(options);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setErrorResource(@DrawableRes int resourceId) {
        if(h() instanceof GlideRequestOptions)
            this.f = ((GlideRequestOptions)h()).W(resourceId);
        else
            this.f = new GlideRequestOptions().a(f).W(resourceId);

        return this;
    }
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setPlaceholder(@DrawableRes int resourceId) {
        if (h() instanceof GlideRequestOptions) {
            this.f = ((GlideRequestOptions) h()).l(resourceId);
        } else
            this.f = new GlideRequestOptions().a(f).l(resourceId);
        return this;
    }
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> noTransition(){
        if (h() instanceof GlideRequestOptions) {
            this.f = ((GlideRequestOptions) h()).d();
        } else
            this.f = new GlideRequestOptions().a(f).d();
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> q(@Nullable Object model) {
        super.q(model);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> v(@NonNull k_2<?, ? super TranscodeType> transitionOptions) {
        super.v(transitionOptions);
        return this;
    }


}
