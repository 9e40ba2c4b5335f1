/*
 * A single-method interface, usable as a lambda, yielding an optional string.
 */
package ru.melrivio

internal fun interface StringValueProvider {
    fun getValue(): String?
}
