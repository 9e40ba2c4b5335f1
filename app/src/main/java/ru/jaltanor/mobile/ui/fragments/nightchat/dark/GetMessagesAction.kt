package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.view.View

import kotlin.Unit

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal class GetMessagesAction(
    private val lastMessageId: Long,
    private val fragment: NightChatDarkChatFragment
) : Function2<List<NightChatMessageItem>, Int, Unit> {

    override fun invoke(list: List<NightChatMessageItem>, loadedCount: Int) {
        // A lastMessageId of 0 marks a first-page load, so earlier messages are replaced, not
        // appended.
        if (lastMessageId == 0L) fragment.messages.clear()
        fragment.messages.addAll(list)
        // Submitting a copy keeps later edits to messages out of the list the adapter is holding.
        fragment.chatAdapter.submitList(fragment.messages.toList()) {
            if (fragment.paginationListener.isFirstPage()) {
                fragment.layoutManager.scrollToPosition(0)
            }
        }
        // Fewer messages than a full page means there is nothing more to load
        fragment.paginationListener.loaded(loadedCount < fragment.paginationMessageCount)
        // The empty placeholder shows only when no messages are held and the mode is not Skip.
        fragment.bindingSafe?.groupEmpty?.visibility =
            if (fragment.messages.isNotEmpty() || fragment.mode == NightChatDarkChatFragment.Mode.Skip) View.GONE else View.VISIBLE
    }
}
