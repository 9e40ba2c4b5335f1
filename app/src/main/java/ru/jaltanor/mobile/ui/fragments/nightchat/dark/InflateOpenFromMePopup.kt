/*
 * Function object turning a LayoutInflater into the generated two-button popup binding; the icon,
 * texts and clicks are set later, not here.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.view.LayoutInflater
import ru.jaltanor.mobile.databinding.PopupNightChatButtonsBinding

internal object InflateOpenFromMePopup : (LayoutInflater) -> PopupNightChatButtonsBinding {
    override fun invoke(inflater: LayoutInflater): PopupNightChatButtonsBinding {
        return PopupNightChatButtonsBinding.inflate(inflater)
    }
}
