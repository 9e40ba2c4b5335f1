/*
 * Declares the internal contract that turns a list of AdItem into ready ad objects of one format
 * each, with every method wrapping its list in a Result.
 */
package ru.melrivio

import android.content.Context

internal interface AdProcessor {
    /**
     * The only method that does not suspend, and like renderInstream it takes no Context.
     */
    fun processAds(ads: List<AdItem>): Result<List<ContentNativeAd>>

    suspend fun renderBanners(ads: List<AdItem>, context: Context, width: Int): Result<List<WebBannerAd>>

    suspend fun renderInterstitials(ads: List<AdItem>, context: Context): Result<List<InterstitialAdImpl>>

    suspend fun loadRewarded(ads: List<AdItem>, context: Context): Result<List<RewardedAdImpl>>

    /**
     * Unlike loadRewarded, this needs no Context and yields InstreamAd2 instead of
     * RewardedAdImpl.
     */
    suspend fun renderInstream(ads: List<AdItem>): Result<List<InstreamAd2>>
}
