/*
 * Turns incoming chat events into message items: for a text event it builds a NightChatMessageItem
 * from the raw event's data and hands it to the onResponse callback.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.event.BartEvent
import ru.jaltanor.mobile._new.core.extensions.getTimeFromTimestamp
import ru.jaltanor.mobile._new.core.extensions.urlDecode
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageReply
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState

/**
 * Implements a two-argument function type, so an instance can be passed directly as an event
 * callback.
 */
internal class NewMessageSubscriber(
  private val onResponse: (NightChatMessageItem) -> Unit
) : (NightChatBartDataEvent, BartEvent) -> Unit {
  /**
   * Only MessageText events produce an item; every other event type is ignored.
   */
  override fun invoke(event: NightChatBartDataEvent, originalEvent: BartEvent) {
    if (event is NightChatBartDataEvent.MessageText) {
      // Fields taken from originalEvent.data stay null when data is absent, the quotation is
      // URL-decoded, and the state is always Read.
      onResponse(
        NightChatMessageItem(
          isFromMe = originalEvent.data?.let {
            // With no data this yields false, not null.
            FsOapiSession.getInstance().userId.toLong() == it.authorId
          } ?: false,
          authorId = originalEvent.data?.authorId,
          messageId = originalEvent.data?.id,
          timestamp = originalEvent.data?.time,
          time = originalEvent.data?.time?.getTimeFromTimestamp(),
          reply = NightChatMessageReply(text = event.quotation?.urlDecode()),
          event = event,
          state = NightChatMessageState.Read
        )
      )
    }
  }
}
