package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ErrorEventDao {

    /**
     * This is the only method that returns directly, as a Flow. The rest take a Continuation and
     * suspend in Kotlin callers; the list parameters are raw types.
     */
    Flow<Integer> observePendingCount();

    Object getPendingEvents(Continuation<? super List<StoredEvent>> continuation);

    Object getEventCount(Continuation<? super Integer> continuation);

    Object insertEventList(List events , Continuation continuation);

    Object markAsSending(ArrayList times , Continuation continuation);

    Object deleteEventsByIds(ArrayList ids , Continuation continuation);

    Object updateAttemptNumber(StoredEvent storedEvent, int attemptNumber, Continuation<? super Unit> continuation);

    Object clearEvents(Continuation<? super Unit> continuation);

}
