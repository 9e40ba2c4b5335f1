package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.BartError

/**
 * Private message send errors are swallowed; nothing is retried or reported.
 */
object SendPrivateMessageErrorIgnore : (BartError) -> Unit {
    override fun invoke(it: BartError) = Unit
}
