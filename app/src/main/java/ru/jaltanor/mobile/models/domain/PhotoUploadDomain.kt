/*
 * Carries one photo upload result; Gson maps the snake_case keys url_max and image_max through
 * SerializedName.
 */
package ru.jaltanor.mobile.models.domain

import com.google.gson.annotations.SerializedName

data class PhotoUploadDomain(
    val id: Long,
    val url: String,
    @SerializedName("url_max") val urlMax: String,
    val image: String,
    @SerializedName("image_max") val imageMax: String,
    val status: Boolean
)
