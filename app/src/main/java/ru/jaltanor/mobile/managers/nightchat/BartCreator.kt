/*
 * Factory function that returns a new Bart instance on every call.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.Bart

object BartCreator : () -> Bart {
    override fun invoke() = Bart()
}
