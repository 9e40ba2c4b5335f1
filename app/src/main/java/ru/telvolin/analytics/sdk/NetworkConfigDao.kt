package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Stores network configuration entities and exposes them as a flow.
 */
interface NetworkConfigDao {
    /**
     * The insert suspends until the row is written.
     */
    suspend fun insertConfig(config: NetworkConfigurationEntity)

    fun observeConfig(): Flow<NetworkConfigurationEntity?>
}
