package ru.jaltanor.mobile.managers.nightchat

class NightChatBartWaitStartSearchOne(private val manager: NightChatBartManager) : () -> Unit {
    /**
     * Calls startSearch on every invocation. Same behavior as NightChatBartWaitStartSearchTwo.
     */
    override fun invoke() {
        manager.startSearch()
    }
}
