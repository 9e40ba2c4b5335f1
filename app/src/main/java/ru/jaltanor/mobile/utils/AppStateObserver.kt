/*
 * On each stop of the observed lifecycle owner, calls InAppUpdateManager.completeUpdate().
 */
package ru.jaltanor.mobile.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import ru.jaltanor.mobile.managers.inappupdate.InAppUpdateManager

class AppStateObserver : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        InAppUpdateManager.completeUpdate()
    }
}
