/*
 * Loads one batch of ads for a request, first from the primary repository and then from each
 * mediator in turn until the requested count is filled. Analytics events are tracked for the
 * initial request, for each source's request and response, and for the final outcome. loadAd
 * drives the flow, and every source goes through fetchAndStoreAdsImpl and loadWithTracking. The
 * sources share an impressions map and a shrinking requestedAmount. handleLoadResult turns the
 * combined map or an exception into an AdError or a list of ads and calls the listener on the main
 * thread. loadByRequestType and loadMediationAd pick the render or load call by the concrete
 * request type.
 */
package ru.melrivio

import java.io.IOException

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.data.entity.Mediator
import ru.melrivio.mediation.MediationAdsRepository
import ru.melrivio.mediation.MediationRequest

internal class MediationAdsLoader(
    private val buzzoolaAdsRepository: BuzzoolaAdRepository,
    private val adProcessor: AdProcessor,
    private val adMapper: BuzzoolaAdMapper
) : AdLoader2 {

    /**
     * Reports exactly one listener callback per call: the success branch and the failure branch of
     * adResult are mutually exclusive.
     */
    override suspend fun loadAd(adRequest: AdDescriptor, listener: AdsListener) {
        val adType = adRequest.adTypeName
        AnalyticsManager.track(AnalyticsEvent.RequestEvent(adType))
        val loadingStartTimestamp = System.currentTimeMillis()

        val adResult = buzzoolaAdsRepository.loadAd(adRequest)
        adResult.onSuccess { ad ->
            val impressions = mutableMapOf<String, List<BaseAd>>()
            // Shared with the onSave lambdas, which subtract each source's count; e.g. adsAmount
            // 5, primary returns 2 leaves 3, and the first mediator is then asked for 3.
            var requestedAmount = ad.adsAmount
            var timestamp = loadingStartTimestamp
            coroutineScope {
                fetchAndStoreAdsImpl(
                    adType, requestedAmount, timestamp, impressions, "buzzoola",
                    loader = {
                        loadByRequestType(adMapper.mapToAds(ad), adRequest)
                    },
                    onSave = { result ->
                        impressions["buzzoola"] = result
                        requestedAmount -= result.size
                    }
                )

                // Mediators are asked in turn until the requested amount is filled
                ad.mediation.forEach { mediation ->
                    if (requestedAmount <= 0) {
                        // This return@forEach only skips the current mediator, like continue; the
                        // loop still visits the rest, but each one is skipped once the amount
                        // reaches zero.
                        return@forEach
                    }

                    // Reset for each mediator so its tracked elapsed time covers only its own
                    // load; the primary source's time is measured from loadingStartTimestamp and
                    // includes the repository call.
                    timestamp = System.currentTimeMillis()
                    fetchAndStoreAdsImpl(
                        adType, requestedAmount, timestamp, impressions, mediation.mediatorKey,
                        { loadMediationAd(mediation, adRequest, requestedAmount) },
                        { result ->
                            impressions[mediation.mediatorKey] = result
                            requestedAmount -= result.size
                        }
                    )
                }

                // Always passed as a success with the original adsAmount; an error arises here
                // only when every source returned nothing, which becomes NoAds.
                handleLoadResult(
                    Result.success(impressions),
                    adType, ad.adsAmount, loadingStartTimestamp, listener
                )
            }
        }

        val exception = adResult.exceptionOrNull()
        if (exception != null) {
            // The requested amount is reported as 0 because no ad configuration was received.
            handleLoadResult(Result.failure(exception), adType, 0, loadingStartTimestamp, listener)
        }

    }

    private suspend inline fun fetchAndStoreAdsImpl(
        adType: String,
        requestedAmount: Int,
        timestamp: Long,
        impressions: MutableMap<String, List<BaseAd>>,
        mediationName: String,
        loader: () -> Result<List<BaseAd>>,
        onSave: (List<BaseAd>) -> Unit
    ) {
        // The source's result is stored under its key even when it is empty, so the per-source
        // counts include sources that loaded nothing.
        val ads = loadWithTracking(loader, adType, mediationName, requestedAmount, timestamp)
        onSave(ads)
    }

    private inline fun loadWithTracking(
        loader: () -> Result<List<BaseAd>>,
        adType: String,
        mediationName: String,
        requestedAmount: Int,
        timestamp: Long
    ): List<BaseAd> {
        AnalyticsManager.track(AnalyticsEvent.RequestSendEvent(adType, mediationName, requestedAmount))
        val result = loader.invoke()
        // A failed loader becomes an empty list, so requestedAmount is not reduced and the next
        // mediator is asked for the same count.
        val data = result.getOrNull() ?: emptyList()
        val loadedAmount = data.size

        val elapsed = System.currentTimeMillis() - timestamp
        val extraData = data.map { it.info.extra }
        val ids = data.map { it.info.id }
        val bids = data.map { it.info.bid }
        // apply logs the message and still yields the exception itself for the response event.
        val exception = result.exceptionOrNull()?.apply {
            AdsLogger.info(message.orEmpty())
        }
        AnalyticsManager.track(
            AnalyticsEvent.ResponseGetEvent(
                adType, mediationName, requestedAmount, loadedAmount,
                elapsed, extraData, ids, bids, exception
            )
        )

        return data
    }

    private suspend fun handleLoadResult(
        result: Result<Map<String, List<BaseAd>>>,
        adType: String,
        requestedAmount: Int,
        timestamp: Long,
        listener: AdsListener
    ) {
        var adsResult = result.getOrNull() ?: mapOf()
        val impressions = adsResult.values.flatten()

        var errorResult = result.exceptionOrNull()?.let {
            when (it) {
                is IOException -> AdError.NetworkError("Network is unavailable")
                is AdLoadException -> AdError.NoAds("There are no ads")
                is ApiException -> AdError.ResponseError(it.code, it.message.orEmpty())
                is MessageException -> AdError.InternalError(it.message.orEmpty())
                else -> AdError.UnknownError(it.message.orEmpty())
            }
        }
        // A success whose lists are all empty, or an empty map, is still reported to the listener
        // as NoAds.
        if (errorResult == null && impressions.isEmpty()) {
            errorResult = AdError.NoAds("There are no ads")
        }

        // Per-source counts, e.g. {primary: 2, mediatorA: 3} with loadedAmount 5.
        val loadedAmounts = adsResult.mapValues { entry -> entry.value.size }
        val loadedAmount = impressions.size
        val elapsed = System.currentTimeMillis() - timestamp
        val creativeIds = impressions.map { ad -> ad.info.id }
        val bids = impressions.map { ad -> ad.info.bid }
        AnalyticsManager.track(
            AnalyticsEvent.ResponseSendEvent(
                adType, loadedAmounts, requestedAmount, loadedAmount, elapsed, creativeIds, bids, errorResult
            )
        )

        // The listener is notified on the main thread.
        withContext(Dispatchers.Main) {
            if (errorResult != null) {
                listener.onAdsFailed(errorResult)
            } else {
                listener.onAdsLoaded(impressions)
            }
        }
    }

    private suspend inline fun loadByRequestType(
        ads: List<AdItem>,
        request: AdDescriptor
    ): Result<List<BaseAd>> {
        // With no else branch this when expression must cover every AdDescriptor subtype, so
        // adding a subtype requires a new case here.
        return when (request) {
            is AdRequest2 -> withContext(Dispatchers.Main) {
                // Only banner rendering is moved to the main thread; the other processor calls run
                // in the caller's context.
                adProcessor.renderBanners(
                    ads, request.context, request.width
                )
            }
            is AdRequestData -> {
                adProcessor.renderInstream(ads)
            }
            is AdPlacementRequest -> {
                adProcessor.loadRewarded(ads, request.context)
            }
            is AdPlacementRequestV2 -> {
                adProcessor.renderInterstitials(ads, request.context)
            }
            is RewardedAdRequest -> {
                adProcessor.processAds(ads)
            }
        }
    }

    private suspend fun loadMediationAd(
        mediator: Mediator,
        adRequest: AdDescriptor,
        limit: Int
    ): Result<List<BaseAd>> {
        // A mediator key with no registered repository yields a failure, which loadWithTracking
        // logs and counts as zero ads.
        val mediationAdsRepository = findRepository(mediator.mediatorKey) ?: return Result.failure(
            Exception("Mediation for key ${mediator.mediatorKey} is not present.")
        )
        // Suspends until the repository's callback resumes the continuation with its Result.
        return suspendCancellableCoroutine { continuation ->
            val request = MediationRequest(
                id = mediator.settings.id,
                adParams = adRequest.params,
                events = mediator.events,
                count = limit
            )
            // Only native loads for RewardedAdRequest register a cancellation hook that stops
            // loading; the other types are left running if the coroutine is cancelled.
            if (adRequest is RewardedAdRequest) continuation.invokeOnCancellation {
                mediationAdsRepository.cancelLoadingNative()
            }
            // The repository load calls are started on the main thread while this coroutine stays
            // suspended.
            runOnMainThread {
                when (adRequest) {
                    is AdPlacementRequest -> mediationAdsRepository.loadRewarded(
                        request, adRequest.context
                    ) { continuation.safeResume(it) }
                    is AdPlacementRequestV2 -> mediationAdsRepository.loadInterstitial(
                        request, adRequest.context
                    ) { continuation.safeResume(it) }
                    is AdRequest2 -> mediationAdsRepository.loadBanner(
                        request, adRequest.context, adRequest.width, adRequest.height
                    ) { continuation.safeResume(it) }
                    is RewardedAdRequest -> mediationAdsRepository.loadNative(
                        request
                    ) { continuation.safeResume(it) }
                    is AdRequestData -> continuation.resume(
                        Result.failure(Exception("Not supported"))
                    )
                }
            }
        }
    }

    private fun findRepository(key: String): MediationAdsRepository? {
        // Returns null when no mediation components are set or none matches the key; with
        // duplicate keys the first match wins.
        val components = Ads2.mediationComponents ?: return null
        return components.find { it.mediationKey == key }?.repository
    }
}
