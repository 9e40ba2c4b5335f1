/*
 * Holds an event parsed by Gson, mapping the JSON keys room_id and service_id onto camel-case
 * properties.
 */
package ru.jaltanor.bart.data.event

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key absent from the JSON leaves its field null.
 */
data class BartEvent(
    val data: BartEventData? = null,
    val type: Int? = null,
    val recipient: Long? = null,
    @SerializedName("room_id")
    val roomId: Long? = null,
    @SerializedName("service_id")
    val serviceId: Long? = null,
) {
    /**
     * A null type compares unequal to 7, giving false.
     */
    val isSendEvent: Boolean get() = type == 7
}
