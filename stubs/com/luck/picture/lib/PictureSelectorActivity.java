package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Stand-in for PictureSelector 2.x's picker screen (not served by any registry). Start it for result with
 * PictureConfig.CHOOSE_REQUEST (188). The person's choice is the existing file named by the intent extra or else
 * the system property "standin.pick.file"; it comes back as RESULT_OK with "extra_result_media" (ArrayList of
 * one LocalMedia, MIME type from the file name). No file chosen: RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_PICK_FILE = "standin.pick.file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PICK_FILE);
        if (TextUtils.isEmpty(path)) path = System.getProperty(EXTRA_PICK_FILE, "");
        if (new File(path).isFile()) {
            String type = URLConnection.guessContentTypeFromName(path);
            if (type == null) type = "image/jpeg";
            int kind = PictureMimeType.isPictureType(type);
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(new LocalMedia(path, 0, kind, type));
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
