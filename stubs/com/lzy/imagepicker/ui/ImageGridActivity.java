package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for lzy ImagePicker's picker screen (not served by any registry). The person's choice is the existing
 * file(s) named by the intent extra or else the system property "standin.pick.file" (several joined with the path
 * separator, at most ImagePicker's limit); they come back with result code 1004 and "extra_result_items"
 * (ArrayList of ImageItem). No file chosen: RESULT_CANCELED.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRA_PICK_FILE = "standin.pick.file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chosen = getIntent().getStringExtra(EXTRA_PICK_FILE);
        if (TextUtils.isEmpty(chosen)) chosen = System.getProperty(EXTRA_PICK_FILE, "");
        ImagePicker picker = ImagePicker.getInstance();
        int limit = picker.isMultiMode() ? picker.getSelectLimit() : 1;
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : chosen.split(File.pathSeparator)) {
            if (items.size() < limit && new File(path).isFile()) {
                ImageItem item = new ImageItem();
                item.path = path;
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }
}
