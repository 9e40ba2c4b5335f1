/*
 * Reports tracking errors by requesting each given URL on a background IO scope, with the error
 * code filled into the URL.
 */
package ru.melrivio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

internal class ErrorUrlSender(
    private val buzzoolaAdsApi: BuzzoolaAdsApi,
) : TrackingCallback {

    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)

    /**
     * A failed request is caught and logged instead of thrown, so the loop goes on to the next
     * URL.
     */
    suspend fun sendErrorUrl(url: String): Result<ResponseBody> = runCatching {
        buzzoolaAdsApi.getUrlResponse(url)
    }.onFailure {
        AdsLogger.info("Error wasn't sent. Cause: ${it.localizedMessage}")
    }.mapResponse()

    override fun onTrackingResult(urls: List<String>, code: Int) {
        scope.launch {
            urls.forEach { url ->
                sendErrorUrl(url.replace("[ERRORCODE]", code.toString()))
            }
        }
    }
}
