package ru.jaltanor.mobile.ui.activities

import timber.log.Timber

internal object StatsAuthorizeFailure : (Throwable) -> Unit {

    /**
     * Only logs the error; the track id is not marked as sent.
     */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
