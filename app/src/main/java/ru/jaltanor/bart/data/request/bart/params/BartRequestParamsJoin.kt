/*
 * Parameters for joining a room, serialized under the snake_case keys service_id and room_id.
 */
package ru.jaltanor.bart.data.request.bart.params

import com.google.gson.annotations.SerializedName

data class BartRequestParamsJoin(@SerializedName("service_id") val serviceId: Long,
                                 @SerializedName("room_id") val roomId: Long)
