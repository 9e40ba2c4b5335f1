/*
 * Stand-in for me.leolin.shortcutbadger.ShortcutBadger in its 1.0 form (with(context).count(n),
 * remove()), which the app calls and which no registry here serves (the served 1.1 line has another
 * API). It announces the count with the generic launcher broadcast.
 */
package me.leolin.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

public class ShortcutBadger {

    private static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    protected final Context context;

    protected ShortcutBadger(Context context) {
        this.context = context;
    }

    public static ShortcutBadger with(Context context) {
        return new ShortcutBadger(context);
    }

    public void count(int badgeCount) {
        Intent intent = new Intent(INTENT_ACTION);
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        context.sendBroadcast(intent);
    }

    public void remove() {
        count(0);
    }


    /** The launchers (home apps' packages) this badger is made for; the generic one names none. */
    public List<String> getSupportLaunchers() {
        return Collections.emptyList();
    }
}
