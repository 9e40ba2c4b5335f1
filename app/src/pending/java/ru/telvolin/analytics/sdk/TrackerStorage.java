package ru.telvolin.analytics.sdk;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions. updateParams takes none and returns
 * directly.
 */
public interface TrackerStorage {

     Object clearAll(Continuation<? super Unit> continuation);

     Object saveEvent(EmitterEvent emitterEvent, EmitEventContinuation emitEventContinuation);

     Object saveConfig(EmitterConfig emitterConfig, Continuation<? super Unit> continuation);

     Unit updateParams(HashMap hashMap);

     Object saveNetworkConfig(NetworkConfiguration networkConfiguration, Continuation<? super Unit> continuation);
}
