package ru.telvolin.analytics.sdk.persistence

import androidx.room.RoomDatabase
import ru.telvolin.analytics.sdk.CacheDao
import ru.telvolin.analytics.sdk.ConfigDao
import ru.telvolin.analytics.sdk.EventDao
import ru.telvolin.analytics.sdk.LocationConfigDao
import ru.telvolin.analytics.sdk.SessionDao
import ru.telvolin.analytics.sdk.StatsDao
import ru.telvolin.analytics.sdk.TrackConfigDao
import ru.telvolin.analytics.sdk.UserConfigDao

/**
 * Room generates the concrete subclass and the body of each abstract DAO getter below, so
 * instances come from a Room builder, not from direct construction.
 */
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun getEventDao(): EventDao
    abstract fun getSessionDao(): SessionDao
    abstract fun getConfigDao(): ConfigDao
    abstract fun getUserDao(): UserConfigDao
    abstract fun getLocationDao(): LocationConfigDao
    abstract fun getTrackDao(): TrackConfigDao
    abstract fun getStatsDao(): StatsDao
    abstract fun getCacheDao(): CacheDao
}
