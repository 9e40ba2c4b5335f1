package ru.jaltanor.mobile.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added by a fragment to its activity's lifecycle: calls [onCreated] once the activity is created
 * (at once when it already is).
 */
class ActivityCreatedObserver(private val onCreated: (LifecycleOwner) -> Unit) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        onCreated(owner)
    }
}
