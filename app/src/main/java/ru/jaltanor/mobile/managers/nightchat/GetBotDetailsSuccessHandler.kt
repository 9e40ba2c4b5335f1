/*
 * Hands the received bot details response unchanged to the wrapped success callback, with no
 * processing of its own.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotDetailsResponse

internal class GetBotDetailsSuccessHandler(
    private val onSuccess: (EroBotBotDetailsResponse) -> Unit,
) : (EroBotBotDetailsResponse) -> Unit {
    override fun invoke(details: EroBotBotDetailsResponse) = onSuccess(details)
}
