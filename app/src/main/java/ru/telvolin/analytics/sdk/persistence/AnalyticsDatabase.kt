/*
 * Abstract Room database type that hands out the SDK's DAOs and stores through eight abstract
 * getters, which a concrete implementation supplies.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.room.RoomDatabase
import ru.telvolin.analytics.sdk.ConfigDao
import ru.telvolin.analytics.sdk.EmitterConfigDao
import ru.telvolin.analytics.sdk.ErrorEventDao2
import ru.telvolin.analytics.sdk.EventDao
import ru.telvolin.analytics.sdk.NetworkConfigDao
import ru.telvolin.analytics.sdk.SessionConfigStore
import ru.telvolin.analytics.sdk.SessionCounterStore
import ru.telvolin.analytics.sdk.SessionWithRemovedEventDao

abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun getEventDao(): EventDao
    /**
     * Getter names and return types differ here and below, so pick a getter by the type it
     * returns.
     */
    abstract fun getEmitterConfigTableDao(): ErrorEventDao2
    abstract fun getSessionConfigDao(): SessionConfigStore
    abstract fun getNetworkConfigDao(): NetworkConfigDao
    abstract fun getEmitterConfigDao(): EmitterConfigDao
    abstract fun getErrorEventsTableDao(): ConfigDao
    abstract fun getSessionDao(): SessionWithRemovedEventDao
    abstract fun getSessionWithRemovedEventDao(): SessionCounterStore
}
