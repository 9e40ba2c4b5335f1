// Stand-in for FingerprintJS Android (com.fingerprintjs.android:fingerprint), not served here:
// only the type the analytics SDK's DeviceIdCallback receives.
package com.fingerprintjs.android.fingerprint

/**
 * Device ids computed by the fingerprinter.
 */
class DeviceIdResult(
    val deviceId: String,
    val gsfId: String,
    val androidId: String,
    val mediaDrmId: String,
)
