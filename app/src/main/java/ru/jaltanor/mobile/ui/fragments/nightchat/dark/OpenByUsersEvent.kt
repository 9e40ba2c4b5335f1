/*
 * Fills the given event map in place. It sets "Messenger" to a nested map Match → "By users" →
 * empty map, replacing any existing Messenger entry.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

internal object OpenByUsersEvent : Function1<MutableMap<String, Any>, Unit> {
    override fun invoke(event: MutableMap<String, Any>) {
        val messenger: MutableMap<String, Any?> = HashMap()
        val match: MutableMap<String, Any?> = HashMap()
        match["By users"] = HashMap<String, Any?>()
        messenger["Match"] = match
        event["Messenger"] = messenger
    }
}
