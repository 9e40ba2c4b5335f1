/*
 * String identifiers for the ad formats used by the SDK.
 */
package ru.melrivio.ads.common

object AdType {
    const val BANNER = "banner"
    const val REWARDED = "rewarded"
    const val INTERSTITIAL = "interstitial"
    const val NATIVE = "native"
    const val IN_STREAM = "instream"
}
