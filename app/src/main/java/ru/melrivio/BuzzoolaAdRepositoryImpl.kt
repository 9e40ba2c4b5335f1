/*
 * Turns an AdDescriptor and device, network and package details into a request with one placement.
 * It posts the request through BuzzoolaAdsApi on the IO dispatcher and returns the first ad of the
 * reply. The descriptor's concrete type decides the creative type, whether dimensions are sent,
 * and the rewarded and interstitial flags. Exceptions thrown by the network call are caught by
 * runCatching, so they reach the caller as a failed Result.
 */
package ru.melrivio

import android.os.Build

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.melrivio.data.api.model.request.BuzzoolaAdRequest
import ru.melrivio.data.api.model.request.Placement
import ru.melrivio.data.entity.BuzzoolaAd
import ru.melrivio.data.entity.BuzzoolaAds

internal class BuzzoolaAdRepositoryImpl(
    private val getOperator: StringProvider,
    private val getNetworkType: StringValueProvider,
    private val getPackageName: PackageNameProvider,
    private val getDeviceModel: DeviceNameProvider,
    private val buzzoolaAdsApi: BuzzoolaAdsApi,
    private val getSafeAdvertisingId: SuspendStringProvider,
) : BuzzoolaAdRepository {

    override suspend fun loadAd(adRequest: AdDescriptor): Result<BuzzoolaAd> {
        // first() throws on an empty ad list; mapCatching turns that into a failed Result instead
        // of a crash.
        return requestAds(adRequest).mapCatching { it.ads.first() }
    }

    private suspend fun requestAds(adRequest: AdDescriptor): Result<BuzzoolaAds> {
        val location = adRequest.params.location
        val placementId = adRequest.adPlacementId
        // Only AdRequest2 (banner) carries dimensions; for every other descriptor both values stay
        // null.
        val width = if (adRequest is AdRequest2) adRequest.width else null
        val height = if (adRequest is AdRequest2) adRequest.height else null
        val adType = adRequest.adType
        // AdPlacementRequest sets both flags, AdPlacementRequestV2 sets only interstitial, and all
        // other descriptors set neither.
        val isRewarded = adRequest is AdPlacementRequest
        val isInterstitial =
            adRequest is AdPlacementRequestV2 || adRequest is AdPlacementRequest

        // A missing location sends empty strings for both latitude and longitude. The advertising
        // id comes from the suspending provider, so building this request can suspend.
        val adRequest = BuzzoolaAdRequest(
            placements = listOf(
                Placement(
                    placementId = placementId,
                    width = width,
                    height = height,
                    adType = adType,
                    isRewarded = isRewarded,
                    isInterstitial = isInterstitial,
                )
            ),
            bundle = getPackageName.getPackageName(),
            latitude = location?.latitude?.toString().orEmpty(),
            longitude = location?.longitude?.toString().orEmpty(),
            operatorName = getOperator.getValue(),
            networkType = getNetworkType.getValue(),
            ifa = getSafeAdvertisingId.getString().orEmpty(),
            deviceManufacture = Build.MANUFACTURER?.lowercase(Locale.ROOT),
            deviceModel = getDeviceModel.getDeviceName(),
            osName = PLATFORM,
            osVersion = Build.VERSION.RELEASE,
            sdkVersion = "3.0.0",
        )

         return withContext(Dispatchers.IO) {
            runCatching { buzzoolaAdsApi.postAdRequest(adRequest) }.mapResponse()
        }
    }

    /**
     * This when has no else branch, so a new AdDescriptor subtype fails compilation here until it
     * is given a type.
     */
    private val AdDescriptor.adType: String
        get() = when (this) {
            is AdRequest2 -> "banner"
            is RewardedAdRequest, is AdPlacementRequest, is AdPlacementRequestV2 -> "native"
            is AdRequestData -> "video"
        }

    private companion object {
        private const val PLATFORM = "android"
    }
}
