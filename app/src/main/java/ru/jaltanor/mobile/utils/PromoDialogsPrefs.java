/*
 * Keeps launch-based bookkeeping for promo dialogs in its own preferences file through a lazily
 * created singleton. addAppLaunch increments the stored launch count and caches it in a field;
 * setLastShow records that cached launch and the current time in milliseconds under keys prefixed
 * by the category, for example "rate" gives "rate_last_show_launch". Missing keys read as 0.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ru.jaltanor.mobile.Fotostrana;

public class PromoDialogsPrefs {

    public static final String PREF_NAME = "promosPrefsLaunch";

    private SharedPreferences preferences;

    private static PromoDialogsPrefs instance;

    public static synchronized PromoDialogsPrefs getInstance() {
        if (instance == null) {
            instance = new PromoDialogsPrefs();
        }
        return instance;
    }

    private PromoDialogsPrefs() {
        this(PREF_NAME);
    }

    private PromoDialogsPrefs(String prefsFilename) {
        preferences = new AsyncSharedPreferences(Fotostrana.getAppContext(), prefsFilename, Context.MODE_PRIVATE);
    }

    private int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    private long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    private void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private void set(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Holds the value only for this process: it stays 0 until addAppLaunch runs, so setLastShow
     * called before that stores launch 0.
     */
    private int launch;

    public void addAppLaunch(){
        launch = getInt("launchCount") + 1;
        set("launchCount", launch);
    }

    public int getAppLaunch(){
        return launch;
    }

    public int getLastShowLaunch(String category) {
        return getInt(category+"_last_show_launch");
    }

    public long getLastShowTime(String category) {
        return getLong(category+"_last_show_time");
    }

    public void setLastShow(String category) {
        set(category+"_last_show_launch", getAppLaunch());
        set(category+"_last_show_time", System.currentTimeMillis());
    }
}
