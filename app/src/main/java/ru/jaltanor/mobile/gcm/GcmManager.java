/*
 * Starts RegistrationService from the given activity so the push token gets registered; any
 * Throwable from starting it is swallowed.
 */
package ru.jaltanor.mobile.gcm;

import android.app.Activity;
import android.content.Intent;

public class GcmManager {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static void register(Activity activity) {
        try {
            activity.startService(new Intent(activity, RegistrationService.class));
        } catch (Throwable ignored) {
            // failures to start the service are ignored
        }
    }
}
