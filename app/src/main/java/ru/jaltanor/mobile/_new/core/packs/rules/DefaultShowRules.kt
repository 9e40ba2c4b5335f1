/*
 * Counts calls per pack in PackPrefs under "<packId>_<prefName>" and answers whether this call
 * should show. Counts from firstShow up to interval*(maxShow-1) are stored; past that nothing is
 * stored and the answer stays false.
 */
package ru.jaltanor.mobile._new.core.packs.rules

import ru.jaltanor.mobile._new.core.packs.PackPrefs

import timber.log.Timber

class DefaultShowRules(
    private val firstShow: Int,
    private val interval: Int,
    private val maxShow: Int,
    private val prefName: String
) : IShowRules {

    /**
     * При первом действии [firstShow]
     * При каждом [interval]
     * Не более [maxShow] раз
     */
    override fun checkNeedToShow(packId: Long): Boolean {
        val name = "${packId}_$prefName"
        var current = PackPrefs.getInstance()?.getInt(name, 0)
            .let { if (it == null) 0 else it }
            .let { it + 1 }
        var needShow = true
        if (current == firstShow) {
            PackPrefs.getInstance()?.set(name, current)
        } else if (current in firstShow..interval * (maxShow - 1)) {
            PackPrefs.getInstance()?.set(name, current)
            return current % interval == 0
        } else {
            needShow = false
        }
        Timber.d("incrementActionAndCheckNeedStart: current = $current, needOpen = $needShow")
        return needShow
    }
}
