package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent

private class NightChatBartRoomDirect(
    private val onGoRoom: (NightChatBartDataEvent.RoomInfo) -> Unit,
    private val event: NightChatBartDataEvent
) : () -> Unit {
    override fun invoke() {
        // No stat is sent here. The event must be RoomInfo, or the cast throws.
        onGoRoom.invoke(event as NightChatBartDataEvent.RoomInfo)
    }
}
