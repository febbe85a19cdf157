package q.rorbin.badgeview;

import android.view.View;

/** Stand-in for BadgeView's Badge interface (q.rorbin, not served by any registry): the members the app calls. */
public interface Badge {
    Badge bindTarget(View targetView);

    /** A number above 0 shows it, 0 hides the badge. */
    Badge setBadgeNumber(int badgeNumber);

    /** null hides the badge, "" shows a dot, any other text shows it. */
    Badge setBadgeText(String badgeText);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);

    void hide(boolean animate);
}
