/*
 * Suspending contract that turns one loaded BuzzoolaAd into a list of AdItem.
 */
package ru.melrivio

import ru.melrivio.data.entity.BuzzoolaAd

internal interface BuzzoolaAdMapper {
    suspend fun mapToAds(response: BuzzoolaAd): List<AdItem>
}
