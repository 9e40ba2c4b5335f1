/*
 * Stores advertising-related values in a private SharedPreferences file through a lazily created
 * singleton. Integer keys hold the count of closed ads and a VIP promo start value, and a revenue
 * sum is stored as a BigDecimal string so that it round-trips without floating-point rounding.
 * Writes use apply(), so later reads see the new value at once while the disk write happens in the
 * background.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;

import ru.jaltanor.mobile.Fotostrana;

import timber.log.Timber;

/**
 * Настройки для показа рекламы
 */
public class AdvPrefs {

    private static final String TAG = "NoAdvPrefs";
    public static final String PREF_NAME = "noAdvPrefs";

    private static AdvPrefs instance;

    private SharedPreferences sp;

    private AdvPrefs() {
        this(PREF_NAME);
    }

    private AdvPrefs(String prefsName) {
        sp = Fotostrana.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static synchronized AdvPrefs getInstance() {
        if (instance == null) {
            instance = new AdvPrefs();
        }
        return instance;
    }

    private int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    private void set(String key, int i) {
        sp.edit().putInt(key, i).apply();
    }

    /**
     * A missing key reads as "0" and gives ZERO; a stored string that cannot be parsed is logged
     * and also gives ZERO rather than throwing.
     */
    private BigDecimal getBigDecimal(String key) {
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(sp.getString(key, "0"));
        } catch (Exception e) {
            Timber.e(e, "getBigDecimal: ");
            decimal = BigDecimal.ZERO;
        }
        return decimal;
    }

    private void set(String key, BigDecimal i) {
        // toString() may use exponent notation such as "1E+3", which the BigDecimal string
        // constructor in getBigDecimal parses back to the same value.
        sp.edit().putString(key, i.toString()).apply();
    }

    private static final String FS_ADV_CLOSED = "fsAdvClosed";

    public int incrementFsAdvClosed() {
        // Read, add one and write back: if 2 is stored, 3 is saved and returned; a missing key
        // starts from 0, so the first call returns 1.
        final int count = getInt(FS_ADV_CLOSED, 0) + 1;
        set(FS_ADV_CLOSED, count);
        Timber.d("incrementAdv: " + count);
        return count;
    }

    public int getFsAdvClose() {
        return getInt(FS_ADV_CLOSED, 0);
    }

    /**
     * Only the closed-ad count is reset; the VIP promo start value and the revenue sum are kept.
     */
    public void clear() {
        set(FS_ADV_CLOSED, 0);
    }

    private static final String NEXT_START_AT = "nextStartAt";
    public void setNextVipPromoStartValue(int value) {
        set(NEXT_START_AT, value);
        Timber.d("setNextStartValue: " + value);
    }

    public int getNextVipPromoStartValue(int def) {
        return getInt(NEXT_START_AT, def);
    }

    private static final String FS_ADV_REVENUE_YANDEX = "adRevenueSumYandex";

    public BigDecimal getAdRevenueSumYandex() {
        return getBigDecimal(FS_ADV_REVENUE_YANDEX);
    }

    public void setAdRevenueSumYandex(BigDecimal value) {
        set(FS_ADV_REVENUE_YANDEX, value);
    }
}
