package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in helper shared by the ad-network stand-ins of this module (no SDK's class). Every stand-in
 * network loads a plain placeholder ad and reports its callbacks on the main thread; a test may make
 * one network's loads fail with {@link #setLoadsFail}.
 */
public final class AdNetworks {
    public static final String YANDEX = "yandex";
    public static final String MY_TARGET = "mytarget";
    public static final String APPLOVIN = "applovin";
    public static final String UNITY = "unity";
    public static final String VUNGLE = "vungle";
    public static final String MOPUB = "mopub";
    public static final String FACEBOOK = "facebook";
    public static final String IRONSOURCE = "ironsource";
    public static final String MBRIDGE = "mbridge";
    public static final String ADCOLONY = "adcolony";
    public static final String STARTIO = "startio";
    public static final String ADMOB = "admob";

    /** The error code the stand-ins report for a failed load ("no fill"). */
    public static final int NO_FILL = 3;
    public static final String NO_FILL_MESSAGE = "No fill";

    private static final Set<String> FAILING = ConcurrentHashMap.newKeySet();

    private AdNetworks() {
    }

    /** Makes every later load of this network fail (true) or succeed again (false). */
    public static void setLoadsFail(String network, boolean fail) {
        if (fail) {
            FAILING.add(network);
        } else {
            FAILING.remove(network);
        }
    }

    public static boolean loadFails(String network) {
        return FAILING.contains(network);
    }

    /** Runs the callback later on the main thread, as the SDKs do. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The plain placeholder an ad shows: one solid box with a readable label. */
    public static TextView placeholder(Context context, String network) {
        TextView view = new TextView(context);
        view.setText("Ad (" + network + ")");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        view.setMinHeight(50);
        return view;
    }
}
