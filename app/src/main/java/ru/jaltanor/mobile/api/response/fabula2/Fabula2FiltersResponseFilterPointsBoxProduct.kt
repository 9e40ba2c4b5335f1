/*
 * Product attached to a filter, deserialized by Gson; icon and oldPrice are the only nullable
 * fields.
 */
package ru.jaltanor.mobile.api.response.fabula2

import com.google.gson.annotations.SerializedName

data class Fabula2FiltersResponseFilterPointsBoxProduct(
    val id: Long,
    val type: Int,
    val name: String,
    val icon: String?,
    val price: Int,
    @SerializedName("old_price")
    val oldPrice: Int?,
    @SerializedName("need_photo")
    val needPhoto: Boolean
)
