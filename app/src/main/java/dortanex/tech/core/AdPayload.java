package dortanex.tech.core;

/**
 * What a Garrera callback is about: the ad type (Garrera.INTERSTITIAL, Garrera.REWARDED) and the ad
 * unit ID it was loaded for.
 */
public class AdPayload {
    public final int adType;
    public final String adUnitId;

    public AdPayload(int adType, String adUnitId) {
        this.adType = adType;
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "AdPayload{adType=" + adType + ", adUnitId=" + adUnitId + "}";
    }
}
