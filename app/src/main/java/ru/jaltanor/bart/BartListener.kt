/*
 * Single-method callback that takes a BartEvent, so a lambda can implement it.
 */
package ru.jaltanor.bart

import ru.jaltanor.bart.data.event.BartEvent

fun interface BartListener {
    fun onEventReceived(event: BartEvent)
}
