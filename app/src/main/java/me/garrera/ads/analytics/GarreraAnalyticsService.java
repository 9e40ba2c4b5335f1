package me.garrera.ads.analytics;

import android.app.Activity;

import me.garrera.ads.common.AdvertInfo;

/**
 * Thin facade: each method forwards unchanged to the one AnalyticsCore created with this service,
 * so every call on a service instance acts on that same core object.
 */
public class GarreraAnalyticsService {
    final AnalyticsCore core = new AnalyticsCore();

    /**
     * Sets up the publisher data used for further event processing.
     *
     * @param publisherID  publisher id
     * @param appID        app id
     * @param bundleID     bundle id of the app
     * @param serviceName  service name
     */

    public void setPublisherInfo(String publisherID, String appID, String bundleID, String serviceName) {
        core.setPublisherInfo(publisherID, appID, bundleID, serviceName);
    }

    /**
     * Initializes the storage with the given activity
     *
     * @param context activity
     */
    public void initStorage(Activity context) {
        core.initStorage(context);
    }

    /**
     * Registers event while creating request to server
     *
     * @param advertInfo wrapper class for current advert info
     */
    public void registerRequest(AdvertInfo advertInfo) {
        core.registerRequest(advertInfo);
    }

    /**
     * Sets the request id
     *
     * @param requestID request id
     */
    public void setRequestID(String requestID) {
        core.setRequestID(requestID);
    }

    /**
     * Registers click event
     */
    public void trackClick() {
        core.trackClick();
    }

    /**
     * Registers view event
     */
    public void trackView() {
        core.trackView();
    }

    /**
     * Registers custom event
     *
     * @param type    type of the event
     * @param content event content
     */
    public void createEvent(String type, String content) {
        core.createEvent(type, content);
    }

    /**
     * Enables or disables debug mode
     *
     * @param enable true to enable debug
     */
    public void enableDebug(boolean enable) {
        core.enableDebug(enable);
    }
}
