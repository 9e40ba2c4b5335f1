package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

interface SessionConfigStore {

    /**
     * observeConfig supplies SessionConfigEntity values as a Flow; saveConfig receives one entity
     * per call.
     */
    fun observeConfig(): Flow<SessionConfigEntity?>

    suspend fun saveConfig(sessionConfigEntity: SessionConfigEntity)
}
