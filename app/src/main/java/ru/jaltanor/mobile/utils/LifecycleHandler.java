package ru.jaltanor.mobile.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities (registered by the Application class): whether any of them is on
 * screen, and whether the screen in front is an ad screen (the app's own ad activities or those of
 * the bundled ad SDKs), so that background work doesn't open screens over an ad.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static final String[] AD_SCREEN_PACKAGES = {
            "ru.jaltanor.mobile.ui.activities.ad.",
            "ru.melrivio.",
            "me.garrera.",
            "dortanex.tech."
    };

    private static int started;
    private static String resumedActivityName;

    public static boolean isApplicationVisible() {
        return started > 0;
    }

    public static boolean isAdvScreen() {
        String name = resumedActivityName;
        if (name == null) {
            return false;
        }
        for (String prefix : AD_SCREEN_PACKAGES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getClass().getName().equals(resumedActivityName)) {
            resumedActivityName = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --started;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
