/*
 * Fills the shared info popup layout for a new-photo notice and makes it the fragment's current
 * popup. Any earlier popup that is still showing is dismissed first. The title uses the bot's name
 * once details are loaded. The action button launches the photos screen with the bot id and a
 * source tag, then closes the popup.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.widget.PopupWindow
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.PopupNightChatInfoEroBinding
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosContractInput

internal class NightChatEroNewPhotoPopupBinder(private val fragment: NightChatEroChatFragment) : ((PopupNightChatInfoEroBinding, PopupWindow) -> Unit) {
    override fun invoke(binding: PopupNightChatInfoEroBinding, pw: PopupWindow) {
        // Close the popup that is still on screen before this one replaces it
        if (fragment.lastShowedPopupWindows?.isShowing == true) {
            fragment.lastShowedPopupWindows?.dismiss()
        }
        fragment.lastShowedPopupWindows = pw
        binding.ivIcon.setImageResource(R.drawable.ic_night_chat_ero_popup_new_photo)
        // If botDetails or its name is null, the elvis branch picks the title that has no name.
        binding.tvTitle.text = fragment.botDetails?.name?.let {
            fragment.getString(R.string.night_chat_ero_popup_new_photo_title, it)
        } ?: fragment.getString(R.string.night_chat_ero_popup_new_photo_title_she)
        binding.tvInfo.setText(R.string.night_chat_ero_popup_new_photo_info)
        binding.btnAction.setText(R.string.night_chat_ero_popup_new_photo_button)
        binding.ivClose.setOnClickListener { pw.dismiss() }
        binding.btnAction.visible()
        binding.btnAction.setOnClickListener {
            // If photosLauncher is null, nothing is launched, but the popup is still dismissed.
            fragment.photosLauncher?.launch(
                NightChatEroPhotosContractInput(
                    fragment.botId,
                    "SOURCE_Popup_PhotoOpened"
                )
            )
            pw.dismiss()
        }
    }
}
