/*
 * Filter list deserialized by Gson, with an enabled flag and points box balance.
 */
package ru.jaltanor.mobile.api.response.fabula2

import com.google.gson.annotations.SerializedName

data class Fabula2FiltersResponse(
    val enabled: Boolean,
    @SerializedName("points_box_balance")
    val pointsBoxBalance: Int,
    val filters: List<Fabula2FiltersResponseFilter>
)
