/*
 * Runs one-time upgrade steps keyed by the number stored under "keyMigrationLast" in SharedPrefs,
 * 0 when absent. The steps run in ascending order, and each clears the WebView cache, then saves
 * its own number, so an interrupted run resumes at the next step. Once the stored number reaches
 * LAST_MIGRATION, nothing runs.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.webkit.WebView;

public class MigrationUtil {

    /**
     * Highest step number; a stored value below it triggers migrate.
     */
    private static final int LAST_MIGRATION = 670;

    public static void migrateIfNeed(Context context, WebView webView) {
        if (needMigration()) {
            migrate(context, webView);
        }
    }

    private static boolean needMigration() {
        return SharedPrefs.getInstance().getInt("keyMigrationLast", 0) < LAST_MIGRATION;
    }

    /**
     * A stored 520 skips the 510 step and runs 546 and 670; a stored 0 runs all three, clearing
     * the cache three times.
     */
    private static void migrate(Context context, WebView webView) {
        int lastMigration = SharedPrefs.getInstance().getInt("keyMigrationLast", 0);

        if (lastMigration < 510) {
            migrate510(context, webView);
        }

        if (lastMigration < 546) {
            migrate546(context, webView);
        }

        // The last step is gated by LAST_MIGRATION rather than a literal, and migrate670 saves
        // that same constant.
        if (lastMigration < LAST_MIGRATION) {
            migrate670(context, webView);
        }
    }

    private static void migrate510(Context context, WebView webView) {
        webView.clearCache(true);
        SharedPrefs.getInstance().set("keyMigrationLast", 510);
    }

    private static void migrate546(Context context, WebView webView) {
        webView.clearCache(true);
        SharedPrefs.getInstance().set("keyMigrationLast", 546);
    }

    private static void migrate670(Context context, WebView webView) {
        webView.clearCache(true);
        SharedPrefs.getInstance().set("keyMigrationLast", LAST_MIGRATION);
    }
}
