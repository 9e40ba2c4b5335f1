package dortanex.tech.unfiled;

import java.util.HashMap;

/**
 * Settings an adapter reads for one request; AdapterParametersDefaults.defaults supplies fallback
 * values.
 */
public interface AdapterParameters {
    HashMap<String, Object> getServerParameters();

    boolean hasUserConsent();

    boolean isDebugMode();

    String getAdUnitId();

    String getThirdPartyAdPlacementId();
}
