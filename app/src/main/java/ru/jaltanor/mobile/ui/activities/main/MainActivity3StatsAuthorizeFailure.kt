/*
 * Error callback for stats authorization: it logs the throwable and does nothing else.
 */
package ru.jaltanor.mobile.ui.activities.main

import timber.log.Timber

internal object MainActivity3StatsAuthorizeFailure: ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
