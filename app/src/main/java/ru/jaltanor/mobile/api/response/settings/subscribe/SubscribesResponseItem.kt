/*
 * Describes one subscription entry that Gson builds from JSON: snake_case keys are mapped through
 * annotations, and plain-named keys match the property names directly. A derived property flags
 * VIP entries by their service id.
 */
package ru.jaltanor.mobile.api.response.settings.subscribe

import com.google.gson.annotations.SerializedName

/**
 * Two keys carry payment data: payment_type fills paymentType, while the camelCase key paymentType
 * fills paymentTypeDetailed. priceRub is the only nullable field.
 */
data class SubscribesResponseItem(
        @field:SerializedName("subscribe_id")
        val subscribeId: Long,
        @field:SerializedName("user_id")
        val userId: Long,
        @field:SerializedName("payment_type")
        val paymentType: Int,
        @field:SerializedName("service_id")
        val serviceId: Int,
        val type: Int,
        val subtype: Int,
        val status: Int,
        val inserted: String,
        val update: String,
        @field:SerializedName("prolong_date")
        val prolongDate: String,
        @field:SerializedName("prolong_count")
        val prolongCount: Int,
        val purse: String,
        @field:SerializedName("paymentType")
        val paymentTypeDetailed: Int,
        @field:SerializedName("validate_info")
        val validateInfo: String,
        @field:SerializedName("is_gp")
        val isGp: Boolean,
        @field:SerializedName("price_fm")
        val priceFm: Int,
        @field:SerializedName("price_rub")
        val priceRub: Int?
) {
    /**
     * Has no backing field, so Gson never sets it and it is worked out on each read; it is true
     * only when serviceId equals 1001.
     */
    val isVipSubscription: Boolean get() = serviceId == 1001
}
