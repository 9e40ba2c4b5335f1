/*
 * Declares clear, reset and save for crash settings, plus saveSession in Kotlin suspend form,
 * which takes a continuation.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CrashConfigStore {

     void clear();

     void reset();

     void save(CrashConfiguration config);

     Object saveSession(SessionEntity session, Continuation<? super Unit> continuation);

}
