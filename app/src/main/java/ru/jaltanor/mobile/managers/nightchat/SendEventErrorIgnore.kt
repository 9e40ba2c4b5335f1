/*
 * Error handler for sending an event that discards any BartError it receives.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.BartError

object SendEventErrorIgnore : (BartError) -> Unit {
    override fun invoke(it: BartError) = Unit
}
