/*
 * Static helpers around the running app, reaching Android services through
 * BaseApplication.getInstance() unless a Context is passed in. They cover package label and
 * version lookups, date formatting, sorting file paths by extension, opening a video in another
 * app, resolving a media content URI to a path, naming output video files, a full-screen zoomable
 * image dialog, query-string parsing, Base64 encoding of images and a foreground check. Apart from
 * a few overloads that delegate, the helpers share no state. Most failures are caught and turned
 * into null, empty or zero results rather than thrown.
 */
package com.telnevan.gaojijiao.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

import org.jetbrains.annotations.NotNull;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Describe: App相关交互的Util
 */
public class AppUtils {

    /**
     * 获取App的名称
     */
    public static String getAppName() {
        String appName = null;

        try {
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = packageManager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            // The label is read through its resource id; the method returns null when the package
            // lookup fails.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = BaseApplication.getInstance().getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appName;
    }

    /**
     * 获取App的版本名
     */
    public static String getVersionName() {
        String version = "";
        try {
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = packageManager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            // Returns "" if the package lookup fails.
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取App的版本号
     */
    public static int getVersionCode() {
        int version = 0;
        try {
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = packageManager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            // Returns 0 if the package cannot be found, so any positive server version compares as
            // newer.
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String formatTime(long dateTaken) {
        return formatTime(null,dateTaken);
    }

    public static String formatTime(String type,long dateTaken) {
        // A negative timestamp gives "", while 0 formats as the epoch in the device time zone.
        if (dateTaken < 0) {
            return "";
        }else {
            if (TextUtils.isEmpty(type)) {
                // With no pattern, the result is a date with time to the minute; for example,
                // formatTime(t) uses this default.
                type = "yyyy-MM-dd HH:mm";
            }
            SimpleDateFormat formatter = new SimpleDateFormat(type);
            return formatter.format(dateTaken);
        }
    }

    public static int getFileType(String uri) {
        int type = 0; // 0 为 未知的文件
        // Null, empty and the literal string "null" all give 0.
        if (!TextUtils.isEmpty(uri) && !"null".equals(uri)) {
            String lowerUri = uri.toLowerCase(Locale.getDefault());
            // Only the lowercased ending is checked, with no dot required. For example,
            // "photo.JPG" becomes "photo.jpg" and gives 1, while "clip.avi" gives 2.
            if (lowerUri.endsWith("jpg") || lowerUri.endsWith("png") || lowerUri.endsWith("gif")
                    || lowerUri.endsWith("bmp") || lowerUri.endsWith("jpeg")) {
                type = 1; // 1 为 图片
            } else if (lowerUri.endsWith("mp3")) {
                type = 3; // 3 为 MP3
            } else if (lowerUri.endsWith("mp4") || lowerUri.endsWith("3gp")) {
                type = 4; // 4 为 mp4 或 3gp
            } else {
                type = 2; // 2 为 普通文件
            }
        }
        return type;
    }

    public static void openMp4(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri =null;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri  = FileProvider.getUriForFile(
                    BaseApplication.getInstance().getApplicationContext(),
                    "com.telnevan.zkks.fileProvider", new File(path));
            intent.setDataAndType(uri, "video/mp4");
        }else {
            uri = Uri.parse("file:///"+path);
            intent.setDataAndType(uri, "video/mp4");
        }
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static String getVideoRealPathFromURI(Uri contentUri) {
        String res = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = BaseApplication.getInstance().getContentResolver().query(contentUri, proj, null, null, null);
            // Returns null when the query yields no row, and "" when any exception occurs,
            // including a failed query.
            if (cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            res = "";
        }
        return res;
    }

    /**
     * 创建一个用于权限问题（video）的文件
     *
     * @param type 首选的class格式的类型
     * @return 当前的FILE
     */
    public static File getOutputMediaFileByQa(int type) {
        return getOutputMediaFile(type, "_QA.mp4");
    }

    /**
     * 创建一个用于权限问题（video）的文件
     *
     * @param type 首选的class格式的类型
     * @return 当前的FILE
     */

    public static File getOutputMediaFile(int type, String suffix) {
        File mediaStorageDir;
        File mediaFile = null;
        if (Environment.getExternalStorageState() != null) {
            mediaStorageDir = new File(SDCardUtils.SDPath(
                    BaseApplication.getInstance().getApplicationContext(), "qa"));

            // The "qa" directory is created when missing; if it cannot be created, the result is
            // null.
            if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(new Date());
                // Only type 3 produces a file; every other type gets null. Names are "VID_" plus a
                // timestamp to the second plus the suffix, so getOutputMediaFileByQa gives names
                // ending in "_QA.mp4".
                if (type == 3) {
                    mediaFile = new File(mediaStorageDir.getPath() + File.separator
                            + "VID_" + timeStamp + suffix);
                }
            }
        }
        return mediaFile;
    }

    /**
     * 显示详细问题照片界面
     *
     */
    @SuppressLint("RtlHardcoded")
    public static void pushSingleImagePopupWindow(Context mContext, String imgUrl, Bitmap bitmap) {
        Dialog dialog = new Dialog(mContext, R.style.Dialog_Fullscreen);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_view_attach_single_image);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // 设置window属性
            window.setGravity(Gravity.RIGHT);
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final ImageView image = dialog.findViewById(R.id.img);

        // A supplied bitmap is shown at once and takes precedence over the URL; otherwise the
        // image is downloaded with OkGo and shown when it arrives. In both cases PhotoViewAttacher
        // adds zoom and pan.
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
            new PhotoViewAttacher(image);
        }else if (imgUrl != null) {
            OkGo.get(imgUrl).execute(new BitmapCallback() {

                @Override
                public void onSuccess(Bitmap data, Call call, Response response) {
                    image.setImageBitmap(data);
                    new PhotoViewAttacher(image);
                }

            });
        }

        // Closing recycles the displayed bitmap, including one passed in by the caller, so the
        // caller must not draw that bitmap again afterwards.
        dialog.findViewById(R.id.img_back).setOnClickListener((v) -> {
                dialog.dismiss();
                if(image != null) {
                    Drawable d = image.getDrawable();
                    if (d != null && d instanceof BitmapDrawable) {
                        BitmapDrawable bd = (BitmapDrawable) d;
                        Bitmap b = bd.getBitmap();
                        if (b != null && !b.isRecycled()) {
                            b.recycle();
                        }
                    }
                }
        });

        // 使其可以监听返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Only the first back press closes the dialog and recycles the bitmap; key repeats
                // are ignored.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    if(image != null) {
                        Drawable d = image.getDrawable();
                        if (d != null && d instanceof BitmapDrawable) {
                            BitmapDrawable bd = (BitmapDrawable) d;
                            Bitmap b = bd.getBitmap();
                            if (b != null && !b.isRecycled()) {
                                b.recycle();
                            }
                        }
                    }
                }
                // Returns true for every key, so the dialog's default key handling never runs.
                return true;
            }
        });

        dialog.show();
    }

    /**
     * 根据请求后的url路径（含参数）中获取参数的值
     *
     * @param mUrl    url="api/model/module/index?md=dev&wcode=123456&client=1&ver=v1.0"
     * @param module "wcode"
     * @return "123456"
     */
    public static String analysisURLCode(String mUrl, String module) {
        // Requires mUrl to contain module followed by "=" and, later, "&client". With the example
        // above, s points at "wcode", s + 5 + 1 skips "wcode=", and e stops before "&client",
        // giving "123456".
        int s = mUrl.indexOf(module);
        int e = mUrl.indexOf("&client");
        return mUrl.substring(s + module.length() + 1, e);
    }

    /**
     * 获取base64
     *
     * @param iPath :原图片的全路径 或者相对路径
     * @return base64
     */
    public static String base64Image(String iPath) {
        return base64Image(new File(iPath));
    }

    /**
     * 获取base64
     *
     * @param image :原图片的全路径 或者相对路径
     * @return base64
     */
    public static String base64Image(@NotNull File image) {
        String encodedImage = null;

        // try-with-resources closes the source even when reading fails; any failure leaves the
        // result null.
        try (BufferedSource source = Okio.buffer(Okio.source(image))) {
            // Read bytes from the input file.
            byte[] inputBytes = source.readByteArray();

            // Converte them to a Base64 string.
            encodedImage = Base64.encodeToString(inputBytes, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodedImage;
    }

    /**
     * 获取Bitmap的base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        try {
            // Returns null for a null or recycled bitmap, or on any error.
            if (bitmap != null && !bitmap.isRecycled()) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 90, so transparency is lost and the
                // bytes differ from any source file. DEFAULT inserts line breaks, unlike
                // base64Image's NO_WRAP.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                baos.flush();
                String result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                baos.close();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // Starts as true, so the app counts as background if no running process has this package's
        // name.
        boolean res = true;
        String mRunningPackageName = "empty";
        for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
            if (appProcess.processName.equals(context.getPackageName())) {
                mRunningPackageName = appProcess.processName;
                // Only FOREGROUND and VISIBLE importance count as foreground; every other level is
                // treated as background.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    res = true;
                } else if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    res = false;
                } else {
                    res = true;
                }
            }
        }
        if (res) {
            Log.d("test", "后台" + ":" + mRunningPackageName);
        } else {
            Log.d("test", "前台" + "+" + mRunningPackageName);
        }
        return res;
    }
}
