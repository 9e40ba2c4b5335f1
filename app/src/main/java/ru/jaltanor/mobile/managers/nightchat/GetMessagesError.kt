/*
 * Turns a failed message fetch into an empty result: any BartError is reported to onResponse as an
 * empty list with count 0.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.BartError
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

class GetMessagesError(
        private val onResponse: (List<NightChatMessageItem>, Int) -> Unit
) : (BartError) -> Unit {
    override fun invoke(it: BartError) {
        onResponse(listOf(), 0)
    }
}
