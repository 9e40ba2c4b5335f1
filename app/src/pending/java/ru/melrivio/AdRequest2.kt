package ru.melrivio

import android.content.Context
import ru.melrivio.mediation.AdParams

class AdRequest2(
    private val placementId: Int,
    private val adParams: AdParams,
    val width: Int,
    val height: Int,
    val context: Context,
) : AdDescriptor {
    /**
     * Returns the placement id, not a number of ads.
     */
    override fun getAdCount(): Int = placementId
    override fun getParams(): AdParams = adParams
}
