/*
 * Timeouts of 10,000 ms each for banner, interstitial and rewarded ads.
 */
package ru.melrivio

const val BANNER_TIMEOUT_MS = 10_000L
const val INTERSTITIAL_TIMEOUT_MS = 10_000L
const val REWARDED_TIMEOUT_MS = 10_000L
