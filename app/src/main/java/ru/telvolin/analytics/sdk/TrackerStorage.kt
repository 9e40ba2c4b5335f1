package ru.telvolin.analytics.sdk

/**
 * Where the tracker hands events and settings (implemented by EventEmitter); every method suspends
 * except setExtras.
 */
interface TrackerStorage {

     suspend fun matchCookies()

     suspend fun process(event: EmitterEvent)

     suspend fun updateConfig(config: EmitterConfig)

     fun setExtras(map: HashMap<String, Any>)

     suspend fun updateNetworkConfig(config: NetworkConfiguration)
}
