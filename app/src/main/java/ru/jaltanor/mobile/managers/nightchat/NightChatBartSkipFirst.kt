package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent

private class NightChatBartSkipFirst(
    private val onSkip: (Long) -> Unit, private val event: NightChatBartDataEvent
) : () -> Unit {
    override fun invoke() {
        // The event must be a Skip, or the cast throws. Only sender is passed on.
        onSkip.invoke((event as NightChatBartDataEvent.Skip).sender)
    }
}
