/*
 * Runs after connecting to a room. It either keeps waiting for other users, or puts the manager
 * into the chat.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.models.nightchat.NightChatState

class ConnectToRoomSuccess(
        private val manager: NightChatBartManager,
        private val roomId: Long,
        private val waitUser: Boolean,
        private val onUsersConnected: () -> Unit
) : () -> Unit {
    override fun invoke() {
        manager.log("Connect to room $roomId success.")
        // With waitUser set, the manager waits on this room; otherwise waiting stops and roomId
        // and InChat are set before onUsersConnected runs.
        if (waitUser) {
            manager.waitUsers(roomId)
        } else {
            manager.stopWaiting()
            manager.roomId = roomId
            manager.state = NightChatState.InChat
            onUsersConnected.invoke()
        }
    }
}
