/*
 * Suspending source of a string that may be null.
 */
package ru.melrivio

internal interface SuspendStringProvider {
    suspend fun getString(): String?
}
