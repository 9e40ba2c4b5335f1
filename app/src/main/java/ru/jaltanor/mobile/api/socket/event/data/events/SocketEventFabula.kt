/*
 * Socket event whose only payload is a FabulaConfig, which Gson fills from the JSON field
 * "fabula_ai_data".
 */
package ru.jaltanor.mobile.api.socket.event.data.events

import com.google.gson.annotations.SerializedName

import ru.jaltanor.mobile._new.data.remote.model.responses.FabulaConfig
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventBase

data class SocketEventFabula(
    @SerializedName("fabula_ai_data")
    val fabulaConfig: FabulaConfig
) : SocketEventBase()
