/*
 * An EnabledChecker whose isEnabled always answers false.
 */
package ru.melrivio

class AdsDisabled : EnabledChecker {
    override fun isEnabled() = false
}
