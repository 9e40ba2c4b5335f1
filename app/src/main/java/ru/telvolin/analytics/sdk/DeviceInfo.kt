/*
 * Device and OS facts: platform and build strings, version flags, and checks for which vendor
 * services are present. clearState is the only member that changes anything.
 */
package ru.telvolin.analytics.sdk

/**
 * The device and OS facts the SDK reports (implemented by DeviceInfoImpl).
 */
internal interface DeviceInfo {
    val platform: String
    val release: String
    val manufacturer: String
    val brand: String
    val model: String
    val sdkVersion: String
    val isAndroid6OrHigher: Boolean
    val isAndroid7OrHigher: Boolean
    val isAndroid9OrHigher: Boolean
    val isAndroid11OrHigher: Boolean
    val isAndroid13OrHigher: Boolean

    fun isGoogleServicesAvailable(): Boolean
    fun isHuaweiServicesAvailable(): Boolean
    fun isAllServicesAvailable(): Boolean
    fun isNoServicesAvailable(): Boolean
    fun clearState()
}
