/*
 * Shows retarget while PackPrefs keeps the pack's retarget flag true, which is its default.
 */
package ru.jaltanor.mobile._new.core.packs.rules

import ru.jaltanor.mobile._new.core.packs.PackPrefs

class RetargetTimerRules : IShowRules {

    override fun checkNeedToShow(packId: Long): Boolean {
        return PackPrefs.getInstance().isShowRetarget(packId)
    }
}
