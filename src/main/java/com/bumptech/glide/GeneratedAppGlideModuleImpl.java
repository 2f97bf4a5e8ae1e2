/*
 * Stands in for Glide's generated module class and forwards applyOptions, registerComponents and
 * isManifestParsingEnabled to app.core.image.AppGlideModule. It excludes no other module classes.
 * Its request manager factory builds GlideRequestManager objects, so the managers Glide hands out
 * are of that subclass.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import app.core.image.AppGlideModule;
import app.core.image.GlideRequestManager;

/**
 * Written by hand in place of the class Glide's annotation processor generates: Glide loads it by
 * name (with a Context constructor) and so uses {@link AppGlideModule} and hands out
 * {@link GlideRequestManager}s.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once in the constructor; each forwarded call goes to this one instance.
     */
    private final AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppGlideModule();
        // Logs only when the "Glide" tag is enabled at DEBUG level.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: app.core.image.AppGlideModule");
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The app module decides whether Glide also reads modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no module class is excluded.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Returns a new factory on each call; the factory holds no state.
        return new GeneratedRequestManagerFactory();
    }

    /**
     * Builds the app's {@link GlideRequestManager}, so that {@code GlideApp.with(...)} can cast.
     */
    static final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
        @Override
        @NonNull
        public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
            return new GlideRequestManager(glide, lifecycle, treeNode, context);
        }
    }
}
