/*
 * Filters data events for photo openings and reports which kind through onPhotosOpened. The
 * originalEvent argument is not read.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.event.BartEvent
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent

internal class OpenPhotosSubscriber(
  private val onPhotosOpened: (Boolean) -> Unit
) : (NightChatBartDataEvent, BartEvent) -> Unit {
  override fun invoke(event: NightChatBartDataEvent, originalEvent: BartEvent) {
    // SystemOpenPhoto gives false and SystemOpenAllPhotos gives true. Every other event returns
    // without calling the callback.
    when (event) {
      NightChatBartDataEvent.SystemOpenPhoto -> {
        onPhotosOpened(false)
      }

      NightChatBartDataEvent.SystemOpenAllPhotos -> {
        onPhotosOpened(true)
      }

      else -> Unit
    }
  }
}
