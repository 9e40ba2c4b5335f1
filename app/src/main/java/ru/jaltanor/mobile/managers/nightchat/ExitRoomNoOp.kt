package ru.jaltanor.mobile.managers.nightchat

// No-op default callback for exitRoom.
internal object ExitRoomNoOp : () -> Unit {
    /**
     * Invoking it has no effect, so exitRoom callers may omit it.
     */
    override fun invoke() = Unit
}
