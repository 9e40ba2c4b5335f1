/*
 * Inflates the same two-button popup layout as InflateOpenFromMePopup and returns a new binding on
 * each call; its content is set elsewhere.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.view.LayoutInflater
import ru.jaltanor.mobile.databinding.PopupNightChatButtonsBinding

internal object InflateOpenFromOpponentPopup : (LayoutInflater) -> PopupNightChatButtonsBinding {
    override fun invoke(inflater: LayoutInflater): PopupNightChatButtonsBinding {
        return PopupNightChatButtonsBinding.inflate(inflater)
    }

}
