/*
 * Colours an activity's status bar. On API 21 and later it uses Window.setStatusBarColor. On API
 * 19-20 it makes the bar translucent and paints a tagged view of status-bar height at the top of
 * the decor view. Below 19 it does nothing. The colour is first darkened by calculateStatusColor.
 * transparentStatusBar4Color instead lays the content under a transparent bar on API 21+ and shows
 * the colour through the content background.
 */
package com.telnevan.gaojijiao.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Tints the status bar. alpha (0-255) darkens the colour: 0 keeps it, 255 gives black.
 */
public class StatusBarUtil {
    /**
     * The tag lets setColor find the painted bar view on later calls and recolour it instead of
     * adding another.
     */
    private static final String FAKE_STATUS_BAR_TAG = "gj_status_bar";

    public static void setColor(Activity activity, int color, int alpha) {
        int darkened = calculateStatusColor(color, alpha);
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // the translucent-status flag cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(darkened);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Before 21 the bar is made translucent and a view of its height is painted under it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decor = (ViewGroup) window.getDecorView();
            View bar = decor.findViewWithTag(FAKE_STATUS_BAR_TAG);
            if (bar == null) {
                bar = new View(activity);
                bar.setTag(FAKE_STATUS_BAR_TAG);
                decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity), Gravity.TOP));
                // This runs only when the bar view is first added: the first content child is set
                // to fit system windows, so it is padded below the translucent bar instead of
                // drawn under it.
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(true);
            }
            bar.setBackgroundColor(darkened);
        }
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** Transparent status bar with the layout drawn under it; the root's background shows color. */
    public static void transparentStatusBar4Color(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE extends the layout under the bar. The first content
        // child then fits system windows, so its views stay below the bar while the content
        // background fills the bar area.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.setBackgroundColor(color);
        if (content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(true);
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity. E.g.
     * 0xFF3F51B5 with alpha 112 gives a factor of about 0.5608, so red 63 becomes 35, green 81
     * becomes 45 and blue 181 becomes 102.
     */
    private static int calculateStatusColor(int color, int alpha) {
        // With alpha 0 the colour returns unchanged, keeping its own alpha byte; any other alpha
        // yields an opaque colour.
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; when it is not found the result
     * is 0, and the painted bar is then zero pixels high.
     */
    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
