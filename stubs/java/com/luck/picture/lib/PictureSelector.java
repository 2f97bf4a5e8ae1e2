// Small replacement for PictureSelector 2.x (com.luck.picture.lib), which isn't served: opens the picker and the preview, reads the picked files back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;
    private int themeStyleId;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * Starts a choice of media of the given kind (only images are offered).
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /**
     * Shows the image of medias at position full screen.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = newIntent(new ArrayList<>(medias));
        intent.putExtra(PictureSelectorActivity.EXTRA_PREVIEW_POSITION, position);
        activity.startActivity(intent);
    }

    /**
     * The files chosen in the picker, from the Intent it returned (empty when there is none).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable medias = data.getSerializableExtra(PictureSelectorActivity.EXTRA_MEDIAS);
            if (medias != null) {
                result.addAll((List<LocalMedia>) medias);
            }
        }
        return result;
    }

    Intent newIntent(ArrayList<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MEDIAS, medias);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        return intent;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
