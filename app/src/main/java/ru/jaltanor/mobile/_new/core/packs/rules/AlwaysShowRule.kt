/*
 * Rule that approves showing for every pack on every call.
 */
package ru.jaltanor.mobile._new.core.packs.rules

class AlwaysShowRule : IShowRules {
    override fun checkNeedToShow(packId: Long): Boolean {
        return true
    }
}
