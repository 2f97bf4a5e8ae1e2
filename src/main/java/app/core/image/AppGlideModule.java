package app.core.image;

/**
 * Glide 全局模块
 */
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

}
