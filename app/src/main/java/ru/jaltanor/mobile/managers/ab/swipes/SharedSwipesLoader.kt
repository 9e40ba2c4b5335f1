/*
 * Preloads and shows full-screen ads for three shared swipe places: meetings, rating and
 * additional. Each place maps a manager place name to a local place name and a provider name.
 * loadAtStart stores the activity, registers this object as a place status listener and starts a
 * load for each place. The present methods show an ad, or reload when the place has FAILED, and
 * loadAdIfFailed reloads places that are FAILED or stuck in OPENED. When a place reports CLOSED,
 * the listener reloads it through the stored activity, which is held weakly and ignored once it is
 * finishing or destroyed.
 */
package ru.jaltanor.mobile.managers.ab.swipes

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.managers.FsAdManager
import timber.log.Timber

class SharedSwipesLoader(
    val adManager: FsAdManager
) :
        FsAdManager.FsAdPlaceStatusChangeListener {
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Reads as null once the activity is finishing or destroyed, so the present methods can store
     * a new one and the listener stops reloading.
     */
    private var activity: Activity?
        get() = activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
        set(value) { activityRef = value?.let { WeakReference(it) } }

    /**
     * placeName is resolved to a numeric id through getPlaceId, localPlaceName keys the place
     * status inside adManager.ad, and providerName is passed on to load.
     */
    sealed class AdvSettings private constructor(val placeName: String, val localPlaceName: String, val providerName: String) {
        object Meetings : AdvSettings(
                FsAdManager.PLACE_MEETING_FEED,
                "shared-meeting-interval",
                "shared-meeting-feed-provider")

        object Rating : AdvSettings(
                FsAdManager.PLACE_RATING_INTERVAL,
                "shared-rating-interval",
                "shared-rating-feed-provider")

        object Additional : AdvSettings(
                FsAdManager.PLACE_MEETING_FEED_ADDITIONAL,
                "shared-meeting-rating-interval-additional",
                "shared-meeting-rating-feed-provider-additional")
    }

    /**
     * Overwrites any stored activity without checking it, unlike the present methods, which only
     * fill an empty slot.
     */
    fun loadAtStart(activity: Activity) {
        this.activity = activity
        adManager.addPlaceStatusChangeListener(this)
        loadAd(activity, AdvSettings.Meetings)
        loadAd(activity, AdvSettings.Rating)
        loadAd(activity, AdvSettings.Additional)
    }

    fun presentAdMeetings(activity: Activity) {
        // Only the first live activity is kept; later callers replace it only once it is finished
        // or gone, so reloads after a close use that stored activity.
        if (this.activity == null) this.activity = activity
        Timber.d("presentAdMeetings")
        presentAd(activity, AdvSettings.Meetings)
    }

    fun presentAdRating(activity: Activity) {
        if (this.activity == null) this.activity = activity
        Timber.d("presentAdRating")
        presentAd(activity, AdvSettings.Rating)
    }

    fun presentAdAdditional(activity: Activity) {
        if (this.activity == null) this.activity = activity
        Timber.d("presentAdAdditional")
        presentAd(activity, AdvSettings.Additional)
    }

    /**
     * Passing false for loadAdditional leaves the Additional place alone and rechecks only
     * Meetings and Rating.
     */
    fun loadAdIfFailed(activity: Activity, loadAdditional: Boolean = true) {
        Timber.d("loadAdIfFailed")
        loadAdIfFailed(activity, AdvSettings.Meetings)
        loadAdIfFailed(activity, AdvSettings.Rating)
        if (loadAdditional) loadAdIfFailed(activity, AdvSettings.Additional)
    }

    private fun loadAd(activity: Activity, advSettings: AdvSettings) {
        Timber.d("loadAd: ${advSettings.localPlaceName}")
        val place = adManager.getPlaceId(advSettings.placeName)
        // A place id of zero or below skips the load and only logs, so that place stays in
        // whatever status it had.
        if (place > 0) {
            adManager.ad.load(activity, advSettings.localPlaceName, place, advSettings.providerName, "none")
        } else {
            Timber.d("loadAd: place = 0")
        }
    }

    private fun loadAdIfFailed(activity: Activity, advSettings: AdvSettings) {
        Timber.d("loadAdIfFailed: ${advSettings.localPlaceName}")

        val place = adManager.getPlaceId(advSettings.placeName)
        val status = adManager.ad.getPlaceStatus(advSettings.localPlaceName)
        // OPENED is treated as stuck here: the status is tracked as unexpected, reset to VIRGIN
        // and reloaded. Statuses other than OPENED and FAILED are left untouched.
        if (status == FsAdPlace.PlaceStatus.OPENED) {
            // The non-null assertion relies on a place existing whenever its status reads OPENED;
            // if it is missing, this throws.
            val adPlace = adManager.ad.getPlace(advSettings.localPlaceName)!!
            val properties = HashMap<String, String>()
            properties["Place Status"] = adPlace.status.toString()
            adManager.trackPlaceEvent("Place Unexpected Status", place, adPlace, null, properties)
            adPlace.postStatus(FsAdPlace.PlaceStatus.VIRGIN, null, true)
            loadAd(activity, advSettings)
        } else if (status == FsAdPlace.PlaceStatus.FAILED) {
            Timber.d("loadAdIfFailed: ${advSettings.localPlaceName}, status = FAILED")
            loadAd(activity, advSettings)
        }
    }

    private fun presentAd(activity: Activity, advSettings: AdvSettings) {
        // The returned id is discarded here.
        adManager.getPlaceId(advSettings.placeName)
        adManager.trackIntent(advSettings.localPlaceName)
        val status = adManager.ad.getPlaceStatus(advSettings.localPlaceName)
        Timber.d("presentAd: ${advSettings.localPlaceName}, status= $status")
        // On FAILED, nothing is shown; a reload starts, and the caller has to present again after
        // it finishes. Every other status goes straight to present.
        if (status == FsAdPlace.PlaceStatus.FAILED) {
            loadAd(activity, advSettings)
        } else {
            val extra = Bundle()
            extra.putBoolean("show_overlay_timer", true)
            // The cast throws ClassCastException if the caller's activity is not an FsAdActivity.
            adManager.ad.present(advSettings.localPlaceName, activity as FsAdActivity, extra)
        }
    }

    override fun adPlaceStatusDidChange(place: FsAdPlace?, status: FsAdPlace.PlaceStatus?) {
        // Without a live stored activity, a CLOSED status is dropped and the place is not
        // reloaded.
        val activity = activity ?: return
        if (place == null) return
        val placeId = place.id
        // Ids are checked in the order Meetings, Rating, Additional, so if two place names resolve
        // to the same id, only the first matching branch reloads.
        if (placeId == adManager.getPlaceId(AdvSettings.Meetings.placeName)) {
            val name = place.name
            val provider = place.providerName
            Timber.d("adPlaceStatusDidChange: $placeId $name $status $provider")
            if (status == FsAdPlace.PlaceStatus.CLOSED) {
                loadAd(activity, AdvSettings.Meetings)
            }
        } else if (placeId == adManager.getPlaceId(AdvSettings.Rating.placeName)) {
            val name = place.name
            val provider = place.providerName
            Timber.d("adPlaceStatusDidChange: $placeId $name $status $provider")
            if (status == FsAdPlace.PlaceStatus.CLOSED) {
                loadAd(activity, AdvSettings.Rating)
            }
        } else if (placeId == adManager.getPlaceId(AdvSettings.Additional.placeName)) {
            val name = place.name
            val provider = place.providerName
            Timber.d("adPlaceStatusDidChange: $placeId $name $status $provider")

            if (status == FsAdPlace.PlaceStatus.CLOSED) {
                loadAd(activity, AdvSettings.Additional)
            }
        }
    }
}
