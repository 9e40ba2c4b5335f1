package ru.jaltanor.mobile.managers.nightchat

/**
 * Exit-room callback with no effect, for callers that need no result.
 */
object ExitRoomNoOp : () -> Unit {
    override fun invoke() = Unit
}
