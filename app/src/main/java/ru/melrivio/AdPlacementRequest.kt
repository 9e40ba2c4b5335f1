/*
 * Holds a placement id, its ad parameters and a context, exposing the id and parameters as
 * AdDescriptor properties.
 */
package ru.melrivio

import android.content.Context
import ru.melrivio.mediation.AdParams

internal class AdPlacementRequest(
    private val placementId: Int,
    private val adParams: AdParams,
    val context: Context
) : AdDescriptor {
    override val adPlacementId: Int
        get() = placementId

    override val params: AdParams
        get() = adParams
}
