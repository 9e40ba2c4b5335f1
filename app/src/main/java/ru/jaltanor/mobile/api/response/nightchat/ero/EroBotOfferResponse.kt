/*
 * Carries the balance, a nullable gifts_needed count and product entries parsed by Gson.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotOfferResponse(
    val balance: Int,
    @SerializedName("gifts_needed")
    val giftsNeeded: Int?,
    val products: List<EroBotHistoryResponseProduct>
)
