/*
 * Builds a fallback AdapterParameters whose getters return empty or off values: an empty
 * server-parameter map, null unit and placement ids, and false for consent and debug.
 */
package dortanex.tech.unfiled;

import java.util.HashMap;

public final class AdapterParametersDefaults {
    public static AdapterParameters defaults() {
        return new AdapterParameters() {
            @Override
            public HashMap<String, Object> getServerParameters() {
                // A new map on every call, so entries a caller adds never show up in later
                // results.
                return new HashMap<String,Object>();
            }

            @Override
            public String getAdUnitId() {
                return null;
            }

            @Override
            public String getThirdPartyAdPlacementId() {
                return null;
            }

            @Override
            public boolean hasUserConsent() {
                return false;
            }

            @Override
            public boolean isDebugMode() {
                return false;
            }
        };
    }
}
