/*
 * Fills the info popup with the not-ready icon, title and text, and makes its close icon dismiss
 * the window.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.widget.PopupWindow
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.PopupNightChatInfoDarkBinding

internal class OpenDeclinedPopupBinder(private val fragment: NightChatDarkChatFragment) :
    (PopupNightChatInfoDarkBinding, PopupWindow) -> Unit {
    override fun invoke(binding: PopupNightChatInfoDarkBinding, pw: PopupWindow) {
        // Records this window on the fragment as the last shown popup before filling in its
        // content.
        fragment.lastShowedPopupWindows = pw
        binding.ivIcon.setImageResource(R.drawable.ic_night_chat_not_ready)
        binding.tvTitle.setText(R.string.night_chat_popup_opponent_not_ready_title)
        binding.tvInfo.setText(R.string.night_chat_popup_opponent_not_ready_info)
        binding.ivClose.setOnClickListener { pw.dismiss() }
    }
}
