/*
 * Turns a VAST response into a single inline ad by parsing the stream with VastParser2 and
 * following wrapper ads through their redirect URLs, recursively. When a wrapper's chain ends in
 * an inline ad, the wrapper's trackers, URLs and first-creative tracking is merged into it. A
 * chain that ends without an inline ad becomes a VastError, and parseStream reports its error URLs
 * through the tracking callback. Network reads run on the IO dispatcher.
 */
package ru.melrivio

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class VastParser {

    private val errorUrlSender: TrackingCallback = Ads2.getSdk().resolveReified()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val parser = VastParser2()

    suspend fun parseStream(stream: InputStream): InlineAd? {
        return scope.async {
            // Only an InlineAd is returned; a VastError is reported and then dropped, and a failed
            // parse gives null.
            when (val resolved = resolveChain(stream)) {
                is InlineAd -> resolved
                is VastError -> {
                    reportErrors(resolved.errors)
                    null
                }
                else -> null
            }
        }.await()
    }

    suspend fun parseUrl(vastUrl: String?): InlineAd? {
        if (vastUrl == null) return null

        val stream = openStream(vastUrl) ?: return null
        return parseStream(stream)
    }

    private fun reportErrors(errors: List<String>) {

        errorUrlSender.onTrackingResult(
            errors,
            303
        )
    }

    /**
     * The first inline ad at this level is returned as is, without merging. Each wrapper
     * overwrites resolvedAd, so only the last wrapper's result is kept. A nested VastError gathers
     * each level's error URLs on its way out (innermost first).
     */
    suspend fun resolveChain(inputStream: InputStream): AdRequestMarker? {
        val parsed = parser.parseResponse(inputStream) ?: return null
        var wrapperAd : VastAd? = null
        var resolvedAd : AdRequestMarker? = null


        for (ad in parsed.adList){
            if(ad is WrapperAd){
                val stream = openStream(ad.redirectUrl)
                resolvedAd = stream?.let { resolveChain(it) }
                if (resolvedAd is VastError){
                    resolvedAd.errors += parsed.errorList
                }
                else if (resolvedAd is InlineAd) {
                    wrapperAd = ad
                    break
                }
            }
            else if(ad is InlineAd) {
                return ad
            }
        }

        // wrapperAd is set only beside an InlineAd result, so this cast holds.
        return if (wrapperAd != null) {
            resolvedAd as InlineAd

            // Carry the wrapper's tracking data over to the resolved inline ad
            resolvedAd.trackers += wrapperAd.trackers
            resolvedAd.urls += wrapperAd.urls

            resolvedAd.creatives.forEach { creative ->
                val wrapperEvents = wrapperAd.creatives.firstOrNull()?.trackingEvents ?: emptyMap()
                creative.trackingEvents += wrapperEvents.mapValues { (type, urls) ->
                    creative.trackingEvents[type].orEmpty() + urls
                }
                creative.clickTracking += wrapperAd.creatives.firstOrNull()?.clickTracking ?: emptyList()
            }

            resolvedAd
        } else {
            // If the last wrapper's stream could not be opened, resolvedAd is null and only this
            // level's errors are kept.
            resolvedAd ?: VastError(errors = parsed.errorList)
        }
    }

    suspend fun openStream(redirectUrl: String): InputStream? =
         withContext(Dispatchers.IO) {
                val urlConnection = URL(redirectUrl).openConnection() as HttpURLConnection
                urlConnection.connect()

                // Any status other than 200 gives null, which resolveChain treats as an unresolved
                // wrapper.
                if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                    AdsLogger.debug("redirectUrl [$redirectUrl] request error")
                    urlConnection.disconnect()
                    return@withContext null
                }

                urlConnection.inputStream
        }

}
