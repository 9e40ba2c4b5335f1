package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotConfigResponse

// Connects to the chat with the next bot from the received config.
internal class FirstConnectCallback(
    private val manager: EroBotBartManager,
    private val onError: () -> Unit,
    private val onFirstConnected: (Long) -> Unit,
) : (EroBotConfigResponse) -> Unit {
    override fun invoke(config: EroBotConfigResponse) {
        // Connect failures reach this callback's own onError through ConnectChatFallback;
        // FirstConnectedHandler wraps onFirstConnected for the success path.
        manager.connectToChat(
            config.nextBotId,
            ConnectChatFallback(onError),
            FirstConnectedHandler(onFirstConnected),
        )
    }
}
