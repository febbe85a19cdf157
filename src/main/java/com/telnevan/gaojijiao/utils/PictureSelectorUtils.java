package com.telnevan.gaojijiao.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;

/**
 * Opens the PictureSelector picker for one photo from a fragment; the result arrives in the
 * fragment's onActivityResult with request 188 and "extra_result_media" (a list of LocalMedia).
 */
public class PictureSelectorUtils {

    public static void toPic(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PictureSelectorActivity.class), PictureConfig.CHOOSE_REQUEST);
    }

    /** The ID-card photo: the same single-photo picker. */
    public static void toIDCardPic(Fragment fragment) {
        toPic(fragment);
    }
}
