/*
 * Entry points that return Glide's request manager for a Context, Fragment or FragmentActivity,
 * typed as GlideRequestManager so its chaining methods are reachable.
 */
package app.core.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * 返回项目自定义 GlideRequestManager 的 Glide 入口
 */
public final class GlideApp {

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        // The cast only succeeds if Glide creates GlideRequestManager instances; otherwise it
        // throws ClassCastException.
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
}
