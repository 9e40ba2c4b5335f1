/*
 * Applies the open-up button state to the dark chat layout binding, where the flag fixed at
 * construction selects both the button label and whether it is enabled.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.disabled
import ru.jaltanor.mobile._new.core.extensions.enabled
import ru.jaltanor.mobile.databinding.FragmentNightChatDarkBinding

internal class OpenButtonStateAction(private val isEnabled: Boolean) : (FragmentNightChatDarkBinding) -> Unit {
    override fun invoke(binding: FragmentNightChatDarkBinding) {
        binding.btnOpen
            .run {
                // True shows the open-up label and enables the button; false switches to the
                // disabled-variant label and disables it.
                if (isEnabled) {
                    setText(R.string.night_chat_dark_chat_button_open_up)
                    enabled()
                } else {
                    setText(R.string.night_chat_dark_chat_button_open_up_disabled)
                    disabled()
                }
            }
    }
}
