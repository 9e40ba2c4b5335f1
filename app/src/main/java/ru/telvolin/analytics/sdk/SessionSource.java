/*
 * Declares saving a SessionState and observing stored state as a Preference, leaving both to
 * implementations.
 */
package ru.telvolin.analytics.sdk;

public interface SessionSource {
    Object save(SessionState session);

    Preference observe();
}
