/*
 * Converts the emitter config between milliseconds in EmitterConfig and seconds in the stored
 * entity.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The emitter config over the emitter_config DAO (retry timeouts stored in seconds); an empty
 * table reads as the default config.
 */
internal class EmitterConfigRepository(private val dao: ErrorEventDao2) : PendingEventDao {

    /**
     * Integer division drops sub-second parts: 30_000 ms is stored as 30, and 1_500 ms as 1, which
     * reads back as 1_000.
     */
    override suspend fun saveEmitterConfig(emitterConfig: EmitterConfig) = dao.saveConfig(
        EmitterConfigurationEntity(
            idleTimeout = emitterConfig.idleTimeout,
            sendRetryTimeout = emitterConfig.sendRetryTimeout / 1000,
            sendRetryTimeoutMax = emitterConfig.maxSendRetryTimeout / 1000,
            eventStorageLimit = emitterConfig.eventStorageLimit,
        )
    )

    /**
     * Each database emission is mapped, so every write to the config produces a new EmitterConfig.
     */
    override fun observeEmitterConfig(): Flow<EmitterConfig> = dao.observeConfig().map { entity ->
        entity?.let {
            // Seconds back to milliseconds, e.g. a stored 7200 gives 7_200_000.
            EmitterConfig(
                eventStorageLimit = it.eventStorageLimit,
                idleTimeout = it.idleTimeout,
                sendRetryTimeout = it.sendRetryTimeout * 1000,
                maxSendRetryTimeout = it.sendRetryTimeoutMax * 1000,
            )
        } ?: EmitterConfig()
    }
}
