package com.yandex.mobile.ads.common;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    /** JSON of the impression: the stand-in reports the ad unit and the ad type, and no revenue. */
    public String getRawData() {
        return rawData;
    }

    /** Made by the stand-in's ads when they show. */
    public static ImpressionData forUnit(String adUnitId, String adType) {
        return new ImpressionData("{\"requestId\":\"" + java.util.UUID.randomUUID() + "\",\"blockId\":\"" + adUnitId
                + "\",\"ad_unit_id\":\"" + adUnitId + "\",\"adType\":\"" + adType + "\"}");
    }
}
