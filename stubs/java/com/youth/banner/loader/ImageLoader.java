// Small replacement for youth Banner 1.x's ImageLoader, which isn't served: the app's way of showing one banner image in its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
