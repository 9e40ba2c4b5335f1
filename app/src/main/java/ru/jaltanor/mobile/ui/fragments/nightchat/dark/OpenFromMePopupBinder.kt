/*
 * Fills the two-button popup for the user's own open-up request with an icon, title, info and both
 * button labels, then wires the clicks. Cancel only dismisses the window. Open sends a Request
 * through the fragment's manager and then dismisses the window.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.widget.PopupWindow
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.PopupNightChatButtonsBinding
import ru.jaltanor.mobile.models.nightchat.NightChatOpenUpType

internal class OpenFromMePopupBinder(private val fragment: NightChatDarkChatFragment) :
    (PopupNightChatButtonsBinding, PopupWindow) -> Unit {
    override fun invoke(binding: PopupNightChatButtonsBinding, pw: PopupWindow) {
        // Recorded on the fragment as the last shown popup.
        fragment.lastShowedPopupWindows = pw
        binding.ivIcon.setImageResource(R.drawable.ic_night_chat_open_up)
        binding.tvTitle.setText(R.string.night_chat_popup_open_up_me_title)
        binding.tvInfo.setText(R.string.night_chat_popup_open_up_me_info)
        binding.btnOpen.setText(R.string.night_chat_popup_open_up_me_button_open_up)
        binding.btnCancel.setText(R.string.night_chat_popup_open_up_me_button_cancel)
        binding.btnCancel.setOnClickListener { pw.dismiss() }
        binding.btnOpen.setOnClickListener {
            // The error callback shows a try-again toast, and the other callback sets the
            // fragment's open button state to false.
            fragment.nightChatBartManager.open(
                NightChatOpenUpType.Request,
                OpenFromMeErrorToast(fragment),
                OpenFromMeRefreshButtonState(fragment),
            )
            pw.dismiss()
        }
    }
}
