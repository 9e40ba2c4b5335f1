/*
 * An adapter item for an ad card, holding a place name, a mutable shown flag and a remaining-time
 * counter.
 */
package ru.jaltanor.mobile.models.meetings

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class CardAdv(
    val placeName: String,
    var shown: Boolean = false,
    var timeRest: Long = 10100
) : Item {

    /**
     * Only an exact zero counts as finished, so a negative remainder does not.
     */
    fun isFinish(): Boolean {
        return timeRest == 0L
    }
    companion object {
        fun from(placeName: String): CardAdv =
                CardAdv(placeName)

    }

}
