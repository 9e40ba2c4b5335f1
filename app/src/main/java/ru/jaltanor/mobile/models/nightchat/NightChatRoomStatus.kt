/*
 * Turns the server's room status string into singleton states. Each state keeps its own server
 * string, and from compares against those same strings, so the two lists stay in step.
 */
package ru.jaltanor.mobile.models.nightchat

sealed class NightChatRoomStatus(val serverStatus: String) {

    object Empty : NightChatRoomStatus("empty")
    object Waiting : NightChatRoomStatus("waiting")
    object InProgress : NightChatRoomStatus("in_progress")
    object User1open : NightChatRoomStatus("user_1_open")
    object User2open : NightChatRoomStatus("user_2_open")
    object UserSkip : NightChatRoomStatus("user_skip")
    object MatchByTimeout : NightChatRoomStatus("open_by_timeout")
    object MatchByUsers : NightChatRoomStatus("open_by_match")
    object Unknown : NightChatRoomStatus("unknown")

    companion object {

        /**
         * Null matches no branch and falls to Unknown, as does any unrecognised or differently
         * cased string; for example, "open_by_match" gives MatchByUsers.
         */
        fun from(serverStatus: String?): NightChatRoomStatus {
            return when (serverStatus) {
                Empty.serverStatus -> Empty
                Waiting.serverStatus -> Waiting
                InProgress.serverStatus -> InProgress
                User1open.serverStatus -> User1open
                User2open.serverStatus -> User2open
                UserSkip.serverStatus -> UserSkip
                MatchByTimeout.serverStatus -> MatchByTimeout
                MatchByUsers.serverStatus -> MatchByUsers
                else -> Unknown
            }
        }
    }
}
