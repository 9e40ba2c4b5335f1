/*
 * Common check that each show rule answers for a pack id.
 */
package ru.jaltanor.mobile._new.core.packs.rules

interface IShowRules {

    fun checkNeedToShow(packId: Long): Boolean
}
