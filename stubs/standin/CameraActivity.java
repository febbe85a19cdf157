/*
 * Stand-in for the phone's camera app (no camera here): answers MediaStore.ACTION_VIDEO_CAPTURE and
 * ACTION_IMAGE_CAPTURE with the existing file the person chose, named by the intent extra or else the system
 * property "standin.camera.file" (falling back to "standin.pick.file"). The file is copied to the EXTRA_OUTPUT
 * address when the caller gave one and comes back as RESULT_OK with that address (else the file's) as data.
 * Nothing chosen: RESULT_CANCELED, as when the person backs out of the camera.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String EXTRA_FILE = "standin.camera.file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chosen = getIntent().getStringExtra(EXTRA_FILE);
        if (TextUtils.isEmpty(chosen)) chosen = System.getProperty(EXTRA_FILE, System.getProperty("standin.pick.file", ""));
        File file = new File(chosen);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        setResult(RESULT_CANCELED);
        if (file.isFile()) {
            try {
                if (output != null) {
                    try (InputStream in = new FileInputStream(file); OutputStream out = getContentResolver().openOutputStream(output)) {
                        byte[] b = new byte[8192];
                        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                    }
                }
                setResult(RESULT_OK, new Intent().setData(output != null ? output : Uri.fromFile(file)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
