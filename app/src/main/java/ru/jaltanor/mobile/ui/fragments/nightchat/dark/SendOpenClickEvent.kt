/*
 * Stores a Messenger map holding an empty Click Open map, replacing any earlier Messenger entry.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import java.util.HashMap

import kotlin.Unit

internal object SendOpenClickEvent : Function1<MutableMap<String, Any>, Unit> by {
    it["Messenger"] = HashMap<String, Any?>().apply {
        this["Click Open"] = HashMap<String, Any?>()
    }
}
