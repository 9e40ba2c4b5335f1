/*
 * Inflates the shared info popup layout without a parent view, so the caller has to attach the
 * root, for example to a PopupWindow.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.view.LayoutInflater
import ru.jaltanor.mobile.databinding.PopupNightChatInfoEroBinding

internal object NightChatEroInfoPopupInflater : ((LayoutInflater) -> PopupNightChatInfoEroBinding) {
    override fun invoke(inflater: LayoutInflater): PopupNightChatInfoEroBinding {
        return PopupNightChatInfoEroBinding.inflate(inflater)
    }
}
