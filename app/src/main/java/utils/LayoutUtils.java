package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Layout and link helpers of the DSP ad screens. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static int dpToPx(int dp, float density) {
        return Math.round(dp * density);
    }

    /** Opens the link outside the ad (browser or the app that handles it); true when one did. */
    public static boolean openUrl(Context context, String url) {
        if (url == null || url.isEmpty()) return false;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
