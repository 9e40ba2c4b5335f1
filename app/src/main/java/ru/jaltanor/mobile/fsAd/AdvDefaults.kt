/*
 * Supplies fallback ad-unit configuration bundled in the app's assets, chosen by placement.
 * getUnits resolves a placement string to PlaceName and maps it to a KnownDefaults entry that
 * names an asset JSON file. It then reads that file on an IO coroutine and parses it with Gson
 * into AdmediatorRotationResponse. Results arrive through callbacks: success on an IO thread, and
 * error either synchronously when no default exists or later when the asset cannot be read.
 */
package ru.jaltanor.mobile.fsAd

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.jaltanor.mobile.api.response.pojo.AdmediatorRotationResponse

@Singleton
class AdvDefaults @Inject constructor(
    val context: Context
) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope for later reads; nothing in
     * this class cancels it.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * The success callback also gets the asset file name. For example, "profile-banner-2" resolves
     * to ProfileBanner, which reports "adv_profile_banner.json".
     */
    fun getUnits(
        place: String?,
        success: (units: AdmediatorRotationResponse,defaultFor:String) -> Unit,
        error: () -> Unit
    ) {
        log("getUnits: " + place)
        val placeName = PlaceName.from(place)
        placeName?.let {
            log("placeName founded: " + it)
            val knownDefault = KnownDefaults.getForPlace(it)
            knownDefault?.let {
                log("knownDefault: " +knownDefault)
                // The read is asynchronous, so getUnits returns before success or error is called
                // on this path.
                scope.launch {
                    readFileFromAssetsAsync(
                        it.jsonFile,
                        {
                            log("readed for "+place +": "+ it)
                            it?.let {
                                val units = Gson().fromJson(it, AdmediatorRotationResponse::class.java)
                                success(units,knownDefault.jsonFile)
                            } ?: run {
                                log("readed null for "+place)
                                error()
                            }
                        })
                }
                // Returning here keeps the synchronous error call below from also firing once a
                // read has been scheduled.
                return
            }
        }

        // Reached when place is null, matches no PlaceName, or has no KnownDefaults entry; error
        // then runs on the caller's thread.
        log("Default not found for place: " + place)
        error()
    }

    /**
     * Reads the whole asset as UTF-8 text and passes it to result, or passes null on an
     * IOException such as a missing file. The callback runs inside the IO context.
     */
    private suspend fun readFileFromAssetsAsync(filename: String,result:(String?)->Unit){
        withContext(Dispatchers.IO) {
            try {
                val `is` = context.assets.open(filename)
                val bufferedReader =
                    BufferedReader(InputStreamReader(`is`, Charsets.UTF_8))
                // use closes the reader, and with it the asset stream, even if readText throws.
                val content = bufferedReader.use { it.readText() }
                result(content)
            } catch (e: IOException) {
                e.printStackTrace()
                result(null)
            }
        }
    }

    /**
     * The body is empty, so every log call in this class produces no output.
     */
    fun log(message: String){
    }

    /**
     * Maps each PlaceName to its bundled asset, and several places share one file. For example,
     * Rating3Card, Rating15Card, Rating45Card and RatingIntervalAdditional all read
     * adv_meeting_interval_additional.json.
     */
    enum class KnownDefaults(val placeName: PlaceName, val jsonFile: String) {
        BottomBanner(PlaceName.BottomBanner, "adv_bottom_banner.json"),
        ChatMessage(PlaceName.ChatMessage, "adv_chat_message.json"),
        MeetingInterval(PlaceName.MeetingInterval, "adv_meeting_interval.json"),
        MeetingIntervalAdditional(PlaceName.MeetingIntervalAdditional, "adv_meeting_interval_additional.json"),
        MeetingReward(PlaceName.MeetingReward, "adv_meeting_reward.json"),
        PiggyBoxReward(PlaceName.PiggyBoxReward, "adv_piggy_box_reward.json"),
        ProfileBanner(PlaceName.ProfileBanner, "adv_profile_banner.json"),
        ProfileBannerAdditional(PlaceName.ProfileBannerAdditional, "adv_profile_banner.json"),
        ProfileNative(PlaceName.ProfileNative, "adv_profile_native.json"),
        ProfileNativeAdditional(PlaceName.ProfileNativeAdditional, "adv_profile_native.json"),
        ProfileExit(PlaceName.ProfileExit,   "adv_profile_exit.json"),
        Rating3Card(PlaceName.Rating3Card, "adv_meeting_interval_additional.json"),
        Rating15Card(PlaceName.Rating15Card, "adv_meeting_interval_additional.json"),
        Rating45Card(PlaceName.Rating45Card, "adv_meeting_interval_additional.json"),
        RatingInterval(PlaceName.RatingInterval, "adv_rating_interval.json"),
        RatingIntervalAdditional(PlaceName.RatingIntervalAdditional, "adv_meeting_interval_additional.json"),
        AnonChatOpen(PlaceName.AnonChatOpen,"adv_profile_exit.json"),
        AnonChatClose(PlaceName.AnonChatClose,"adv_profile_exit.json"),
        BlackFriday(PlaceName.BlackFriday,          "adv_black_friday.json"),
        AdventCalendar(PlaceName.AdventCalendar,    "adv_black_friday.json");

        companion object {
            /**
             * Linear scan that returns the first entry for the place. Each of the 20 PlaceName
             * values has exactly one entry, so null only arises for a value added without one.
             */
            fun getForPlace(placeName: PlaceName): KnownDefaults? {
                for (knownDefaults in values()) {
                    if (knownDefaults.placeName == placeName)
                        return knownDefaults
                }
                return null
            }
        }
    }

}
