package ru.jaltanor.mobile.core.mvvm

import androidx.lifecycle.Observer

/**
 * Hands each [Event]'s content to [onEventUnhandledContent] once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    override fun onChanged(value: Event<out T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
