/*
 * Describes a local ad placement by place id, block id, provider and ad type, and turns it into an
 * FsAdUnit. Fixed objects cover known places, and Custom holds whatever values are passed to
 * create. getList returns an empty list, so FsLocalAdsManagerV2 starts with no entries until
 * overridePlace adds them.
 */
package ru.jaltanor.mobile.managers.adslocal

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdUnit

sealed class FsLocalPlace(
    val placeId: Int,
    val blockId: String,
    val providerId: Int,
    val adsType: String
) {
    object AdventCalendar : FsLocalPlace(111, "12213", FsAd.PROVIDER_YANDEX, "native")
    object Meetings : FsLocalPlace(288, "111", FsAd.PROVIDER_YANDEX, "interstitial")

    /**
     * These four entries share place id 75684 and differ in provider and ad type; if more than one
     * is in the manager's list, getLocalAdUnit chooses among them at random.
     */
    object ChatAfterMessageGarreraInt : FsLocalPlace(75684, "GARRERA_INTERSTITIAL_BLOCK_ID", FsAd.PROVIDER_GARRERA, "interstitial")
    object ChatAfterMessageGarreraReward : FsLocalPlace(75684, "GARRERA_REWARDED_BLOCK_ID", FsAd.PROVIDER_GARRERA, "rewarded")
    object ChatAfterMessage : FsLocalPlace(75684, "demo-interstitial-yandex", FsAd.PROVIDER_YANDEX, "interstitial")
    object ChatAfterMessage2 : FsLocalPlace(75684, "demo-rewarded-yandex", FsAd.PROVIDER_YANDEX, "rewarded")
    class Custom(
        placeId: Int,
        blockId: String,
        providerId: Int,
        adsType: String
    ) : FsLocalPlace(
        placeId, blockId, providerId, adsType
    )

    companion object {
        fun getList(): List<FsLocalPlace> = emptyList()

        /**
         * Always builds a Custom, never one of the fixed objects, even when the values match one.
         */
        fun create(
            placeId: Int,
            blockId: String,
            providerId: Int,
            adsType: String
        ): FsLocalPlace = Custom(placeId, blockId, providerId, adsType)
    }

    /**
     * Numeric ids are stored as strings; for example, Meetings gives placementId "288", and its
     * provider id is turned into a string the same way.
     */
    fun toFsAdUnit(fsAdPlace: FsAdPlace): FsAdUnit {
        return FsAdUnit().apply {
            this.blockId = this@FsLocalPlace.blockId
            this.providerId = this@FsLocalPlace.providerId.toString()
            this.type = this@FsLocalPlace.adsType
            this.placementId = this@FsLocalPlace.placeId.toString()
            // Every local unit gets the same timeout, whatever its place or type.
            this.timeout = 50000
        }
    }
}
