package ru.jaltanor.mobile.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Replaces the current value (when there is one) by [modify] of it, at once and one caller at a
 * time, so that several results arriving in turn all land in it. Call it on the main thread.
 */
fun <T> MutableLiveData<T>.modifyValueSync(modify: T.() -> T) {
    synchronized(this) {
        value?.let { value = it.modify() }
    }
}

/**
 * The latest values of both LiveData, again each time either of them changes (null for one that
 * has no value yet).
 */
fun <A, B> LiveData<A>.zip(other: LiveData<B>): LiveData<Pair<A?, B?>> {
    val result = MediatorLiveData<Pair<A?, B?>>()
    result.addSource(this) { result.value = it to other.value }
    result.addSource(other) { result.value = value to it }
    return result
}

/**
 * Like [zip], but only once both have a value.
 */
fun <A, B> LiveData<A>.zipNotNull(other: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    val update = {
        val first = value
        val second = other.value
        if (first != null && second != null) {
            result.value = first to second
        }
    }
    result.addSource(this) { update() }
    result.addSource(other) { update() }
    return result
}
