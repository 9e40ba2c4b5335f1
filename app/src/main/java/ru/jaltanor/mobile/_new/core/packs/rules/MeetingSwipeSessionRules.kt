/*
 * Shows at session swipe counts 12, 27, 60, 85 and 105, each mapped to a retarget template that
 * getTemplateBySwipes returns, or null for any other count. packId is ignored and nothing is
 * stored.
 */
package ru.jaltanor.mobile._new.core.packs.rules

import ru.jaltanor.mobile._new.data.domain.pack.Template

class MeetingSwipeSessionRules(val swipe: Int) : IShowRules {

    // TODO: config
    val map = mutableMapOf<Int, Template>().also {
        it[12] = Template.RetargetFullscreen
        it[27] = Template.RetargetFullscreen2
        it[60] = Template.RetargetFullscreen
        it[85] = Template.RetargetFullscreen2
        it[105] = Template.RetargetFullscreen
    }

    override fun checkNeedToShow(packId: Long): Boolean {
        return map.containsKey(swipe)
    }

    fun getTemplateBySwipes() = map[swipe]
}
