/*
 * Wraps LiveData.observe so a lifecycle owner can pass plain lambdas; the event variants wrap the
 * lambda in EventObserver instead of a plain Observer.
 */
package ru.jaltanor.mobile.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.jaltanor.mobile.core.mvvm.Event
import ru.jaltanor.mobile.core.mvvm.EventObserver

fun <T,  L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) : Unit{
    liveData.observe(this, Observer { body(it) })
}

/**
 * The lambda takes T while the LiveData holds Event<out T> wrappers.
 */
fun <T, L : LiveData<Event<out T>>> LifecycleOwner.observeEvent(liveData: L, body: (T)-> Unit) : Unit{
    liveData.observe(this, EventObserver(body))
}

/**
 * Same wiring as observeEvent; only the name differs.
 */
fun <T, L : LiveData<Event<out T>>> LifecycleOwner.failure(liveData: L, body: (T)-> Unit) : Unit{
    liveData.observe(this, EventObserver(body))
}

/**
 * Same wiring as observe.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observeNullable(liveData: L, body: (T)-> Unit) : Unit{
    liveData.observe(this, Observer { body(it) })
}
