/*
 * Reward from a rewarded ad: a type label plus an optional amount that is null when absent.
 */
package ru.melrivio.ads.rewarded

data class Reward(val type: String, val amount: Int? = null)
