package app.core.image;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of an image grid: type 0 is the tile that adds images, type 1 a chosen image at path.
 */
public class ImageItem implements MultiItemEntity {
    private final int itemType;
    private String path;

    public ImageItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
