package ru.jaltanor.mobile.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities (registered by the Application class): whether any of them is on
 * screen, which one is in front, and whether that one is an ad screen (the app's own ad activities
 * or those of the bundled ad SDKs), so that background work doesn't open screens over an ad.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static final String[] AD_SCREEN_PACKAGES = {
            "ru.jaltanor.mobile.ui.activities.ad.",
            "ru.melrivio.",
            "me.garrera.",
            "dortanex.tech."
    };

    private static int started;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public static boolean isApplicationVisible() {
        return started > 0;
    }

    /** The activity in front: null in the background and between two screens. */
    public static Activity getResumedActivity() {
        return resumedActivity.get();
    }

    public static boolean isAdvScreen() {
        Activity activity = resumedActivity.get();
        if (activity == null) {
            return false;
        }
        String name = activity.getClass().getName();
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
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == resumedActivity.get()) {
            resumedActivity = new WeakReference<>(null);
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
