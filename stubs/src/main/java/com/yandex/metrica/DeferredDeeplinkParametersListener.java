/*
 * Stand-in for com.yandex.metrica.DeferredDeeplinkParametersListener (the Yandex Metrica analytics
 * SDK's callback for deferred deep link parameters). Only the members the app calls.
 */
package com.yandex.metrica;

import java.util.Map;

public interface DeferredDeeplinkParametersListener {

    void onParametersLoaded(Map<String, String> parameters);

    void onError(Error error, String errorDescription);

    enum Error {
        NO_REFERRER("No install referrer can be had");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
