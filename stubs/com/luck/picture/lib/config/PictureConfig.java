package com.luck.picture.lib.config;

/** Stand-in for PictureSelector 2.x's PictureConfig (not served by any registry): the constants in use. */
public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    /** Request code of the picker and extra key of its result (ArrayList of LocalMedia). */
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
