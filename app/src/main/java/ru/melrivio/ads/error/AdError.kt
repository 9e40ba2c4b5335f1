/*
 * Sealed error hierarchy passed to load listeners; each subtype carries a message, and
 * ResponseError also carries an integer code.
 */
package ru.melrivio.ads.error

sealed class AdError(open val message: String) {

    class UnknownError(override val message: String) : AdError(message)

    class NoAds(override val message: String) : AdError(message)

    class NetworkError(override val message: String) : AdError(message)

    class ResponseError(val code: Int, override val message: String) : AdError(message)

    class InternalError(override val message: String) : AdError(message)

}
