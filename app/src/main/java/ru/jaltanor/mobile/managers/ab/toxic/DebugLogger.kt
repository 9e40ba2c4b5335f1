/*
 * Logs a message through Timber and, on dev builds only, also pops it up as a long toast.
 */
package ru.jaltanor.mobile.managers.ab.toxic

import android.widget.Toast

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana

import timber.log.Timber

internal object DebugLogger {
    fun log(message: String) {
        if (BuildConfig.DEV_BUILD) {
            Toast.makeText(Fotostrana.getAppContext(), message, Toast.LENGTH_LONG).show()
        }
        // Runs on every build, dev or not.
        Timber.d(message)
    }
}
