package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;

/**
 * Stores network configuration entities and exposes them as a flow.
 */
public interface NetworkConfigDao {
    /**
     * The insert suspends and reports completion through the continuation.
     */
    Object insertConfig(NetworkConfigurationEntity config, _d______ continuation);

    Flow<NetworkConfigurationEntity> observeConfig();
}
