/*
 * Shows only when the given swipe count is exactly 25 and PackPrefs has no buy-click flag for the
 * pack; the flag is read only in that case.
 */
package ru.jaltanor.mobile._new.core.packs.rules

import ru.jaltanor.mobile._new.core.packs.PackPrefs

import timber.log.Timber

class MeetingSwipeProductRules(val swipe: Int) : IShowRules {

    override fun checkNeedToShow(packId: Long): Boolean {
        val needOpen = swipe == 25
        val clicked = if (needOpen) PackPrefs.getInstance().isProductBuyClicked(packId) else false
        Timber.d("checkNeedToShow: swipe = $swipe, needOpen = ${needOpen && !clicked}")
        return needOpen && !clicked
    }
}
