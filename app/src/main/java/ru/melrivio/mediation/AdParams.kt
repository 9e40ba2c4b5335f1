/*
 * Optional targeting values for a mediation request; any may be null.
 */
package ru.melrivio.mediation

import android.location.Location
import ru.melrivio.ads.common.AdRequest

data class AdParams (
    val location: Location?,
    val gender: AdRequest.Gender?,
    val age: Int?
)
