// Small replacement for PictureSelector 2.x's LocalMedia, which isn't served: a picked image file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A file chosen in the picker. The picker neither compresses nor crops, so there is no compressed
 * or cut file: only the original path.
 */
public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean isCut() {
        return false;
    }
}
