package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent

private class NightChatBartRoomInSearch(
    private val inSearch: Boolean,
    private val manager: NightChatBartManager,
    private val onGoRoom: (NightChatBartDataEvent.RoomInfo) -> Unit,
    private val event: NightChatBartDataEvent
) : () -> Unit {
    override fun invoke() {
        // The open-chat stat is sent only when inSearch is true, and always before onGoRoom runs.
        if (inSearch)
            manager.sendStatOpenChat()
        onGoRoom.invoke(event as NightChatBartDataEvent.RoomInfo)
    }

}
