/*
 * Describes feature flags the server can switch on, each identified by the id it carries in the
 * config's active feature list. A feature counts as enabled only when ConfigManager's current
 * config lists that id. Features with a payload extend KnownDataFeatures, whose getData finds the
 * matching entry and converts its data through Gson into the feature's own Data class. Results
 * therefore follow whichever config is loaded at call time.
 */
package ru.jaltanor.mobile._new.data.domain

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.StoreProductItem
import ru.jaltanor.mobile.utils.DateTime

@Suppress("MemberVisibilityCanBePrivate")
sealed class KnownFeatures(val serverName: String) {

    companion object {
        private val debugFeatures = mapOf<String, Any>()

        /**
         * Matches serverName against the active feature ids, so a null config, a null list or a
         * missing id all read as disabled rather than failing.
         */
        fun isEnabled(features: KnownFeatures, configManager: ConfigManager): Boolean {
            return configManager.config?.activeFeatures?.any { it.id == features.serverName } ?: false
        }
    }

    object VipWithBonus : KnownDataFeatures("fm_by_vip_v2") {

        data class Data(
                @SerializedName("type") val type: String,
                @SerializedName("value") val value: Float?,
                @SerializedName("ttl") val ttl: Long,
                @SerializedName("vip_purchased") val vipPurchased: Boolean,
                @SerializedName("product") val products: List<StoreProductItem>
        ) {
            companion object {
                /**
                 * Companion state shared by every Data instance; parseData neither reads nor fills
                 * it.
                 */
                var localData: Data? = null
                var localVipPurchased: Boolean = false
            }

            fun firstProduct() = products.firstOrNull()
            fun getType() = Type.from(type)
            fun getTimeHhMmSs(): String = DateTime.ttlToHhMmSs(ttl)
            fun getTimeHhMm(): String = DateTime.ttlToHhMm(ttl)
            /**
             * A null value counts as 0; otherwise it rounds with ties upward, so 12.5 gives 13.
             */
            fun getRoundedValue() = value?.roundToInt() ?: 0
        }

        enum class Type(val serverType: String) {
            Percent("discount"),
            Multiplier("bonus"),
            Free("free"),
            Unknown("unknown"),
            ;

            companion object {
                /**
                 * A server type matching none of the listed strings becomes Unknown instead of
                 * throwing.
                 */
                fun from(serverType: String): Type = values().firstOrNull { it.serverType == serverType } ?: Unknown
            }
        }

        override fun getData(configManager: ConfigManager): Data? {
            return parseData(configManager, Data::class.java)
        }
    }

    object CoinsDiscount : KnownDataFeatures("coins_discount") {
        data class Data(
                @SerializedName("discount_active") val discountActive: Boolean
        )

        override fun getData(configManager: ConfigManager): Data? = parseData(configManager, Data::class.java)
    }

    object ShowVipMeetingsOpen : KnownFeatures("show_vip_meetings_open")

    object AdventCalendar : KnownFeatures("advent_calendar")

    object SokolovCodeSharing : KnownDataFeatures("sokolov_code_sharing") {
        data class Data(
                @SerializedName("qr_code_image") val qrCodeImage: String,
                @SerializedName("share_link") val shareLink: String,
                @SerializedName("promo_image") val promoImage: String
        )

        override fun getData(configManager: ConfigManager): Data? {
            return parseData(configManager, Data::class.java)
        }
    }

    object PointsVipFullscreen : KnownFeatures("points_vip_fullscreen")

    object PointsVipMeetingCard : KnownFeatures("points_vip_meeting_card")

    abstract class KnownDataFeatures(serverName: String) : KnownFeatures(serverName) {
        abstract fun getData(configManager: ConfigManager): Any?

        protected fun <T>  parseData(configManager: ConfigManager, clazz: Class<T>): T? {
            // Takes the first active entry with this feature's id; a missing config, list, entry
            // or data gives null.
            return configManager.config?.activeFeatures?.firstOrNull { it.id == serverName }?.data?.let {
                // The loosely typed payload is serialized back to JSON and parsed into clazz, with
                // a new Gson built on each call.
                Gson().run { fromJson<T>(toJson(it), clazz) }
            }
        }
    }
}
