/*
 * Stand-in for io.appmetrica.analytics.IReporter (AppMetrica SDK; see AppMetrica).
 */
package io.appmetrica.analytics;

import io.appmetrica.analytics.profile.UserProfile;

public interface IReporter {
    void reportEvent(String eventName);

    void reportEvent(String eventName, String jsonValue);

    void reportUserProfile(UserProfile profile);

    void reportError(String message, String errorMessage);

    void reportError(String groupIdentifier, String message, Throwable error);

    void reportRevenue(Revenue revenue);

    void resumeSession();

    void pauseSession();
}
