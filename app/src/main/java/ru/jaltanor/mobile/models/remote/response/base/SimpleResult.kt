/*
 * Maps the JSON success and result flags to isSuccess and isResult, plus optional error text.
 */
package ru.jaltanor.mobile.models.remote.response.base

import com.google.gson.annotations.SerializedName

data class SimpleResult(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("result") val isResult: Boolean,
    val error: String?
)
