/*
 * Bundles a placement id and ad params with the banner size and Context, and exposes the first two
 * through AdDescriptor.
 */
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
    override val adPlacementId: Int get() = placementId
    override val params: AdParams get() = adParams
}
