// Small replacement for PictureSelector 2.x's PictureMimeType, which isn't served: the kind of media to choose.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
