package ru.telvolin.analytics.sdk

/**
 * hashCode step of a generated equals/hashCode: (hash + value's hash) * prime.
 */
internal object HashHelper {
    fun combine(value: Any?, hash: Int, prime: Int): Int = (hash + (value?.hashCode() ?: 0)) * prime
}
