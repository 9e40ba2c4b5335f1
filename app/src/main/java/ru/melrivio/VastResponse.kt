/*
 * Data class pairing error strings with ads; its getters return the private lists themselves.
 */
package ru.melrivio

internal data class VastResponse(
    private val errors: List<String>,
    private val ads: List<VastAd>
) {

    val errorList: List<String>
        get() = errors

    val adList: List<VastAd>
        get() = ads

    override fun toString(): String = "Vast(errors=$errors, ads=$ads)"
}
