/*
 * Stand-in for com.appsflyer.AppsFlyerLib (the AppsFlyer attribution SDK; its served build sends
 * everything to AppsFlyer's servers, which can't be had here). It keeps the events it is given,
 * holding them back while it waits for a customer user id as told, and reports that no
 * attribution data can be had.
 */
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<Map.Entry<String, Map<String, Object>>> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> heldEvents = new ArrayList<>();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean debugLog;
    private boolean waitForCustomerUserId;
    private boolean started;
    private String customerUserId;
    private int resumedActivities;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Counts the app's activities in the foreground (the older session calls). */
    public static synchronized void onActivityResume(Activity activity) {
        INSTANCE.resumedActivities++;
    }

    public static synchronized void onActivityPause(Activity activity) {
        if (INSTANCE.resumedActivities > 0) {
            INSTANCE.resumedActivities--;
        }
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    /**
     * Only stores the flag: this stub writes no log, unlike the real SDK, which logs its requests
     * when debug logging is on.
     */
    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void waitForCustomerUserId(boolean wait) {
        this.waitForCustomerUserId = wait;
    }

    /**
     * Fails the conversion callback at once, on the calling thread, where the real SDK answers
     * after reaching its servers.
     */
    public void start(Context context) {
        started = true;
        if (conversionListener != null) {
            conversionListener.onConversionDataFail("No attribution server");
        }
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized void setCustomerIdAndLogSession(String id, Context context) {
        customerUserId = id;
        waitForCustomerUserId = false;
        for (Object[] held : heldEvents) {
            record((String) held[0], castValues(held[1]), (AppsFlyerRequestListener) held[2]);
        }
        heldEvents.clear();
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues,
                                      AppsFlyerRequestListener listener) {
        if (waitForCustomerUserId && customerUserId == null) {
            heldEvents.add(new Object[]{eventName, eventValues, listener});
            return;
        }
        record(eventName, eventValues, listener);
    }

    /**
     * Keeps the event in memory and calls onSuccess at once, on the caller's thread; nothing is
     * sent, so onError is never called here.
     */
    private void record(String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        Map<String, Object> values = eventValues != null ? new HashMap<>(eventValues) : new HashMap<>();
        loggedEvents.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName, values));
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castValues(Object values) {
        return (Map<String, Object>) values;
    }
}
