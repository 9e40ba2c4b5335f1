package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.BartError

/**
 * Message send errors are swallowed; nothing is retried or reported anywhere.
 */
object SendMessageErrorIgnore : (BartError) -> Unit {
    override fun invoke(it: BartError) = Unit
}
