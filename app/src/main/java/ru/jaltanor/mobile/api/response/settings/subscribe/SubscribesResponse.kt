/*
 * Holds the subscription settings payload that Gson fills from JSON, pairing the VIP status fields
 * with a nullable list of individual subscription entries.
 */
package ru.jaltanor.mobile.api.response.settings.subscribe

import com.google.gson.annotations.SerializedName

data class SubscribesResponse (
        @field:SerializedName("is_vip")
        val isVip: Boolean,
        @field:SerializedName("vip_end_timestamp")
        val vipEndTimestamp: Long,
        @field:SerializedName("vip_level")
        val vipLevel: Int,
        val subscribes: List<SubscribesResponseItem>?
)
