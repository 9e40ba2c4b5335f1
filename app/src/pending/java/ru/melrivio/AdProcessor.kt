package ru.melrivio

import android.content.Context

interface AdProcessor {
    fun prepareAds(ads: List<RawAd>): Any

    suspend fun renderBanners(ads: List<RawAd>, context: Context, width: Int): Result<List<WebBannerAd>>

    suspend fun renderInterstitials(ads: List<RawAd>, context: Context): Result<List<InterstitialAd>>

    suspend fun renderRewardedWithContext(ads: List<RawAd>, context: Context): Result<List<RewardedAd>>

    /**
     * Unlike renderRewardedWithContext, this needs no Context and yields RewardedAdData instead of
     * RewardedAd.
     */
    suspend fun renderRewarded(ads: List<RawAd>): Result<List<RewardedAdData>>
}
