/*
 * Resolves the install's utm_source and utm_campaign and keeps them both in memory and in
 * SharedPrefs. init first asks AppMetrica for a deferred deeplink and parses its query. If that
 * yields no utm_source, or the request fails, it connects to the Play install referrer service.
 * That callback extracts the embedded appmetrica_deep_link and parses it the same way. Both paths
 * end in parseUtmParams, which writes through the private setters.
 */
package ru.jaltanor.mobile._new.core.utils

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.DeferredDeeplinkListener
import javax.inject.Inject
import javax.inject.Singleton
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

@Singleton
class InstallRefUtil @Inject constructor(
    val context: Context
) : InstallReferrerStateListener {

    private val KEY_UTM_SOURCE = "utm_source"
    private val KEY_UTM_CAMPAIGN = "utm_campaign"

    private var mReferrerClient: InstallReferrerClient? = null

    private var savedUtmSource: String? = null
    private var savedUtmCampaign: String? = null

    /**
     * Reads the in-memory value first and falls back to the stored "keyUtmSource" entry, so a
     * value saved in an earlier run is returned even before init runs.
     */
    var utmSource: String?
        get() {
            log("Get utmSource: cache = $savedUtmSource")
            return (savedUtmSource ?: SharedPrefs.getInstance().get("keyUtmSource"))
        }
        /**
         * A value is accepted only while the cached value is blank, so the first non-blank source
         * wins and later ones are ignored. The check looks at the cache, not at the stored entry.
         */
        private set(value) {
            log("Set utmSource: $value")
            if (savedUtmSource.isNullOrBlank() && value.isNotNullAndBlank()) {
                log("Save utmSource: $value")
                savedUtmSource = value
                SharedPrefs.getInstance().set("keyUtmSource", value!!)
            }
        }

    /**
     * Follows the same rules as utmSource, but is stored under "campaignId" in the persist
     * instance of SharedPrefs rather than in the regular one.
     */
    var utmCampaign: String?
        get() = (savedUtmCampaign ?: SharedPrefs.getPersistInstance().get("campaignId"))
        private set(value) {
            log("Set utmCampaign: $value")
            if (savedUtmCampaign.isNullOrBlank() && value.isNotNullAndBlank()) {
                log("Save utmCampaign: $value")
                savedUtmCampaign = value
                SharedPrefs.getPersistInstance().set("campaignId", value!!)
            }
        }

    private fun log(s: String) {
        Timber.d(s)
    }

    /**
     * Does nothing once a utm_source is known. A loaded deeplink that fails the isNotNullAndBlank
     * check triggers neither storage nor the referrer fallback.
     */
    fun init() {
        if (utmSource.isNullOrBlank()) {
            AppMetrica.requestDeferredDeeplink(object : DeferredDeeplinkListener {
                override fun onDeeplinkLoaded(deeplink: String) {
                    log("requestDeferredDeeplink: onDeeplinkLoaded: $deeplink")
                    if (deeplink.isNotNullAndBlank()) {
                        SharedPrefs.getInstance().set("keyDeferredDeeplink", deeplink)
                        if (!parseUtmParams(Uri.parse(deeplink))) initConnectionWithGP()
                    }
                }
                override fun onError(error: DeferredDeeplinkListener.Error, referrer: String?) {
                    log("onError: " + error.description)
                    initConnectionWithGP()
                }
            })
        }
    }

    private fun initConnectionWithGP() {
        try {
            mReferrerClient = InstallReferrerClient.newBuilder(context).build()
            // The result arrives asynchronously in onInstallReferrerSetupFinished. An exception
            // while building or connecting is only logged, and the utm values stay unset.
            mReferrerClient?.startConnection(this)
        } catch (e: java.lang.Exception) {
            Timber.d(e)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    log("Google InstallReferrer: connected")
                    mReferrerClient
                            ?.installReferrer
                            ?.let {
                                val ref = it.installReferrer
                                log("Google InstallReferrer: received $ref")
                                parseAndSaveParams(ref)
                                mReferrerClient?.endConnection()
                            }
                            ?: log("Google InstallReferrer: null")
                } catch (e: Exception) {
                    e.printStackTrace()
                    log("Google InstallReferrer: exception $e")
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> log("Google InstallReferrer: FEATURE_NOT_SUPPORTED")
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> log("Google InstallReferrer: SERVICE_UNAVAILABLE")
            else -> log("Google InstallReferrer: responseCode not found.")
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        log("Google InstallReferrer: onInstallReferrerServiceDisconnected")
    }

    private fun parseUtmParams(uri: Uri?): Boolean {
        uri?.getQueryParameter(KEY_UTM_SOURCE)?.let {
            if (it.isNotBlank()) {
                utmSource = it
                Fotostrana.getStatManager().metricaEvent("UTM_SOURCE_RECEIVED_FROM_GP")
            }
        }
        uri?.getQueryParameter(KEY_UTM_CAMPAIGN)?.let {
            if (it.isNotBlank()) utmCampaign = it
        }
        // Returns true whenever a utm_source is known after parsing, including one saved earlier,
        // which tells init that the referrer fallback is not needed. The event fires on either
        // path whenever a non-blank utm_source is seen.
        return utmSource.isNotNullAndBlank()
    }

    private fun parseAndSaveParams(originalStrFromGP: String) {
        val utmParamsStr = "//stub?$originalStrFromGP"

        try {
            val strFromGP = Uri.parse(utmParamsStr).getQueryParameter("appmetrica_deep_link")
            log("Parse GP: $strFromGP")
            if (strFromGP.isNotNullAndBlank()) parseUtmParams(Uri.parse(strFromGP))
        } catch (e: java.lang.Exception) {
            log("Parse GP exception: $e")
        }
    }
}
