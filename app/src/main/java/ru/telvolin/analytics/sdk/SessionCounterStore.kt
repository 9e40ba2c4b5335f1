/*
 * Storage contract for per-session counters; its default methods adjust stored counts through
 * getCounter, saveCounter and mergeCounter.
 */
package ru.telvolin.analytics.sdk

interface SessionCounterStore {

    /**
     * Subtracts the given counts from the stored counters
     */
    suspend fun saveAll(values: List<SessionCounter>) {
        // Entries whose session has no stored counter are skipped. A stored count of 5 minus 3 is
        // saved as 2 with the same version; 5 minus 5 passes the stored counter to mergeCounter
        // unchanged.
        values.forEach { counterValue ->
            getCounter(counterValue.sessionId)?.let { counter ->
                if (counter.count - counterValue.count > 0) saveCounter(
                    SessionCounter(
                        sessionId = counter.sessionId,
                        version = counter.version,
                        count = counter.count - counterValue.count
                    )
                ) else mergeCounter(counter)
            }
        }
    }

    suspend fun loadAll(): List<SessionCounter>

    suspend fun addCount(sessionId: String, count: Int) {
        // An existing counter keeps its version and gains count; a missing one is created from
        // only the session id and count.
        getCounter(sessionId)?.let { counter ->
            saveCounter(
                SessionCounter(
                    counter.sessionId,
                    version = counter.version,
                    count = counter.count + count
                )
            )
        } ?: saveCounter(
            SessionCounter(
                sessionId,
                count = count
            )
        )
    }

    suspend fun saveCounter(counter: SessionCounter)

    suspend fun getCounter(sessionId: String): SessionCounter?

    suspend fun mergeCounter(counter: SessionCounter): SessionCounter

}
