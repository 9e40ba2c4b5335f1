/*
 * Handles a tap on a message button. It routes the item's deeplink when there is one and the
 * fragment has a context; otherwise it launches the photos screen for the current bot.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosContractInput
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.utils.Deeplinks

internal class MessageButtonClickAction(
    private val fragment: NightChatEroChatFragment,
) : (NightChatMessageItem) -> Unit {

    override fun invoke(item: NightChatMessageItem) {
        item.buttonDeeplink?.let { deeplink ->
            fragment.context?.let { context ->
                Deeplinks.route(deeplink, context)
                // Returning here stops the photos launcher from also firing after a deeplink has
                // been routed.
                return
            }
        }
        // Reached when there is no deeplink or no context. Nothing happens if the launcher is
        // null.
        fragment.photosLauncher?.launch(
            NightChatEroPhotosContractInput(
                fragment.botId,
                "SOURCE_MessageLocal_Photo"
            )
        )
    }
}
