/*
 * Stand-in for io.appmetrica.analytics.AppMetrica (the AppMetrica analytics SDK, kept out of the
 * Robolectric build: its activation starts its own service and threads). Once activated, it keeps
 * what it is given (events, profiles, errors, revenues, reporters) in memory (before, the main
 * reporter drops it, as the SDK sends nothing before its activation); it answers the startup-parameter
 * request with a device id hash made once for this install, and has no deferred deep link.
 */
package io.appmetrica.analytics;

import android.content.Context;

import io.appmetrica.analytics.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppMetrica {

    private static final MemoryReporter MAIN = new MemoryReporter("main");
    private static final Map<String, MemoryReporter> REPORTERS = new HashMap<>();
    private static final List<String> REFERRAL_URLS = Collections.synchronizedList(new ArrayList<>());
    private static String deviceIdHash;
    private static volatile String activatedKey;

    private AppMetrica() {
    }

    /** Activates the SDK with the app's API key: the main reporter keeps what it is sent from now on. */
    public static void activate(Context context, AppMetricaConfig config) {
        activatedKey = config.apiKey;
    }

    public static void reportEvent(String eventName) {
        if (activatedKey != null) MAIN.reportEvent(eventName);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        if (activatedKey != null) MAIN.reportEvent(eventName, jsonValue);
    }

    public static void reportUserProfile(UserProfile profile) {
        if (activatedKey != null) MAIN.reportUserProfile(profile);
    }

    public static void reportError(String message, String errorMessage) {
        if (activatedKey != null) MAIN.reportError(message, errorMessage);
    }

    public static void reportError(String groupIdentifier, String message, Throwable error) {
        if (activatedKey != null) MAIN.reportError(groupIdentifier, message, error);
    }

    public static void reportRevenue(Revenue revenue) {
        if (activatedKey != null) MAIN.reportRevenue(revenue);
    }

    public static void reportReferralUrl(String url) {
        REFERRAL_URLS.add(url);
    }

    public static synchronized void activateReporter(Context context, ReporterConfig config) {
        if (!REPORTERS.containsKey(config.apiKey)) {
            REPORTERS.put(config.apiKey, new MemoryReporter(config.apiKey));
        }
    }

    public static synchronized IReporter getReporter(Context context, String apiKey) {
        MemoryReporter reporter = REPORTERS.get(apiKey);
        if (reporter == null) {
            reporter = new MemoryReporter(apiKey);
            REPORTERS.put(apiKey, reporter);
        }
        return reporter;
    }

    /** No install came through a link here, so there is never a deferred deep link. */
    public static void requestDeferredDeeplink(DeferredDeeplinkListener listener) {
        listener.onError(DeferredDeeplinkListener.Error.NO_REFERRER, null);
    }

    public static void requestStartupParams(Context context, StartupParamsCallback callback, List<String> params) {
        synchronized (AppMetrica.class) {
            if (deviceIdHash == null) {
                deviceIdHash = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            }
        }
        callback.onReceive(new StartupParamsCallback.Result(deviceIdHash));
    }
}
