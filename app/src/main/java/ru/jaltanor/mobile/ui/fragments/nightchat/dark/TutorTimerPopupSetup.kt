/*
 * Fills the dark info popup with the timer tutorial icon, title and text, lets the close icon
 * dismiss it, and records the popup on the fragment.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.widget.PopupWindow
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.PopupNightChatInfoDarkBinding
import ru.jaltanor.mobile.utils.SharedPrefs

internal class TutorTimerPopupSetup(
    private val fragment: NightChatDarkChatFragment,
) : Function2<PopupNightChatInfoDarkBinding, PopupWindow, Unit> {
    override fun invoke(binding: PopupNightChatInfoDarkBinding, popupWindow: PopupWindow) = with(binding) {
        fragment.lastShowedPopupWindows = popupWindow
        // The tutorial is flagged as shown when the popup is set up, not when the user closes it.
        SharedPrefs.getInstance().setNightChatTutorTimerShown(true)
        ivIcon.setImageResource(R.drawable.ic_night_chat_popup_tutor_timer)
        tvTitle.setText(R.string.night_chat_popup_tutor_timer_title)
        tvInfo.setText(R.string.night_chat_popup_tutor_timer_info)
        ivClose.setOnClickListener { popupWindow.dismiss() }
        Unit
    }
}
