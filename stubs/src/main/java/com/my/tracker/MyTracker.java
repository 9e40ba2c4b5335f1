/*
 * Stand-in for com.my.tracker.MyTracker (the myTracker analytics SDK; not served here). It keeps
 * the events and purchases it is given, with its configuration and parameters.
 */
package com.my.tracker;

import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTracker {

    private static final MyTrackerConfig CONFIG = new MyTrackerConfig();
    private static final MyTrackerParams PARAMS = new MyTrackerParams();
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<JSONObject> PURCHASES = Collections.synchronizedList(new ArrayList<>());
    private static String sdkKey;

    private MyTracker() {
    }

    /**
     * Only keeps the key and ignores the application, which the myTracker SDK uses to start
     * tracking.
     */
    public static void initTracker(String key, Application application) {
        sdkKey = key;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return CONFIG;
    }

    public static MyTrackerParams getTrackerParams() {
        return PARAMS;
    }

    public static void trackEvent(String name) {
        EVENTS.add(name);
    }

    public static void trackEvent(String name, Map<String, String> attributes) {
        EVENTS.add(name + " " + new HashMap<>(attributes));
    }

    /**
     * Keeps only purchaseData and sends nothing, while myTracker reports the purchase with its SKU
     * details and signature.
     */
    public static void trackPurchaseEvent(JSONObject skuDetails, JSONObject purchaseData, String dataSignature) {
        PURCHASES.add(purchaseData);
    }
}
