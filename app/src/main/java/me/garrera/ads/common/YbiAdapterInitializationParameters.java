package me.garrera.ads.common;

import java.util.HashMap;

/**
 * What a waterfall hands an adapter to initialize it; the server parameters carry the publisher ID.
 */
public interface YbiAdapterInitializationParameters {
    boolean hasUserConsent();

    boolean isDebugMode();

    HashMap<String, String> getMetaData();

    HashMap<String, String> getServerParameters();
}
