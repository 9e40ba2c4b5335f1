/*
 * Gives the night chat message holders one shared helper: it sets a status icon at the right edge
 * of a message's time label, chosen by the item's state.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.base

import android.view.View
import android.widget.TextView

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setDrawable
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState

abstract class NightChatMessageBaseViewHolder(view: View) : BaseViewHolder<NightChatMessageItem>(view) {

    /**
     * Any state other than Delivered or Read still calls setDrawable, with no arguments, so a
     * reused view is always set again rather than keeping the last item's icon.
     */
    fun updateState(time: TextView, item: NightChatMessageItem) {
        when (item.state) {
            NightChatMessageState.Delivered -> time.setDrawable(drawableResRight = R.drawable.message_delivered)
            NightChatMessageState.Read -> time.setDrawable(drawableResRight = R.drawable.message_read)
            else -> time.setDrawable()
        }
    }
}
