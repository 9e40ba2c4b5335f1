package ru.jaltanor.mobile.api.response.piggyBox

import com.google.gson.annotations.SerializedName

import ru.jaltanor.mobile.models.store.CoinItem
import ru.jaltanor.mobile.models.store.SubscriptionItem

/**
 * Only garrera and receiptEmail are nullable, though Gson can leave any absent field null.
 */
data class PiggyBoxGetConfigResponse(
        val garrera: PiggyBoxGetConfigResponseAdsData?,
        val adv: PiggyBoxGetConfigResponseAdsData,
        @SerializedName("card_vip") val cardVip: SubscriptionItem,
        @SerializedName("card_products") val cardProducts: List<CoinItem>,
        @SerializedName("receipt_email") val receiptEmail: String?
)
