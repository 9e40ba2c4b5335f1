/*
 * Sets the fragment's activity result to ReturnToSearch and then triggers back navigation. The
 * result is set first so that it is in place before onBackPress runs.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import kotlin.Unit

import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatContractResult

internal class ReturnToSearchAction(
    private val fragment: NightChatDarkChatFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.activityResult = NightChatDarkChatContractResult.ReturnToSearch
        fragment.onBackPress()
    }
}
