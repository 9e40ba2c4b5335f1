/*
 * Persists two integers in a private preferences file: the count of closed full-screen ads and the
 * next threshold. A single instance is created lazily under a synchronized getInstance and opens
 * the file through the application context. Writes use apply, so new values are visible in memory
 * at once while the disk write finishes in the background.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ru.jaltanor.mobile.Fotostrana;

import timber.log.Timber;

public class NoAdvPrefs {
    public static final String PREF_NAME = "noAdvPrefs";
    private static final String TAG = "NoAdvPrefs";
    private static NoAdvPrefs instance;
    private SharedPreferences sp;

    public static synchronized NoAdvPrefs getInstance() {
        if (instance == null)
            instance = new NoAdvPrefs();
        return instance;
    }

    private NoAdvPrefs(String tag) {
        sp = Fotostrana.getAppContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
    }

    private NoAdvPrefs() {
        this(PREF_NAME);
    }

    private int getInt(String key, int defaultVal) {
        return sp.getInt(key, defaultVal);
    }

    private void set(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void incrementFsAdvClosed() {
        // A missing key reads as 0, so the first call stores 1.
        int value = getInt("fsAdvClosed", 0);
        value++;
        set("fsAdvClosed", value);
        Timber.d("incrementAdv: "+value);
    }

    public void setNextStartValue(int startValue) {
        set("nextStartAt", startValue);
        Timber.d("setNextStartValue: "+startValue);
    }

    /**
     * The caller's default is returned only while no threshold has been stored.
     */
    public int getNextStartValue(int defaultValue) {
        return getInt("nextStartAt", defaultValue);
    }

    public int getFsAdvClose() {
        return getInt("fsAdvClosed", 0);
    }

    /**
     * Removes every key in this file, not only the two used here.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
