/*
 * Abstract base for loading interstitial, native, rewarded and banner ads, where each load reports
 * a Result holding a list of BaseAd through its onFinish callback. Subclasses supply the four
 * loads and the native cancel. Each subclass can use createAdInfo to tag an ad with its mediation
 * key.
 */
package ru.melrivio.mediation

import android.content.Context
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.common.Info

abstract class MediationAdsRepository {

    abstract fun loadInterstitial(
        request: MediationRequest,
        context: Context,
        onFinish: (Result<List<BaseAd>>) -> Unit
    )

    /**
     * Unlike the other loads, the native load takes no Context.
     */
    abstract fun loadNative(
        request: MediationRequest,
        onFinish: (Result<List<BaseAd>>) -> Unit
    )

    abstract fun loadRewarded(
        request: MediationRequest,
        context: Context,
        onFinish: (Result<List<BaseAd>>) -> Unit
    )

    abstract fun loadBanner(
        request: MediationRequest,
        context: Context,
        width: Int,
        height: Int,
        onFinish: (Result<List<BaseAd>>) -> Unit
    )

    /**
     * By default adNumber is 1 and extra is the literal text "null", not a null value.
     */
    fun createAdInfo(
        adType: String,
        mediationKey: String,
        adNumber: Int = 1,
        extra: String = "null"
    ): Info {
        return MediationAdInfo(
            source = mediationKey,
            adType = adType,
            adNumber = adNumber,
            extra = extra,
        )
    }

    abstract fun cancelLoadingNative()
}
