/*
 * Sends event URLs in the background: exec launches one IO coroutine that requests each URL in
 * order and passes the ad number along.
 */
package ru.melrivio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

internal class EventUrlSenderImpl(
    private val buzzoolaAdsApi: BuzzoolaAdsApi,
) : EventUrlSender {

    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)

    suspend fun sendEventUrl(
        url: String,
        adNumber: Int?
    ): Result<ResponseBody> = runCatching {
        buzzoolaAdsApi.getAdByUrl(
            url,
            adSeqNum = adNumber
        )
    }.onFailure {
        AdsLogger.info("Event wasn't sent. Cause: ${it.localizedMessage}")
    }.mapResponse()

    override fun exec(urls: List<String>, adNumber: Int?) {
        scope.launch {
            urls.forEach { url ->
                sendEventUrl(url, adNumber)
            }
        }
    }
}
