/*
 * Contract that loads one BuzzoolaAd per descriptor, with failures wrapped in Result.
 */
package ru.melrivio

import ru.melrivio.data.entity.BuzzoolaAd

internal interface BuzzoolaAdRepository {
    suspend fun loadAd(adRequest: AdDescriptor): Result<BuzzoolaAd>
}
