/*
 * Describes a mediated ad as an Info, with an id built from its source, creation time and ad
 * number.
 */
package ru.melrivio.mediation

import ru.melrivio.ads.common.Info

class MediationAdInfo(
    override val source: String,
    override val adNumber: Int,
    override val adType: String,
    override val extra: String
) : Info {
    /**
     * Set once when the object is built, so source "x" and adNumber 2 give x_<creation millis>_2.
     */
    override val id = "${source}_${System.currentTimeMillis()}_$adNumber"
    override var bid: String? = null
}
