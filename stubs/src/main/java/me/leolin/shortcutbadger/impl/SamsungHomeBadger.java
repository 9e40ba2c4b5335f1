/*
 * Stand-in for me.leolin.shortcutbadger.impl.SamsungHomeBadger in its 1.0 form (see
 * ShortcutBadger): the badger chosen when Samsung's launcher is the home app.
 */
package me.leolin.shortcutbadger.impl;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SamsungHomeBadger extends ShortcutBadger {

    public SamsungHomeBadger(Context context) {
        super(context);
    }

    @Override
    public List<String> getSupportLaunchers() {
        return Arrays.asList("com.sec.android.app.launcher", "com.sec.android.app.twlauncher");
    }
}
