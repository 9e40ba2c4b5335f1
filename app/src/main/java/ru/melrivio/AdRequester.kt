/*
 * Runs ad loads on a background IO coroutine, resolving the loader from the SDK registry at
 * construction and passing the given listener to each load. Only one load runs at a time, and
 * cancel stops the current one.
 */
package ru.melrivio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AdRequester(private val listener: AdsListener) {
    private val adLoader: AdLoader2 = Ads2.getSdk().resolveReified<AdLoader2>()
    private val scope = CoroutineScope(Dispatchers.IO)
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
    }

    fun request(internalAdRequest: AdDescriptor) {
        // A request that arrives while a load is still active is dropped, not queued.
        if (job?.isActive == true) return
        job = scope.launch {
            adLoader.loadAd(internalAdRequest, listener)
        }
    }
}
