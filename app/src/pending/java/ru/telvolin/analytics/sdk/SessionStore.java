package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Only observeSessionConfig returns directly, as a Flow. Every other method takes a Continuation
 * and suspends in Kotlin callers.
 */
public interface SessionStore {

     Flow<SessionConfiguration> observeSessionConfig();

     Object getSession(Continuation<? super SessionInfo> continuation);

     Object getActiveSessions(Continuation<? super List<SessionInfo>> continuation);

     Object getSessionEvents(Continuation<? super List<SessionEvent>> continuation);

     Object getLastSession(Continuation<? super SessionInfo> continuation);

     Object insertSession(SessionInfo sessionInfo, Continuation<? super Unit> continuation);

     Object updateSession(SessionInfo sessionInfo, Continuation<? super Unit> continuation);

     /**
      * Takes the SessionEvent objects themselves rather than ids.
      */
     Object removeEvents(List<SessionEvent> events, Continuation<? super Unit> continuation);

     Object clearSessions(Continuation<? super Unit> continuation);

     Object updateSessionConfig(SessionConfiguration sessionConfig, Continuation<? super Unit> continuation);
}
