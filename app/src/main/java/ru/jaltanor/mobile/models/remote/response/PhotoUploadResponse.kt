/*
 * Uploaded photo result: id, status, and regular plus max-size URL and image strings, mapped by
 * Gson.
 */
package ru.jaltanor.mobile.models.remote.response

import com.google.gson.annotations.SerializedName

data class PhotoUploadResponse(
    val id: Long,
    val url: String,

    @SerializedName("url_max")
    val urlMax: String,

    val image: String,

    @SerializedName("image_max")
    val imageMax: String,

    val status: Boolean
)
