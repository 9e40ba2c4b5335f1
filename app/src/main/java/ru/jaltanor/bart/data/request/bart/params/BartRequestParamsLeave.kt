/*
 * Parameters for leaving a room, with the same service_id and room_id keys used for joining.
 */
package ru.jaltanor.bart.data.request.bart.params

import com.google.gson.annotations.SerializedName

data class BartRequestParamsLeave(@SerializedName("service_id") val serviceId: Long,
                                  @SerializedName("room_id") val roomId: Long)
