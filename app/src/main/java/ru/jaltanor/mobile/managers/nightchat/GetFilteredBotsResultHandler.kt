package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotsListResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotsListResponseBot

// Keeps only bots that have a last message; the reported total is the
// unfiltered bot count of the response.
internal class GetFilteredBotsResultHandler(
    private val onResponse: (List<EroBotBotsListResponseBot>, Int) -> Unit,
) : (EroBotBotsListResponse) -> Unit {
    override fun invoke(response: EroBotBotsListResponse) {
        val output = response.bots.filter { it.lastMessage != null }
        // Example: five bots, two without a last message, give a three-item list and a total of
        // five.
        onResponse(output, response.bots.size)
    }
}
