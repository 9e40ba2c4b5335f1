package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.Bart

// Supplies a new [Bart] instance.
internal object BartFactory : () -> Bart {
    /**
     * Each call builds a fresh Bart; nothing is cached or shared between calls.
     */
    override fun invoke(): Bart = Bart()
}
