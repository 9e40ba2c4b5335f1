package ru.telvolin.analytics.sdk.libconfig

/**
 * Mobile services a device build can carry; DeviceInfoImpl matches their names against its vendor.
 */
enum class VendorServices {
    GOOGLE,
    HUAWEI,
    ALLSERV,
    NOSERV
}
