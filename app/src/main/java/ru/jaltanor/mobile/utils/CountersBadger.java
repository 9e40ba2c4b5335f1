/*
 * Maintains the launcher icon badge. The count is persisted in SharedPrefs under KEY_BADGES_COUNT
 * and pushed to the home screen through ShortcutBadger. The stored value is written before the
 * badge call, and badge errors are ignored, so the saved count stays correct even on launchers
 * without badge support.
 */
package ru.jaltanor.mobile.utils;

import android.content.Intent;
import android.content.pm.PackageManager;

import me.leolin.shortcutbadger.ShortcutBadger;
import me.leolin.shortcutbadger.impl.SamsungHomeBadger;

import ru.jaltanor.mobile.Fotostrana;

public class CountersBadger {

    private static CountersBadger sInstance;

    private CountersBadger() {}

    public static final String KEY_BADGES_COUNT = "CountersManager.KEY_BADGES_COUNT";

    public static synchronized CountersBadger getInstance() {
        if (sInstance == null) {
            sInstance = new CountersBadger();
        }
        return sInstance;
    }

    public void resetBadges() {
        SharedPrefs.getInstance().remove(KEY_BADGES_COUNT);
        try {
            getBadger().remove();
        } catch (Exception e) {
        }
    }

    public void incrementBadgesCount() {
        // Example: if 4 is stored, 5 is saved and shown; a missing key starts from 0, so the badge
        // becomes 1.
        int count = SharedPrefs.getInstance().getInt(KEY_BADGES_COUNT, 0);
        count++;
        SharedPrefs.getInstance().set(KEY_BADGES_COUNT, count);
        try {
            getBadger().count(count);
        } catch (Exception e) {
        }
    }

    /**
     * Resolves the package of the default home activity. If the library's specialized badger lists
     * that package as supported, that badger is used; otherwise ShortcutBadger.with picks one for
     * the current launcher.
     */
    private ShortcutBadger getBadger() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        String currentHomePackage = Fotostrana.getAppContext()
                .getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .activityInfo
                .packageName;
        SamsungHomeBadger samsungBadger = new SamsungHomeBadger(Fotostrana.getAppContext());
        if (samsungBadger.getSupportLaunchers().contains(currentHomePackage)) {
            return samsungBadger;
        }
        return ShortcutBadger.with(Fotostrana.getAppContext());
    }
}
