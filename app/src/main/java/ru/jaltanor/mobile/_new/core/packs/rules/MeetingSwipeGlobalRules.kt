/*
 * Counts card swipes per pack in PackPrefs under "<packId>_cardSwipes" and shows only on swipes
 * 12, 25, 40, 60 and 100.
 */
package ru.jaltanor.mobile._new.core.packs.rules

import ru.jaltanor.mobile._new.core.packs.PackPrefs

import timber.log.Timber

class MeetingSwipeGlobalRules : IShowRules {

    // TODO: config
    override fun checkNeedToShow(packId: Long): Boolean {
        val name = "${packId}_cardSwipes"
        var current = PackPrefs.getInstance().getInt(name, 0) + 1
        var needOpen = true
        if (current == 12 || current == 25 || current == 40 || current == 60 || current == 100) {
            PackPrefs.getInstance().set(name, current)
        } else {
            // Once the count reaches 100 it is no longer stored, so every later call sees 101 and
            // returns false.
            if (current in 0..100) {
                PackPrefs.getInstance().set(name, current)
            }
            needOpen = false
        }
        Timber.d("checkNeedToShow: current = $current, needOpen = $needOpen")
        return needOpen
    }
}
