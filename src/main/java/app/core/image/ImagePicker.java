package app.core.image;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the gallery to choose up to maxSelectNum images, those of selected already ticked; the
 * chosen ones come back to onActivityResult under requestCode (read them with
 * PictureSelector.obtainMultipleResult).
 */
public class ImagePicker {

    public static void openGallery(Activity activity, List<LocalMedia> selected, int maxSelectNum, int requestCode) {
        openGallery(PictureSelector.create(activity), selected, maxSelectNum, requestCode);
    }

    public static void openGallery(Fragment fragment, List<LocalMedia> selected, int maxSelectNum, int requestCode) {
        openGallery(PictureSelector.create(fragment), selected, maxSelectNum, requestCode);
    }

    private static void openGallery(PictureSelector selector, List<LocalMedia> selected, int maxSelectNum, int requestCode) {
        selector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .selectionMedia(selected)
                .forResult(requestCode);
    }
}
