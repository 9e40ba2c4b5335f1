/*
 * Unpacks an offer response and passes it to onResponse. The balance and the nullable giftsNeeded
 * go through unchanged.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile._new.data.mapper.toPresentation
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotOfferResponse
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftItem

internal class GetOfferResponseHandler(
  private val onResponse: (Int, Int?, List<NightChatEroGiftItem>) -> Unit
) : (EroBotOfferResponse) -> Unit {
  override fun invoke(response: EroBotOfferResponse) {
    // Each product is mapped with toPresentation into a gift item, keeping list order, so an empty
    // product list yields an empty list.
    onResponse(
      response.balance,
      response.giftsNeeded,
      response.products.map { it.toPresentation() }
    )
  }
}
