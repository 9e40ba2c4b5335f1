/*
 * Contract for a store of local ad place overrides: check a place by object or by raw id, get an
 * ad unit for a place, and replace a place's entry.
 */
package ru.jaltanor.mobile.managers.adslocal

import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdUnit

interface IFsLocalAds {
    fun isLocalPlace(place: FsAdPlace?): Boolean
    fun isLocalPlace(place: Int?): Boolean
    fun getLocalAdUnit(fsAdPlace: FsAdPlace?): FsAdUnit?
    fun overridePlace(placeId: Int, blockId: String, providerId: Int, adsType: String)
}
