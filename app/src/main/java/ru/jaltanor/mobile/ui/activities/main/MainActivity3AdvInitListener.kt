/*
 * Receives the ad initialization result and only writes it to the debug log, including the
 * possibly null exception on failure.
 */
package ru.jaltanor.mobile.ui.activities.main

import dortanex.tech.core.InitializationListener
import me.garrera.ads.common.AdException

import timber.log.Timber

internal class MainActivity3AdvInitListener: InitializationListener {
    override fun onInitializeSuccess() {
        Timber.d("Garrera initialize successful!")
    }

    override fun onInitializeFailed(exception: AdException?) {
        Timber.d("Garrera initialize error: $exception")
    }
}
