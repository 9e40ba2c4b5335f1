package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

/**
 * Implementation of [EmitterConfigDao] that AnalyticsDatabase_Impl creates.
 */
class EmitterConfigDaoImpl(private val database: AnalyticsDatabase) : EmitterConfigDao
