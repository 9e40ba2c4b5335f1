/*
 * Decides when to open the no-ads offer from stored counters kept by NoAdvPrefs, and checks web
 * places against a fixed list. needOpen compares the number of closed full-screen ads with a
 * threshold that starts at FIRST_SHOW. The threshold doubles only when calculateNextStartValue is
 * called, and buySuccess wipes both stored values.
 */
package ru.jaltanor.mobile.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class NoAdvManager {
    private static final String TAG = "NoAdvManager";
    private final int FIRST_SHOW = 5;
    private static final NoAdvManager ourInstance = new NoAdvManager();
    private final List<String> webPlaces = Arrays.asList("rating-interval","rating-3-card","rating-15-card","rating-45-card");

    public static NoAdvManager getInstance() {
        return ourInstance;
    }

    private NoAdvManager() {
    }

    public void fsAdvClosed() {
        NoAdvPrefs.getInstance().incrementFsAdvClosed();
        Timber.d("fsAdvClosed");
    }

    public void calculateNextStartValue() {
        // With no stored value this reads 5 and stores 10, then 20 on the next call.
        int nextStartValue = NoAdvPrefs.getInstance().getNextStartValue(FIRST_SHOW) * 2;
        NoAdvPrefs.getInstance().setNextStartValue(nextStartValue);
        Timber.d("calculateNextStartValue: "+nextStartValue);
    }

    /**
     * Reads state without changing it, so once true it stays true until the threshold is raised or
     * prefs are cleared.
     */
    public boolean needOpen() {
        int closedFsAdvCount = NoAdvPrefs.getInstance().getFsAdvClose();
        Timber.d("needOpen: closedFsAdvCount: "+closedFsAdvCount);
        int startAt = NoAdvPrefs.getInstance().getNextStartValue(FIRST_SHOW);
        Timber.d("needOpen: startAt: "+startAt);
        // Open once the threshold is reached, and also right after the first closed full-screen ad
        return closedFsAdvCount >= startAt || closedFsAdvCount == 1;
    }

    /**
     * Null or empty gives false; otherwise an exact, case-sensitive match against the four names.
     */
    public boolean needTrackWebPlace(String place) {
        if (TextUtils.isEmpty(place)) {
            return false;
        }
        return webPlaces.contains(place);
    }

    /**
     * Clearing removes the counter and threshold, so counting restarts at 0 and the threshold
     * falls back to 5.
     */
    public void buySuccess() {
        NoAdvPrefs.getInstance().clear();
    }
}
