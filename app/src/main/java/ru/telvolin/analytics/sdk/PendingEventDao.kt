package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Saves emitter configs and exposes them to observers as a flow.
 */
interface PendingEventDao {
    suspend fun saveEmitterConfig(emitterConfig: EmitterConfig)

    fun observeEmitterConfig(): Flow<EmitterConfig>
}
