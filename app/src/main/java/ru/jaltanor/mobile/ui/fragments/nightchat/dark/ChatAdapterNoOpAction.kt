/*
 * A message-item callback that ignores the item it receives and does nothing.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import kotlin.Unit

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal object ChatAdapterNoOpAction : Function1<NightChatMessageItem, Unit> by {}
