/*
 * Supplies the layout for the declined-open popup: a function object turning a LayoutInflater into
 * the generated info-popup binding.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.view.LayoutInflater
import ru.jaltanor.mobile.databinding.PopupNightChatInfoDarkBinding

internal object InflateOpenDeclinedPopup : (LayoutInflater) -> PopupNightChatInfoDarkBinding {
    override fun invoke(inflater: LayoutInflater): PopupNightChatInfoDarkBinding {
        return PopupNightChatInfoDarkBinding.inflate(inflater)
    }
}
