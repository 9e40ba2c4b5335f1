/*
 * Block-user callback with the same body as OnBlockUserBackToStart1: it sets BackToStart as the
 * activity result, then calls onBackPress.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatContractResult

internal class OnBlockUserBackToStart2(private val fragment: NightChatDarkChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.activityResult = NightChatDarkChatContractResult.BackToStart
        fragment.onBackPress()
    }
}
