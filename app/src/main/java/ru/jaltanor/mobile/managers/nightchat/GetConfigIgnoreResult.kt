package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotConfigResponse

// Default result callback for getConfig that ignores the config.
internal object GetConfigIgnoreResult : (EroBotConfigResponse) -> Unit {
    /**
     * Receives the config and discards it; nothing is stored or forwarded.
     */
    override fun invoke(config: EroBotConfigResponse) = Unit
}
