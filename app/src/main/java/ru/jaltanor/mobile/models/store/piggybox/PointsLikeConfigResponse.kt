/*
 * Nullable balance and products, both starting null; products is a read-only val, so Kotlin code
 * cannot assign it after construction.
 */
package ru.jaltanor.mobile.models.store.piggybox

class PointsLikeConfigResponse {
    public var balance: Int? = null
    public val products: Products? = null
        get() = field
}
