package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent

private class NightChatBartRoomUser1Check(
    private val event: NightChatBartDataEvent,
    private val onGoRoomWithOpenOpponent: (NightChatBartDataEvent.RoomInfo) -> Unit,
    private val onGoRoomWithOpenMe: (NightChatBartDataEvent.RoomInfo) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The cast also smart-casts event for opponentId. If user1 equals opponentId, the opponent
        // variant runs; otherwise the me variant does.
        if ((event as NightChatBartDataEvent.RoomInfo).user1 == event.getOpponentId())
            onGoRoomWithOpenOpponent.invoke(event)
        else
            onGoRoomWithOpenMe.invoke(event)
    }
}
