/*
 * Reads one ad-server answer into six optional IDs: the request's own, and the unit or placement
 * IDs of the networks the mediation falls back to. The constructor pulls each field from the JSON
 * once and the getters only hand them back, so an instance never changes after it is built.
 */
package me.garrera.ads.dsp.common;

import org.json.JSONObject;

/**
 * What the ad server tells about one ad request: its ID, and the other networks' IDs that the
 * mediation falls back to when this request has no ad.
 */
public class RequestInfo {
    private final String requestID;
    private final String ironSourceAppID;
    private final String ironSourceInterstitialPlacementID;
    private final String ironSourceRewardedPlacementID;
    private final String yandexInterstitialUnitID;
    private final String yandexRewardedUnitID;

    public RequestInfo(JSONObject json) {
        requestID = text(json, "requestID");
        ironSourceAppID = text(json, "ironSourceAppID");
        ironSourceInterstitialPlacementID = text(json, "ironSourceInterstitialPlacementID");
        ironSourceRewardedPlacementID = text(json, "ironSourceRewardedPlacementID");
        yandexInterstitialUnitID = text(json, "yandexInterstitialUnitID");
        yandexRewardedUnitID = text(json, "yandexRewardedUnitID");
    }

    /**
     * A null object, a missing key or a JSON null all give null; any other value comes back as
     * text, so a number 42 reads as "42".
     */
    private static String text(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    public String getRequestID() {
        return requestID;
    }

    public String getIronSourceAppID() {
        return ironSourceAppID;
    }

    public String getIronSourceInterstitialPlacementID() {
        return ironSourceInterstitialPlacementID;
    }

    public String getIronSourceRewardedPlacementID() {
        return ironSourceRewardedPlacementID;
    }

    public String getYandexInterstitialUnitID() {
        return yandexInterstitialUnitID;
    }

    public String getYandexRewardedUnitID() {
        return yandexRewardedUnitID;
    }
}
