package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Suspending access to stored events (implemented by CommonEventsRepository).
 */
interface ErrorEventDao3 {
   suspend fun deleteAllEvents()

   suspend fun getEventCount(): Int

   /**
    * The limit caps how many events a single page returns.
    */
   suspend fun getEventsPage(limit: Int): List<StoredEvent>

   /**
    * Stores the events; an event with the id of a stored one replaces it.
    */
   suspend fun insertEventList(events: List<StoredEvent>)

   fun observeEventCount(): Flow<Int>

   /**
    * The sending state is passed as an int flag rather than a boolean.
    */
   suspend fun updateEventState(event: StoredEvent, isSending: Int)

   suspend fun insertEvents(events: ArrayList<StoredEvent>)

   suspend fun deleteEvents(ids: List<Long>)
}
