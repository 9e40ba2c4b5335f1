/*
 * Stand-in for io.appmetrica.analytics.DeferredDeeplinkListener (AppMetrica SDK; see AppMetrica).
 */
package io.appmetrica.analytics;

public interface DeferredDeeplinkListener {

    enum Error {
        NOT_A_FIRST_LAUNCH("Deferred deeplink can be requested only at the first launch"),
        PARSE_ERROR("Could not parse the referrer"),
        UNKNOWN("Unknown error"),
        NO_REFERRER("No referrer was found");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    void onDeeplinkLoaded(String deeplink);

    void onError(Error error, String referrer);
}
