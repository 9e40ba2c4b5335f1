/*
 * Applies a fragment mode to the chat screen binding. Only the Default mode changes anything: it
 * shows the chat list, bottom bar and background image and hides the empty-state group.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.FragmentNightChatEroBinding

internal class ChangeModeAction(
    private val mode: NightChatEroChatFragment.Mode,
) : (FragmentNightChatEroBinding) -> Unit {

    override fun invoke(binding: FragmentNightChatEroBinding) {
        // Every other mode leaves all views exactly as they were, so calling this has no visible
        // effect.
        when (mode) {
            NightChatEroChatFragment.Mode.Default -> {
                binding.rvChat.visible()
                binding.groupEmpty.gone()
                binding.rlBottomBar.visible()
                binding.ivBgImage.visible()
            }
            else -> {
                //do nothing
            }
        }
    }
}
