package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the emitter_config table (implemented by EmitterConfigStore).
 */
interface ErrorEventDao2 {
    suspend fun saveConfig(entity: EmitterConfigurationEntity)

    fun observeConfig(): Flow<EmitterConfigurationEntity?>
}
