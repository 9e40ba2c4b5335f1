/*
 * Contract for a yes-or-no check of whether something is enabled.
 */
package ru.melrivio

interface EnabledChecker {
    fun isEnabled(): Boolean
}
