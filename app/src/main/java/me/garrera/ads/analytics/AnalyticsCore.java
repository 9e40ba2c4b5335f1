/*
 * Collects analytics event lines in memory and in one preferences string. The fields stamped on a
 * line are read when it is created, so setPublisherInfo, setRequestID and initStorage must run
 * before the events they should affect.
 */
package me.garrera.ads.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import me.garrera.ads.common.AdvertInfo;

/**
 * Keeps the SDK's analytics events: each one is "type|content" tagged with the publisher info and
 * the current request ID, and is kept in memory and in the app's preferences (see initStorage).
 */
class AnalyticsCore {
    private static final String STORAGE = "garrera_analytics";
    private static final String EVENTS_KEY = "events";

    private final List<String> events = new ArrayList<>();
    private SharedPreferences storage;
    private String publisherID;
    private String appID;
    private String bundleID;
    private String serviceName;
    private String requestID;
    /**
     * Set by registerRequest; click and view events name its network, or carry empty content
     * before any request.
     */
    private AdvertInfo registeredAdvert;
    private boolean isDebug;

    void setPublisherInfo(String publisherID, String appID, String bundleID, String serviceName) {
        this.publisherID = publisherID;
        this.appID = appID;
        this.bundleID = bundleID;
        this.serviceName = serviceName;
    }

    void initStorage(Activity context) {
        storage = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }

    void registerRequest(AdvertInfo advertInfo) {
        registeredAdvert = advertInfo;
        createEvent("request", advertInfo.networkName);
    }

    void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    void trackClick() {
        createEvent("click", registeredAdvert == null ? "" : registeredAdvert.networkName);
    }

    void trackView() {
        createEvent("view", registeredAdvert == null ? "" : registeredAdvert.networkName);
    }

    void createEvent(String type, String content) {
        // Fields never set appear as the text "null", e.g. "view||null|null|null|null|null" before
        // any setup.
        String event = type + "|" + content + "|" + publisherID + "|" + appID + "|" + bundleID + "|"
                + serviceName + "|" + requestID;
        events.add(event);
        if (storage != null) {
            String kept = storage.getString(EVENTS_KEY, "");
            // Events are newline-joined in one growing string: the first is stored alone, each
            // later one follows a newline. apply updates the in-memory value at once and writes to
            // disk in the background.
            storage.edit().putString(EVENTS_KEY, kept.isEmpty() ? event : kept + "\n" + event).apply();
        }
        if (isDebug) {
            Log.i("GarreraAds", "analytics event: " + event);
        }
    }

    void enableDebug(boolean enable) {
        isDebug = enable;
    }
}
