/*
 * Adds a Messenger entry holding an empty Open map to the event, replacing any Messenger value
 * already there.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

internal object SendDarkChatEventMessenger : (MutableMap<String, Any>) -> Unit {
    override fun invoke(event: MutableMap<String, Any>) {
        event["Messenger"] = hashMapOf<String, Any>(
            "Open" to hashMapOf<String, Any>()
        )
    }
}
