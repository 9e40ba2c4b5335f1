/*
 * Stores a Messenger map holding an empty Click Skip map, replacing any earlier Messenger entry.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import java.util.HashMap

import kotlin.Unit

internal object SendSkipClickEvent : Function1<MutableMap<String, Any>, Unit> by {
    it["Messenger"] = HashMap<String, Any?>().apply {
        this["Click Skip"] = HashMap<String, Any?>()
    }
}
