package com.luck.picture.lib;

/**
 * Stand-in for PictureSelector's library R (not served by any registry): its names point at the app's own
 * resources of the same name (res/layout/picture_item_choice_image.xml, res/drawable-xxhdpi/*.png).
 */
public final class R {
    public static final class layout {
        public static final int picture_item_choice_image = com.telnevan.R.layout.picture_item_choice_image;
    }

    public static final class id {
        public static final int iv = com.telnevan.R.id.iv;
        public static final int iv_del = com.telnevan.R.id.iv_del;
        public static final int tv_duration = com.telnevan.R.id.tv_duration;
    }

    public static final class drawable {
        public static final int picture_audio = com.telnevan.R.drawable.picture_audio;
        public static final int video_icon = com.telnevan.R.drawable.video_icon;
        public static final int audio_placeholder = com.telnevan.R.drawable.audio_placeholder;
    }
}
