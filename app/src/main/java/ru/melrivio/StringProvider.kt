/*
 * Functional interface for a source of an optional string value.
 */
package ru.melrivio

fun interface StringProvider {
    fun getValue(): String?
}
