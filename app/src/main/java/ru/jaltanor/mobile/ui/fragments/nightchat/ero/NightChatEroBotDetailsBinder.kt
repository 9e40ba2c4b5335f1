/*
 * Applies loaded bot details to the chat screen. It stores them on the fragment, hides the
 * progress indicator, fills in the name, avatar and message limit, and then hands the same details
 * to onSuccess.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotDetailsResponse
import ru.jaltanor.mobile.databinding.FragmentNightChatEroBinding

internal class NightChatEroBotDetailsBinder(private val fragment: NightChatEroChatFragment, private val details: EroBotBotDetailsResponse, private val onSuccess: (EroBotBotDetailsResponse) -> Unit) : ((FragmentNightChatEroBinding) -> Unit) {
    override fun invoke(binding: FragmentNightChatEroBinding) {
        fragment.botDetails = details
        fragment.hideProgress()
        binding.tvName.text = details.name
        binding.civAvatar.glide(details.avatar)
        fragment.messagesLimit = details.unreadMessagesLimit
        // This runs last, so the callback sees the fragment state already updated.
        onSuccess(details)
    }
}
