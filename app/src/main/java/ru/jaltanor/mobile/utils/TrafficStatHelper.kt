/*
 * Routes app analytics events to AppsFlyer, MyTracker and AppMetrica (through the app's stat
 * manager) from one shared instance. Each Event object carries a separate name per backend, and
 * sendEvent fans it out to every backend whose name is non-null. Milestone events such as
 * registrations, retention, VIP and ad revenue go through logEvent, which consults
 * TrafficStatCachePrefs.checkEvent first, while purchase events are sent directly with
 * AppsFlyer-style parameter maps. init starts both SDKs and applies the user id, and the
 * accumulated ad revenue is kept both in memory and in AdvPrefs.
 */
package ru.jaltanor.mobile.utils

import android.app.Application
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.gson.JsonObject
import com.my.tracker.MyTracker
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import org.json.JSONObject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.data.local.prefs.TrafficStatCachePrefs
import ru.jaltanor.mobile.models.push.revenue.PushRevenueData
import timber.log.Timber

class TrafficStatHelper private constructor() {

    /**
     * Each subclass names the event separately for AppsFlyer, MyTracker and AppMetrica; a null
     * name makes sendEvent skip that backend, so RegistrationMale and RegistrationFemale never
     * reach AppMetrica and PurchaseInApp never reaches AppsFlyer.
     */
    sealed class Event(
      val afEvent: String?,
      val mtEvent: String?,
      val appMetricaEvent: String?
    ) {

        object RegistrationTotal : Event("af_reg", "af_reg", "user_reg")

        object RegistrationMale : Event("af_reg_m", "af_reg_m", null)

        object RegistrationFemale : Event("af_reg_f", "af_reg_f", null)

        object PurchaseVip : Event(
          "In-app_1st_vip_purchase",
          "In-app_1st_vip_purchase",
          "In-app_1st_vip_purchase"
        )

        object PurchaseInApp : Event(null, "In-app purchase", "In-app purchase")

        object RetentionDay1 : Event("Retention 1d", "Retention 1d", "Retention 1d")

        object RetentionDay3 : Event("Retention 3d", "Retention 3d", "Retention 3d")

        object RetentionDay7 : Event("Retention 7d", "Retention 7d", "Retention 7d")

        object Match : Event("FsTraffic_match", "FsTraffic_match", "FsTraffic_match")

        object AdRevenue3Rub: AdRevenueEvent(
          BigDecimal("0.027"),
          "FsTraffic_LTV_ADS_3_rub"
        )

        object AdRevenue5Rub: AdRevenueEvent(
          BigDecimal("0.045"),
          "FsTraffic_LTV_ADS_5_rub"
        )

        object AdRevenue10Rub: AdRevenueEvent(
          BigDecimal("0.09"),
          "FsTraffic_LTV_ADS_10_rub"
        )

        object AdRevenue25Rub: AdRevenueEvent(
            BigDecimal("0.225"),
            "FsTraffic_LTV_ADS_25_rub"
        )

        /**
         * Ad revenue milestones exist only for AppMetrica; revenueUsd is the accumulated sum at
         * which reportAdRevenue picks the event.
         */
        open class AdRevenueEvent(
            val revenueUsd: BigDecimal,
            appMetricaEvent: String
        ) : Event(null, null, appMetricaEvent)

        /**
         * Key used by the checkEvent gate and in logs: the first non-null name in AppsFlyer,
         * MyTracker, AppMetrica order, e.g. "In-app purchase" for PurchaseInApp and
         * "FsTraffic_LTV_ADS_3_rub" for AdRevenue3Rub.
         */
        fun getNameForCache(): String {
            return afEvent ?: mtEvent ?:appMetricaEvent ?: "default"
        }
    }

    companion object {
        private var ourInstance: TrafficStatHelper? = TrafficStatHelper()

        /**
         * Returns the shared instance, creating a new one if the field is null.
         */
        @JvmStatic
        fun getInstance(): TrafficStatHelper {
            if (ourInstance == null) {
                ourInstance = TrafficStatHelper()
            }
            return ourInstance!!
        }
    }

    /**
     * In-memory copy of the ad revenue sum persisted in AdvPrefs; zero means it has not been
     * loaded yet.
     */
    private var cacheAdRevenueSumYandex = BigDecimal.ZERO

    /**
     * Unlike logEvent, this sends unconditionally, without consulting the cache gate.
     */
    private fun sendEvent(event: Event, eventValues: Map<String, Any> = mutableMapOf()) {
        Timber.d("Event send: ${event.getNameForCache()}")
        event.afEvent?.let { sendEventAF(it, eventValues) }
        event.mtEvent?.let { sendEventMT(it, eventValues) }
        event.appMetricaEvent?.let { sendEventAM(it, eventValues) }
    }

    private fun sendEventAF(event: String, eventValues: Map<String, Any> = mutableMapOf()) {
        log("Event send (AF) $event")

        val listener = object: AppsFlyerRequestListener {
            override fun onSuccess() {
                log("AF event success: $event")
            }

            override fun onError(code: Int, msg: String) {
                log("AF event error $code: $msg")
            }
        }
        AppsFlyerLib.getInstance().logEvent(Fotostrana.getAppContext(), event, eventValues, listener)
    }

    /**
     * MyTracker takes string values, so each parameter is converted with toString, e.g. a
     * BigDecimal revenue 4.99 becomes "4.99"; an empty map uses the overload without parameters.
     */
    private fun sendEventMT(event: String, eventValues: Map<String, Any> = mutableMapOf()) {
        log("Event send (MT): $event")

        if (eventValues.isNotEmpty()) {
            MyTracker.trackEvent(
                event,
                eventValues.mapValues { it.value.toString() }
            )
        } else {
            MyTracker.trackEvent(event)
        }
    }

    /**
     * The values are copied into a HashMap for the stat manager's metricaEvent call.
     */
    private fun sendEventAM(event: String, eventValues: Map<String, Any> = mutableMapOf()) {
        log("Event send (AM): $event")

        Fotostrana.getStatManager().metricaEvent(event, HashMap<String, Any>(eventValues))
    }

    /**
     * Debug output only appears in DEV_BUILD builds.
     */
    private fun log(s: String) {
        if (BuildConfig.DEV_BUILD) {
            Timber.d(s)
        }
    }

    /**
     * Starts AppsFlyer and MyTracker and then applies the user id; logEnabled switches on
     * AppsFlyer debug logging.
     */
    fun init(application: Application, logEnabled: Boolean, userId: String?) {
        // AppsFlyer

        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                log("onConversionDataSuccess: $conversionData")
            }

            override fun onConversionDataFail(errorMessage: String) {
                log("onConversionDataFail: $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                log("onAppOpenAttribution: $attributionData")
            }

            override fun onAttributionFailure(errorMessage: String) {
                log("onAttributionFailure: $errorMessage")
            }
        }

        val appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY"

        if (logEnabled) {
            AppsFlyerLib.getInstance().setDebugLog(true)
        }
        AppsFlyerLib.getInstance().init(appsFlyerKey, conversionListener, application.applicationContext)
        // With waitForCustomerUserId(true) AppsFlyer holds back reporting until a customer user id
        // is supplied, which setUserId does through setCustomerIdAndLogSession.
        AppsFlyerLib.getInstance().waitForCustomerUserId(true)
        AppsFlyerLib.getInstance().start(application.applicationContext)

        // MyTracker

        val mtAppKey = "YOUR_MYTRACKER_SDK_KEY"
        MyTracker.initTracker(mtAppKey, application)

        // Purchases are reported explicitly by reportRevenue via trackPurchaseEvent instead of by
        // MyTracker itself.
        MyTracker.getTrackerConfig().isAutotrackingPurchaseEnabled = false

        MyTracker.getTrackerConfig()
            .bufferingPeriod = if (logEnabled) 30 else 30

        setUserId(userId)
    }

    /**
     * Null or empty ids are ignored, leaving both SDKs without a user id.
     */
    fun setUserId(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }

        // AppsFlyer
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId, Fotostrana.getAppContext())

        // MyTracker
        MyTracker.getTrackerParams().customUserId = userId
    }

    /**
     * Sends the event only when checkEvent reports false for its cache name; otherwise it is
     * logged as skipped.
     */
    fun logEvent(event: Event){
        TrafficStatCachePrefs.instance
                .checkEvent(event.getNameForCache()) {
                    if (!it) {
                        sendEvent(event)
                    } else {
                        log("Event skip: ${event.getNameForCache()}")
                    }
                }
    }

    /**
     * Only days 1, 3 and 7 have events; any other day is ignored.
     */
    fun logEventRetention(retentionDay: Long) {
        when(retentionDay) {
            1L -> Event.RetentionDay1
            3L -> Event.RetentionDay3
            7L -> Event.RetentionDay7
            else -> null
        }?.let { logEvent(it) }
    }

    /**
     * Price comes from priceAmountMicros divided by 1,000,000 with two decimals, HALF_UP, e.g.
     * 4990000 micros gives 4.99 and 1234567 gives 1.23. Auto-renewing purchases count as
     * subscriptions and also trigger the gated PurchaseVip milestone.
     */
    fun reportRevenue(skuDetails: SkuDetails, purchase: Purchase) {

        // AppsFlyer

        val eventValue = BigDecimal.valueOf(skuDetails.priceAmountMicros)
                .divide(BigDecimal.valueOf(1000000), 2, RoundingMode.HALF_UP)

        val eventValues = HashMap<String, Any>()
        eventValues["af_order_id"] = purchase.orderId ?: "unknown"
        eventValues["af_content_id"] = TextUtils.join(", ", purchase.skus)
        eventValues["af_revenue"] = eventValue
        eventValues["af_currency"] = skuDetails.priceCurrencyCode

        var afEvent: String
        if (purchase.isAutoRenewing) {
            eventValues["af_content_type"] = "subs"
            logEvent(Event.PurchaseVip)
            afEvent = "af_subscribe"
        } else {
            eventValues["af_content_type"] = "inapp"
            afEvent = "af_purchase"
        }

        // PurchaseInApp has no AppsFlyer name, so this reaches only MyTracker and AppMetrica;
        // AppsFlyer gets the purchase from the next line as af_subscribe or af_purchase, and
        // MyTracker additionally receives the raw store JSON and signature below.
        sendEvent(Event.PurchaseInApp, eventValues)
        sendEventAF(afEvent, eventValues)

        // MyTracker

        MyTracker.trackPurchaseEvent(
          JSONObject(skuDetails.originalJson),
          JSONObject(purchase.originalJson),
          purchase.signature
        )
    }

    /**
     * Builds the same AppsFlyer parameters as the store purchase path from a push payload, falling
     * back to "Unknown" ids and the "FM" type when fields are absent or JSON null.
     */
    fun reportRevenue(pushData: PushRevenueData) {

        // AppsFlyer

        val eventValues: MutableMap<String, Any> = mutableMapOf()

        var productId = "Unknown"
        var productType = "FM"
        var orderId = "Unknown"

        pushData.payload?.let { payload ->
            if (payload.has("productId") && !payload.get("productId").isJsonNull) productId = payload.get("productId").asString
            if (payload.has("productType") && !payload.get("productType").isJsonNull) productType = payload.get("productType").asString
            if (payload.has("orderId") && !payload.get("orderId").isJsonNull) orderId = payload.get("orderId").asString
        }

        // Only "VIP" is treated as a subscription and logs PurchaseVip; "FM" and any other type
        // are reported as an in-app purchase.
        val afEvent: String
        when {
            (productType == "VIP") -> {
                eventValues["af_content_type"] = "subs"
                logEvent(Event.PurchaseVip)
                afEvent = "af_subscribe"
            }
            productType == "FM" -> {
                eventValues["af_content_type"] = "inapp"
                afEvent = "af_purchase"
            }
            else -> {
                eventValues["af_content_type"] = "inapp"
                afEvent = "af_purchase"
            }
        }

        eventValues["af_order_id"] = orderId
        eventValues["af_content_id"] = productId
        // Amount and currency are taken from the push as is, without the micros conversion used
        // for store purchases.
        eventValues["af_revenue"] = pushData.amount
        eventValues["af_currency"] = pushData.currency

        sendEventAF(afEvent, eventValues)
        sendEvent(Event.PurchaseInApp, eventValues)
    }

    // Ad revenue - START

    // debug, clear

    fun debugResetCache() {
        // Clears only the in-memory sum; the next reportAdRevenue reloads the stored value from
        // AdvPrefs because the cache is zero.
        cacheAdRevenueSumYandex = BigDecimal.ZERO
    }

    // revenue collector with yandex

    fun reportAdRevenue(revenue: BigDecimal) {
        // Loads the persisted sum lazily on the first report after start or reset.
        if (cacheAdRevenueSumYandex == BigDecimal.ZERO) {
            cacheAdRevenueSumYandex = AdvPrefs.getInstance().adRevenueSumYandex
        }

        cacheAdRevenueSumYandex += revenue

        // Written back after every report so the total survives restarts.
        AdvPrefs.getInstance().adRevenueSumYandex = cacheAdRevenueSumYandex

        Timber.d("New ad revenue: $revenue")
        Timber.d("New ad revenue sum yandex: $cacheAdRevenueSumYandex")

        // Highest reached threshold wins
        when {
            // Only the highest reached threshold is logged per call: with a stored 0.04 and
            // revenue 0.01 the sum 0.05 passes 0.045 but not 0.09, so AdRevenue5Rub is logged; a
            // sum jumping from 0.02 to 0.1 logs AdRevenue10Rub and not the two lower events in
            // that call. Each goes through the logEvent gate.
            cacheAdRevenueSumYandex >= Event.AdRevenue25Rub.revenueUsd -> logEvent(Event.AdRevenue25Rub)
            cacheAdRevenueSumYandex >= Event.AdRevenue10Rub.revenueUsd -> logEvent(Event.AdRevenue10Rub)
            cacheAdRevenueSumYandex >= Event.AdRevenue5Rub.revenueUsd -> logEvent(Event.AdRevenue5Rub)
            cacheAdRevenueSumYandex >= Event.AdRevenue3Rub.revenueUsd -> logEvent(Event.AdRevenue3Rub)
            else -> Timber.d("Ad revenue sum is less than 3 rubles $cacheAdRevenueSumYandex")
        }
    }

    // Ad revenue - END
}
