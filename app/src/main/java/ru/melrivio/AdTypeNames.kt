/*
 * Maps each AdDescriptor subtype to a type label. The sealed interface lets the when omit an else
 * branch.
 */
package ru.melrivio

val AdDescriptor.adTypeName: String
    get() = when (this) {
        is RewardedAdRequest -> "native"
        is AdRequest2 -> "banner"
        is AdPlacementRequestV2 -> "interstitial"
        is AdPlacementRequest -> "rewarded"
        is AdRequestData -> "instream"
    }
