/*
 * Block-user callback that stores BackToStart as the fragment's activity result and only then
 * calls onBackPress, so the result is set before navigating back.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatContractResult

internal class OnBlockUserBackToStart1(private val fragment: NightChatDarkChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.activityResult = NightChatDarkChatContractResult.BackToStart
        fragment.onBackPress()
    }
}
