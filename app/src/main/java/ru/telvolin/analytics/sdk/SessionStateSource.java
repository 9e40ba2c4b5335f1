/*
 * Exposes session state changes as a Kotlin coroutine Flow for callers to collect.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

public interface SessionStateSource {

      Flow<SessionState> observeStates();
}
