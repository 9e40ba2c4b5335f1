/*
 * Sets up the popup in which the player answers the opponent's request to open up. It fills the
 * icon and texts, then wires the two buttons to nightChatBartManager.open: Decline for cancel and
 * Accept for open. Each button passes its own error-toast handler and popup-dismiss handler.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.widget.PopupWindow
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.PopupNightChatButtonsBinding
import ru.jaltanor.mobile.models.nightchat.NightChatOpenUpType

internal class OpenFromOpponentPopupSetup(
    private val fragment: NightChatDarkChatFragment,
) : Function2<PopupNightChatButtonsBinding, PopupWindow, Unit> {
    override fun invoke(binding: PopupNightChatButtonsBinding, popupWindow: PopupWindow) = with(binding) {
        // Stores this popup on the fragment as the last one shown.
        fragment.lastShowedPopupWindows = popupWindow
        ivIcon.setImageResource(R.drawable.ic_night_chat_open_up)
        tvTitle.setText(R.string.night_chat_popup_open_up_opponnent_title)
        tvInfo.setText(R.string.night_chat_popup_open_up_opponnent_info)
        btnOpen.setText(R.string.night_chat_popup_open_up_opponnent_button_open_up)
        btnCancel.setText(R.string.night_chat_popup_open_up_opponnent_button_cancel)
        btnCancel.setOnClickListener {
            fragment.nightChatBartManager.open(
                NightChatOpenUpType.Decline,
                OpponentOpenErrorToast1(fragment),
                OpponentDismissPopup1(popupWindow))
        }
        btnOpen.setOnClickListener {
            fragment.nightChatBartManager.open(
                NightChatOpenUpType.Accept,
                OpponentOpenErrorToast2(fragment),
                OpponentDismissPopup2(popupWindow))
        }
        // Returns Unit explicitly, because the with block's last expression becomes the result of
        // invoke.
        Unit
    }
}
