/*
 * A predicate over RecyclerView view holders that matches three holder kinds: unknown messages,
 * the typing indicator and outgoing messages.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import androidx.recyclerview.widget.RecyclerView

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.NightChatMessageUnknownFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero.NightChatEroMessageOutFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero.NightChatEroTypingFingerprint

internal object ChatFingerprintFilter : (RecyclerView.ViewHolder) -> Boolean {
    /**
     * Matching is by runtime type, so subclasses of these three holders also pass. Every other
     * holder returns false.
     */
    override fun invoke(it: RecyclerView.ViewHolder): Boolean =
        it is NightChatMessageUnknownFingerprint.ViewHolder
                || it is NightChatEroTypingFingerprint.ViewHolder
                || it is NightChatEroMessageOutFingerprint.ViewHolder

}
