package com.telnevan.tools;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;

import com.telnevan.gaojijiao.base.BaseApplication;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's own BaseApplication as Robolectric hosts it (robolectric.properties), given what a phone gives every
 * app before its onCreate and Robolectric does not: a native library folder (Fresco's SoLoader reads it) and the
 * manifest's content providers, installed (lifecycle's ProcessLifecycleOwner starts from one). Each test is a new
 * process on a phone, so the lifecycle library's process-wide singletons start afresh too, and so do FileProvider's
 * roots, read from the external storage that holds the app's files. The media store is the
 * one that an app targeting API 28 finds: a row may name its file (_data), which Robolectric's API 35 store refuses.
 * The media player knows a sound's length (WAV and MP3, files and addresses) and the microphone speaks in real time, as a phone's do.
 */
public class HostApplication extends BaseApplication {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getDir("lib", MODE_PRIVATE).getPath();
        try {
            Field done = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            done.setAccessible(true);
            ((AtomicBoolean) done.get(null)).set(false);
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            set(owner, "mRegistry", new LifecycleRegistry(owner));
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            // the app's external files lie in its external storage, as on a phone; FileProvider's root cache is the JVM's
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().toPath());
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            for (ProviderInfo p : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(MediaStore.class, "media");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(HostApplication::sound);
        // the microphone of a quiet room: silence, delivered as fast as it is spoken
        org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {   // 16-bit samples
                    Thread.sleep(size * 1000L / (2L * record.getSampleRate() * record.getChannelCount()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                java.util.Arrays.fill(data, offset, offset + size, (byte) 0);
                return size;
            }
        });
        super.onCreate();
    }

    private static org.robolectric.shadows.ShadowMediaPlayer.MediaInfo sound(org.robolectric.shadows.util.DataSource source) {
        try {
            Field f = source.getClass().getDeclaredField("dataSource");
            f.setAccessible(true);
            String name = (String) f.get(source);
            byte[] b;
            try (java.io.InputStream in = name.contains("://") ? new java.net.URL(name).openStream() : new java.io.FileInputStream(name)) {
                b = in.readAllBytes();
            }
            int ms;
            try (javax.sound.sampled.AudioInputStream in = javax.sound.sampled.AudioSystem.getAudioInputStream(new java.io.ByteArrayInputStream(b))) {
                ms = (int) (in.getFrameLength() * 1000 / in.getFormat().getFrameRate());
            } catch (javax.sound.sampled.UnsupportedAudioFileException notWave) {
                ms = mp3(b);
            }
            return ms > 0 ? new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0) : null;
        } catch (Exception e) {
            return null;   // a sound the player cannot read
        }
    }

    /** An MP3's length in ms, from its MPEG layer III frame headers. */
    private static int mp3(byte[] b) {
        int[] kbps1 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}, kbps2 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        double ms = 0;
        for (int i = 0; i + 4 <= b.length; ) {
            int version = (b[i + 1] >> 3) & 3, rate = (b[i + 2] >> 4) & 15, hz = (b[i + 2] >> 2) & 3;
            if ((b[i] & 0xFF) != 0xFF || (b[i + 1] & 0xE6) != 0xE2 || version == 1 || rate == 0 || rate == 15 || hz == 3) {
                i++;
                continue;
            }
            int sampleRate = new int[]{44100, 48000, 32000}[hz] / (version == 3 ? 1 : version == 2 ? 2 : 4);
            int samples = version == 3 ? 1152 : 576;
            ms += samples * 1000.0 / sampleRate;
            i += samples / 8 * (version == 3 ? kbps1 : kbps2)[rate - 1] * 1000 / sampleRate + ((b[i + 2] >> 1) & 1);
        }
        return (int) ms;
    }

    /** Rows of files by _data path: insert names the file, the row's address opens it, a query by path finds it. */
    public static class MediaStore extends ContentProvider {
        private final java.util.List<String> files = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            files.add(v.getAsString("_data"));
            return android.content.ContentUris.withAppendedId(uri, files.size());
        }
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new java.io.File(files.get((int) android.content.ContentUris.parseId(uri) - 1)),
                    android.os.ParcelFileDescriptor.parseMode(mode));
        }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_id", "_data"});
            for (int i = 0; i < files.size(); i++) if (a == null || a.length == 0 || a[0].equals(files.get(i))) c.addRow(new Object[]{i + 1, files.get(i)});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
