package ru.jaltanor.mobile.managers.nightchat

class NightChatBartWaitStartSearchTwo(private val manager: NightChatBartManager) : () -> Unit {
    /**
     * Calls startSearch on every invocation. Same behavior as NightChatBartWaitStartSearchOne.
     */
    override fun invoke() {
        manager.startSearch()
    }
}
