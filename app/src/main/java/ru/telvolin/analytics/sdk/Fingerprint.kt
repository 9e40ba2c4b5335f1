/*
 * Pairs two strings, fingerprintTest and fingerprintTestHash, as an immutable value.
 */
package ru.telvolin.analytics.sdk

internal data class Fingerprint(
    val fingerprintTest: String,
    val fingerprintTestHash: String
)
