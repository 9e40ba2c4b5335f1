package ru.melrivio

import android.content.Context
import ru.melrivio.mediation.AdParams

/**
 * Holds the placement id, ad params and context for one request.
 */
internal class AdPlacementRequestV2(
    private val placementId: Int,
    private val adParams: AdParams,
    private val context: Context
) : AdDescriptor {
    override fun getAdCount(): Int {
        return placementId
    }

    override fun getParams(): AdParams {
        return adParams
    }

    fun getContext(): Context {
        return context
    }
}
