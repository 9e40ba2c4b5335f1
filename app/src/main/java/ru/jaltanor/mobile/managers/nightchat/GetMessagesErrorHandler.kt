package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

// On failure reports an empty message list with a zero count.
internal class GetMessagesErrorHandler(
    private val onResponse: (List<NightChatMessageItem>, Int) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // From these arguments alone a failed load looks like an empty conversation.
        onResponse(emptyList(), 0)
    }
}
