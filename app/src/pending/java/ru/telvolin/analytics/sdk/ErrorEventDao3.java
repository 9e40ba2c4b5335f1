package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspending access to stored events. Each call delivers its result through the continuation.
 */
public interface ErrorEventDao3 {
   Object deleteAllEvents(Continuation<? super Unit> continuation);

   Object getEventCount(Continuation<? super Integer> continuation);

   /**
    * The limit caps how many events a single page returns.
    */
   Object getEventsPage(int limit, Continuation<? super List<StoredEvent>> continuation);

   Object insertEventList(List<StoredEvent> events, Continuation<? super Unit> continuation);

   Flow<Integer> observeEventCount();

   /**
    * The sending state is passed as an int flag rather than a boolean.
    */
   Object updateEventState(StoredEvent event, int isSending, Continuation<? super Unit> continuation);

   Object insertEvents(ArrayList err, Continuation continuation);
}
