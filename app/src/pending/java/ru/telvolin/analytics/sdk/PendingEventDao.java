package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Saves emitter configs and exposes them to observers as a flow.
 */
public interface PendingEventDao {
    Object insertPendingEvent(EmitterConfig emitterConfig, Continuation<? super Unit> continuation);

    Flow<EmitterConfig> observePendingEvents();
}
