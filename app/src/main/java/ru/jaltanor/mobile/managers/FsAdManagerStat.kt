/*
 * Reports ad activity in two ways: place status changes become analytics events through the app's
 * stat manager, and provider loads become Crashlytics log lines. Both paths accept a null place,
 * unit or provider and put placeholder text in their place.
 */
package ru.jaltanor.mobile.managers

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject
import javax.inject.Singleton

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

import timber.log.Timber

@Singleton
class FsAdManagerStat @Inject constructor() {

    private val placesWithRevenue = mutableListOf<String>()

    fun trackEventsByStatus(status: FsAdPlace.PlaceStatus, place: FsAdPlace?, unit: FsAdUnit?) {
        Timber.d("trackEventsByStatus: ${status.name} ${place?.id} ${unit?.blockId}")
        // Only OPENED and CLICKED produce an event. Every other status is written to Timber only.
        when (status) {
            FsAdPlace.PlaceStatus.OPENED -> {
                trackPlaceEvent("Place Opened", place, unit)
            }
            FsAdPlace.PlaceStatus.CLICKED -> {
                trackPlaceEvent("Place Clicked", place, unit)
            }
            else -> {
            }
        }
    }

    private val sendDelay = 7000L

    fun trackProviderLoading(
        place: FsAdPlace?,
        unit: FsAdUnit?,
        provider: FsAdProvider?
    ) {

        val placeName = place?.name ?: "UnknownName"
        val placeId = place?.id ?: "UnknownId"

        // The block id is taken from the given unit first, then the place's current unit, then the
        // provider's unit. For example, a null unit and a current unit with block X give X.
        val blockID = unit?.blockId ?: place?.currentUnit?.blockId ?: provider?.unit?.blockId
        ?: "UnknownBlockId"

        // Here the place is checked before the unit, which is the reverse of the order used for
        // the block id.
        val providerName =
            place?.providerName ?: unit?.providerName ?: provider?.unit?.providerName
            ?: "UnknownProvider"

        val adType = unit?.type ?: provider?.type ?: place?.currentUnit?.type ?: "UnknownType"
        val message = "Ad Loading. $placeName/$placeId/$blockID/$providerName/$adType"

        // A Crashlytics log line is kept and attached to a later crash report rather than sent as
        // its own event.
        FirebaseCrashlytics.getInstance().log(message)

    }

    private fun trackPlaceEvent(eventName: String, place: FsAdPlace?, unit: FsAdUnit?) {
        val values: HashMap<String?, String?> = HashMap<String?, String?>()
        // A null place yields the string "null" here, while the name field gets "Unknown".
        values["Place Id"] = (place?.id).toString()
        values["Place Name"] = if (place == null) "Unknown" else place.name
        values["User Id"] = FsOapiSession.getInstance().userId ?: "UnknownUserId"
        // Unit keys are added only when a unit is present, so the event's key set varies.
        unit?.let {
            values["Unit Block Id"] = it.blockId
            values["Unit Provider Id"] = it.providerId
            values["Unit Provider Name"] = it.providerNameWithType
        }

        Fotostrana.getStatManager().metricaEvent("#ad", eventName, values)
    }

}
