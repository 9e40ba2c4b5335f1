package me.garrera.ads.common;

import java.util.HashMap;

/**
 * What a waterfall hands an adapter to load or show one ad.
 */
public interface YbiAdapterResponseParameters {
    String getAdUnitId();

    String getThirdPartyAdPlacementId();

    HashMap<String, String> getServerParameters();

    boolean hasUserConsent();
}
