/*
 * A details callback that ignores its argument, for callers with nothing to do once details load.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotDetailsResponse

internal object NightChatEroIgnoreDetailsAction : ((EroBotBotDetailsResponse) -> Unit) {
    override fun invoke(details: EroBotBotDetailsResponse) {}
}
