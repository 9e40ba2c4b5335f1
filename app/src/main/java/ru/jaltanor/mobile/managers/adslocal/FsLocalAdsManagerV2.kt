/*
 * Keeps a single in-memory list of local ad place overrides, seeded from FsLocalPlace.getList(),
 * and answers whether a place id has an override and which ad unit to use. overridePlace replaces
 * every entry for a place id with one custom entry. When several entries share an id,
 * getLocalAdUnit picks among them.
 */
package ru.jaltanor.mobile.managers.adslocal

import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdUnit

object FsLocalAdsManagerV2 : IFsLocalAds {

    private val overrideList = mutableListOf<FsLocalPlace>().apply {
        addAll(FsLocalPlace.getList())
    }

    override fun isLocalPlace(place: FsAdPlace?): Boolean {
        // A null place gives false.
        return place?.let { isLocalPlace(it.id) } ?: false
    }

    override fun isLocalPlace(place: Int?): Boolean {
        return (overrideList.find { it.placeId == place } != null)
    }

    /**
     * Picks a random entry among those matching the id, so repeated calls can return different
     * units; a null place or no match gives null.
     */
    override fun getLocalAdUnit(fsAdPlace: FsAdPlace?): FsAdUnit? {
        return fsAdPlace?.let { place ->
            overrideList.filter { it.placeId == place.id }
                .randomOrNull()
                ?.toFsAdUnit(place)
        }
    }

    override fun overridePlace(placeId: Int, blockId: String, providerId: Int, adsType: String) {
        // Copies the entries for other ids, then refills the same list object, so references
        // handed out by getPlaces see the change.
        overrideList
            .filter { it.placeId != placeId }
            .toMutableList()
            .let {
                overrideList.clear()
                overrideList.addAll(it)
            }
        overrideList.add(FsLocalPlace.create(placeId, blockId, providerId, adsType))
    }

    /**
     * Returns the live list, not a copy, so later overrides and clears show through.
     */
    fun getPlaces(): List<FsLocalPlace> = overrideList

    fun clearPlaces() = overrideList.clear()
}
