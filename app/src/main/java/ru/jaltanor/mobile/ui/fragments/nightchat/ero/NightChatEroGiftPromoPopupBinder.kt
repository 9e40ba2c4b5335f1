/*
 * Fills the shared info popup layout with the gift promo: an icon, a title, info text with a gauge
 * drawable placed in it, and a visible action button. The popup is recorded on the fragment as the
 * last shown one. The close icon only dismisses the popup. The action button opens the gifts
 * bottom sheet and then dismisses it.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.widget.PopupWindow
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setTextWithDrawable
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.PopupNightChatInfoEroBinding
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment

internal class NightChatEroGiftPromoPopupBinder(private val fragment: NightChatEroChatFragment) : ((PopupNightChatInfoEroBinding, PopupWindow) -> Unit) {
    override fun invoke(binding: PopupNightChatInfoEroBinding, pw: PopupWindow) {
        // Unlike the new-photo binder, this one does not dismiss an earlier popup before
        // overwriting the reference, so an older popup could stay on screen.
        fragment.lastShowedPopupWindows = pw
        binding.ivIcon.setImageResource(R.drawable.ic_night_chat_attention_ero)
        binding.tvTitle.setText(R.string.night_chat_ero_popup_gift_promo_title)
        binding.tvInfo.setTextWithDrawable(
            R.string.night_chat_ero_popup_gift_promo_info,
            R.drawable.ic_night_chat_ero_gauge_0,
            UnderscoreIndexFinder
        )
        binding.btnAction.setText(R.string.night_chat_ero_popup_gift_promo_button)
        binding.btnAction.visible()
        binding.ivClose.setOnClickListener { pw.dismiss() }
        binding.btnAction.setOnClickListener {
            fragment.showDialog(NightChatEroGiftsBottomSheetDialogFragment())
            pw.dismiss()
        }
    }
}
