/**
 * Stand-in for FingerprintJS Android's device id result (the library is not served): only the type
 * the analytics SDK's DeviceIdCallback passes on; it reads none of its members.
 */
package com.fingerprintjs.android.fingerprint

class DeviceIdResult
