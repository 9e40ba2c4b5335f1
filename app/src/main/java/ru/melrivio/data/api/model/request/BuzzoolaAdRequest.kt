/*
 * Models an ad request body as a serializable value carrying placements, app bundle, location,
 * network, device and OS details, plus an optional map of extra values, with several fields
 * written under snake_case keys.
 */
package ru.melrivio.data.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrivio.JsonAnySerializer

/**
 * Only placements, bundle and ifa lack defaults, so they must always be supplied; whether
 * defaulted fields are written out depends on the Json instance's encodeDefaults setting.
 */
@Serializable
data class BuzzoolaAdRequest(
    val placements: List<Placement>,
    val bundle: String,
    val latitude: String = "",
    val longitude: String = "",
    @SerialName("network_operator_name") val operatorName: String? = null,
    @SerialName("internet_connection_type") val networkType: String? = null,
    val ifa: String,
    @SerialName("device_brand") val deviceManufacture: String? = null,
    @SerialName("device_model") val deviceModel: String? = null,
    @SerialName("os_name") val osName: String? = null,
    @SerialName("os_version") val osVersion: String? = null,
    @SerialName("sdk_version") val sdkVersion: String = "",
    @SerialName("publisher_extensions") val extensions: Map<String, @Serializable(with = JsonAnySerializer::class) Any?>? = null,
)
