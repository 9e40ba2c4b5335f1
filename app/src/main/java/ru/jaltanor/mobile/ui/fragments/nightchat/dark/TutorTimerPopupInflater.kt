/*
 * Inflates the dark info popup binding from the given inflater, with no parent view attached.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.view.LayoutInflater
import ru.jaltanor.mobile.databinding.PopupNightChatInfoDarkBinding

internal object TutorTimerPopupInflater: (LayoutInflater) -> PopupNightChatInfoDarkBinding  {
    override fun invoke(inflater: LayoutInflater): PopupNightChatInfoDarkBinding =
        PopupNightChatInfoDarkBinding.inflate(inflater)
}
