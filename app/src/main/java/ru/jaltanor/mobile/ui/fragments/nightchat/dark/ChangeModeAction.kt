/*
 * Applies a chat screen mode to the fragment's views and state. Default, OpenFromMe and
 * OpenFromOpponent each show the chat list, bottom bar, buttons, toolbar menu and background, and
 * hide both placeholder groups; they differ only in what they tell the fragment. Skip shows only
 * the skip group.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import kotlin.Unit

import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.FragmentNightChatDarkBinding

internal class ChangeModeAction(
    private val mode: NightChatDarkChatFragment.Mode,
    private val fragment: NightChatDarkChatFragment,
) : Function1<FragmentNightChatDarkBinding, Unit> {

    override fun invoke(binding: FragmentNightChatDarkBinding) = with(binding) {
        when (mode) {
            NightChatDarkChatFragment.Mode.Default -> {
                rvChat.visible()
                groupEmpty.gone()
                groupSkip.gone()
                rlBottomBar.visible()
                llButtons.visible()
                ibToolbarMenu.visible()
                ivBgImage.visible()
                fragment.openButtonState(true)
            }

            // Skip makes the toolbar menu invisible rather than gone, so it keeps its layout
            // space, and it also stops the fragment's timer.
            NightChatDarkChatFragment.Mode.Skip -> {
                rvChat.gone()
                groupEmpty.gone()
                groupSkip.visible()
                rlBottomBar.gone()
                llButtons.gone()
                ibToolbarMenu.invisible()
                ivBgImage.gone()

                fragment.stopTimer()
                fragment.openButtonState(true)
                // The popup reference is cleared after dismissing, so a later Skip finds null and
                // skips the dismiss call.
                fragment.lastShowedPopupWindows?.dismiss()
                fragment.lastShowedPopupWindows = null
            }

            NightChatDarkChatFragment.Mode.OpenFromMe -> {
                rvChat.visible()
                groupEmpty.gone()
                groupSkip.gone()
                rlBottomBar.visible()
                llButtons.visible()
                ibToolbarMenu.visible()
                ivBgImage.visible()

                // OpenFromMe is the only mode that passes false to openButtonState.
                fragment.openButtonState(false)
            }

            NightChatDarkChatFragment.Mode.OpenFromOpponent -> {
                rvChat.visible()
                groupEmpty.gone()
                groupSkip.gone()
                rlBottomBar.visible()
                llButtons.visible()
                ibToolbarMenu.visible()
                ivBgImage.visible()

                fragment.openButtonState(true)
                // Only OpenFromOpponent asks the fragment to show its popup.
                fragment.showOpenFromOpponentPopup()
            }
        }
    }
}
